package views;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewSupport {
    // Per-view data kept while the view lives.
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    /**
     * Moves the view without a layout pass; the parent's next layout can set the position again.
     */
    public static void offsetHorizontal(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
