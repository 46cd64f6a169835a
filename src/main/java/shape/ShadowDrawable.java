/*
 * Fills the ShadowShape over its bounds with one paint whose colour follows the tint list for the
 * current drawable state. setTintList stores the list, recolours the paint at once through
 * onStateChange and invalidates. Later state changes recolour it again and return true to report a
 * change. With no tint the paint keeps its last colour, and state changes report nothing.
 */
package shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

// Fills its shape with the tint colour of the current state.
public class ShadowDrawable extends Drawable {
    public final ShadowShape shape;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ColorStateList tint;

    public ShadowDrawable(ShadowShape shape) {
        this.shape = shape;
    }

    // Nothing to prepare: no elevation overlay is drawn.
    public void attachContext(Context context) {
    }

    @Override
    public void setTintList(ColorStateList tint) {
        this.tint = tint;
        onStateChange(getState());
        invalidateSelf();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        if (tint == null) {
            return false;
        }
        // A state with no entry in the list falls back to the list's default colour.
        paint.setColor(tint.getColorForState(state, tint.getDefaultColor()));
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        shape.draw(canvas, new RectF(getBounds()), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
