// Stands in for Material's BaseSlider.
package com.google.android.material.slider;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import label.LabelDrawable;

// Range Q..R, step V (0: none), thumb values, value labels s and the accessibility helper o.
public class BaseSlider extends View {
    public final List<LabelDrawable> s = new ArrayList<>();
    public final AccessibilityHelper o;
    public float Q;
    public float R = 1F;
    public float V;
    public final ArrayList<Float> values = new ArrayList<>();
    public final int thumbRadius;

    public BaseSlider(Context context) {
        super(context);
        thumbRadius = (int) (10 * getResources().getDisplayMetrics().density);
        o = new AccessibilityHelper(this);
        setAccessibilityDelegate(o);
    }

    public List<Float> getValues() {
        return new ArrayList<>(values);
    }

    public float getValueFrom() {
        return Q;
    }

    public float getValueTo() {
        return R;
    }

    // Moves thumb index to value, kept between its neighbours; false when it does not move.
    public boolean s(int index, float value) {
        // Notifies no change listeners and keeps no minimum separation, unlike Material's slider.
        float low = index == 0 ? Q : values.get(index - 1);
        float high = index == values.size() - 1 ? R : values.get(index + 1);
        value = Math.min(Math.max(value, low), high);
        if (Math.abs(value - values.get(index)) < 1e-4F) {
            return false;
        }
        values.set(index, value);
        return true;
    }

    // Places each value label above its thumb.
    public void v() {
        Rect rect = new Rect();
        for (int i = 0; i < s.size(); i++) {
            u(i, rect);
            s.get(i).text = String.valueOf(values.get(i));
            s.get(i).setBounds(rect.left - thumbRadius, rect.top - 3 * thumbRadius, rect.right + thumbRadius, rect.top);
        }
    }

    public boolean i() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    // Bounds of thumb index: centred at its value's place on the track, which runs right to left in RTL.
    public void u(int index, Rect rect) {
        float fraction = (values.get(index) - Q) / (R - Q);
        if (i()) {
            fraction = 1F - fraction;
        }
        int x = thumbRadius + Math.round(fraction * (getWidth() - 2 * thumbRadius));
        int y = getHeight() / 2;
        rect.set(x - thumbRadius, y - thumbRadius, x + thumbRadius, y + thumbRadius);
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        return o.dispatchHoverEvent(event) || super.dispatchHoverEvent(event);
    }
}
