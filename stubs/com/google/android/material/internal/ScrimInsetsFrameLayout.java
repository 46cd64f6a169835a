// Stands in for Material's ScrimInsetsFrameLayout.
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import views.SystemInsets;

// The inset rect j, the scrim drawable i and the hook a() that subclasses use to hear of new insets.
public class ScrimInsetsFrameLayout extends FrameLayout {
    public Rect j;
    public Drawable i;

    public ScrimInsetsFrameLayout(Context context) {
        super(context);
    }

    public void a(SystemInsets insets) {
    }
}
