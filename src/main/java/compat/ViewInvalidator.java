/*
 * Requests a redraw on the view's next animation frame, from any thread.
 */
package compat;

import android.view.View;

public final class ViewInvalidator {
    public static void invalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
