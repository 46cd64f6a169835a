package util;

import android.graphics.drawable.Drawable;
import android.view.ViewOverlay;

/**
 * Drawables drawn over a view, through the view's own overlay.
 */
public final class DrawableOverlay {
    public final ViewOverlay overlay;

    public DrawableOverlay(ViewOverlay overlay) {
        this.overlay = overlay;
    }

    public void add(Drawable drawable) {
        // Only the drawable's bounds are drawn, so set them before adding it.
        overlay.add(drawable);
    }
}
