// Stands in for Material's SwipeDismissBehavior.
package com.google.android.material.behavior;

import android.view.View;

// Swipe direction d (0 start-to-end, 1 end-to-start, 2 any), drag-dismiss distance f, alpha-start distance g.
public class SwipeDismissBehavior {
    public int d = 2;
    public float f = 0.5F;
    public float g;

    // Whether a view can be swiped away.
    public boolean s(View view) {
        return true;
    }
}
