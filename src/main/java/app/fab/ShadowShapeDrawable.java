package app.fab;

import shape.ShadowDrawable;
import shape.ShadowShape;

// The button's fill; always stateful so that every state change reaches its tint.
public final class ShadowShapeDrawable extends ShadowDrawable {
    public ShadowShapeDrawable(ShadowShape shape) {
        super(shape);
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}
