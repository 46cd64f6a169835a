// Stands in for Material's NavigationRailView.
package com.google.android.material.navigationrail;

import android.content.Context;
import android.widget.FrameLayout;

// Top (p) and bottom (q) system-inset padding flags; null follows fitsSystemWindows.
public class NavigationRailView extends FrameLayout {
    public Boolean p;
    public Boolean q;

    public NavigationRailView(Context context) {
        super(context);
    }
}
