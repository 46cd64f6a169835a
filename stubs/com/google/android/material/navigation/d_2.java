// Stands in for Material's NavigationBarView.
package com.google.android.material.navigation;

import android.content.Context;
import android.widget.FrameLayout;

public class d_2 extends FrameLayout {
    public d_2(Context context) {
        super(context);
    }
}
