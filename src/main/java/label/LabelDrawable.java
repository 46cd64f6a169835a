/*
 * Paints a dark-grey box over its bounds with white text centred inside, both at one alpha. save
 * and restore keep the scale off the caller's canvas. setAlpha only stores opacity, so a change
 * shows on the next draw, and a colour filter goes onto the one shared paint.
 */
package label;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

// A value label: a dark box with white text, scaled about (centre x, pivotY of its height) and
// faded by opacity.
public final class LabelDrawable extends Drawable {
    public float pivotY = 0.5F;
    public float scaleX = 1F;
    public float scaleY = 1F;
    public float opacity = 1F;
    public String text = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.scale(scaleX, scaleY, bounds.exactCenterX(), bounds.top + bounds.height() * pivotY);
        // Opacity 0.5 gives Math.round(127.5) = 128.
        int alpha = Math.round(opacity * 255);
        paint.setColor(Color.DKGRAY);
        // setColor also replaces alpha, so alpha is set again after each colour.
        paint.setAlpha(alpha);
        canvas.drawRect(bounds, paint);
        paint.setColor(Color.WHITE);
        paint.setAlpha(alpha);
        paint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative and descent positive, so subtracting their mean centres the glyphs
        // vertically on the box.
        canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        opacity = alpha / 255F;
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
