// Stands in for Material's CollapsingToolbarLayout: the stored status-bar insets.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.FrameLayout;

import views.SystemInsets;

public class CollapsingToolbarLayout extends FrameLayout {
    public SystemInsets I;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }
}
