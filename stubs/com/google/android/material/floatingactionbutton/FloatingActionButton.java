// Stands in for Material's FloatingActionButton: its size in pixels and compat-padding flag s.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public boolean s;
    public int sizeDimension;

    public FloatingActionButton(Context context) {
        super(context);
        sizeDimension = (int) (56 * getResources().getDisplayMetrics().density);
    }

    public int getSizeDimension() {
        return sizeDimension;
    }
}
