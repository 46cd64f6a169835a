/*
 * Static pass-throughs to View's layout direction and relative padding.
 */
package views;

import android.view.View;

public final class DirectionSupport {
    // 0 left-to-right, 1 right-to-left.
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        // Start and end follow the layout direction, so in right-to-left layouts start is the
        // right edge.
        view.setPaddingRelative(start, top, end, bottom);
    }
}
