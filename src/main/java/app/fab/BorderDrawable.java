/*
 * Draws a stroked outline of the shadow shape whose colour runs from top to bottom through four
 * stroke colours, each first flattened over the current tint colour. The gradient shader is
 * cached. It is rebuilt on the next draw only after shaderDirty is set, and onStateChange sets it
 * when a stateful tint list yields a new colour.
 */
package app.fab;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import shape.ShadowShape;

// The button's border ring: a top-to-bottom gradient of the four stroke colours laid over the tint colour.
public final class BorderDrawable extends Drawable {
    public final ShadowShape shape;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int topOuterColor;
    public int topInnerColor;
    public int endInnerColor;
    public int endOuterColor;
    public float borderWidth;
    /**
     * Starts true so the first draw builds the shader; draw clears it only after a rebuild.
     */
    public boolean shaderDirty = true;
    public int currentTintColor;
    public ColorStateList tintList;

    public BorderDrawable(ShadowShape shape) {
        this.shape = shape;
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        if (shaderDirty) {
            // The border width as a fraction of the height: a width of 4 over a 100-pixel height
            // gives stops 0, 0.04, 0.96 and 1.
            float edge = borderWidth / rect.height();
            paint.setShader(new LinearGradient(0, rect.top, 0, rect.bottom,
                    new int[] {over(topOuterColor), over(topInnerColor), over(endInnerColor), over(endOuterColor)},
                    new float[] {0F, edge, 1F - edge, 1F}, Shader.TileMode.CLAMP));
            shaderDirty = false;
        }
        // Insetting by half the stroke keeps the centred stroke inside the bounds.
        float half = paint.getStrokeWidth() / 2F;
        rect.inset(half, half);
        shape.draw(canvas, rect, paint);
    }

    // The colour seen when color is laid over the tint colour.
    private int over(int color) {
        // The unsigned shift reads alpha as 0..255 even when the top bit is set.
        float a = (color >>> 24) / 255F;
        int result = 0xFF000000;
        for (int shift = 0; shift < 24; shift += 8) {
            // Blends one channel at a time: 0x80FF0000 over the tint 0xFF0000FF gives red 128 and
            // blue 127, so 0xFF80007F, which is always opaque.
            int mixed = Math.round(((color >> shift) & 0xFF) * a + ((currentTintColor >> shift) & 0xFF) * (1F - a));
            result |= mixed << shift;
        }
        return result;
    }

    @Override
    public boolean isStateful() {
        return tintList != null && tintList.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        if (tintList != null) {
            int color = tintList.getColorForState(state, currentTintColor);
            if (color != currentTintColor) {
                currentTintColor = color;
                shaderDirty = true;
                return true;
            }
        }
        return false;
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
