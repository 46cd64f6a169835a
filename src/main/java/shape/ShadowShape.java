package shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

// A rounded shape; corner radius is cornerFraction of the shorter side (0.5: a circle).
public final class ShadowShape {
    public float cornerFraction = 0.5F;

    public void draw(Canvas canvas, RectF bounds, Paint paint) {
        // For example, 100x40 bounds at 0.5 give radius 20, which fully rounds the short ends.
        float radius = Math.min(bounds.width(), bounds.height()) * cornerFraction;
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}
