// Stands in for Material's NavigationView.
package com.google.android.material.navigation;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Empty frame, with no menu or header.
 */
public class NavigationView extends FrameLayout {
    public NavigationView(Context context) {
        super(context);
    }
}
