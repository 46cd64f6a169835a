// Stands in for Material's NavigationBarView; m is its menu-item id constant.
package com.google.android.material.navigation;

import android.content.Context;
import android.widget.FrameLayout;

public class d_2 extends FrameLayout {
    public static int m;

    public d_2(Context context) {
        super(context);
    }
}
