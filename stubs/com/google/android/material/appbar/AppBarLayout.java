// Stands in for Material's AppBarLayout: the stored window insets and the status-bar foreground.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import views.SystemInsets;

public class AppBarLayout extends LinearLayout {
    public SystemInsets o;
    public Drawable D;

    public AppBarLayout(Context context) {
        super(context);
    }

    public int getTopInset() {
        return o != null ? o.getTop() : 0;
    }
}
