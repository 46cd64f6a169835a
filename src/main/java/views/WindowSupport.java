/*
 * Static pass-throughs to View: the fitsSystemWindows flag, and a redraw queued for the next
 * animation frame.
 */
package views;

import android.view.View;

public final class WindowSupport {
    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }

    public static void postInvalidate(View view) {
        view.postInvalidateOnAnimation();
    }
}
