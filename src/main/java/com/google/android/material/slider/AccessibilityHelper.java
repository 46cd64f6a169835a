/*
 * Exposes each value of a BaseSlider as one virtual accessibility view whose id is its index in
 * getValues. Hover hit-testing and node bounds both use the rect that u fills for an index. Scroll
 * and set-progress actions pass a candidate value to s; when s returns true, v runs, the slider
 * redraws and a content-changed event goes out for that index. Nodes report a SeekBar class, a
 * float range and a spoken state built from the content description and the value.
 */
package com.google.android.material.slider;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.gms.common.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;

import helper.VirtualViewHelper;

import uyg.kuranhatmiseriffree.com.R;

/** Helper class to provide additional accessibility support to {@link BaseSlider}. */
public final class AccessibilityHelper extends VirtualViewHelper {

  public final Rect bounds = new Rect();
  public final BaseSlider slider;

  public AccessibilityHelper(BaseSlider slider) {
    super(slider);
    this.slider = slider;
  }

  @Override
  public final int getVirtualViewAt(float x, float y) {
    for (int i = 0; i < slider.getValues().size(); i++) {
      slider.u(i, bounds);
      if (bounds.contains((int) x, (int) y)) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final void getVisibleVirtualViews(ArrayList virtualViewIds) {
    for (int i = 0; i < slider.getValues().size(); i++) {
      virtualViewIds.add(i);
    }
  }

  @Override
  public final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
    // A disabled slider refuses every action, even though its nodes still offer set-progress.
    if (!slider.isEnabled()) {
      return false;
    }

    if (action != AccessibilityNodeInfo.ACTION_SCROLL_FORWARD
        && action != AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
      if (action != android.R.id.accessibilityActionSetProgress) {
        return false;
      }
      // Without a progress argument the action fails and nothing changes.
      if (arguments != null
          && arguments.containsKey(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE)) {
        float value = arguments.getFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE);
        if (slider.s(virtualViewId, value)) {
          slider.v();
          slider.postInvalidate();
          invalidateVirtualView(virtualViewId);
          return true;
        }
      }
      return false;
    }

    // A V of zero falls back to 1 so that the step is never zero.
    float increment = slider.V;
    if (increment == 0.0F) {
      increment = 1.0F;
    }
    // Ranges with more than 20 steps are scrolled in proportionally larger steps.
    float numSteps = (slider.R - slider.Q) / increment;
    float maxSteps = 20;
    // With a step of 1 over a 100-wide span (R minus Q), numSteps is 100 and the step grows by
    // round(5) to 5.
    if (!(numSteps <= maxSteps)) {
      increment *= (float) Math.round(numSteps / maxSteps);
    }
    if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
      increment = -increment;
    }
    // The step is negated again when i() returns true.
    float stepSize = slider.i() ? -increment : increment;
    float actionValue = i_2.j(slider.getValues().get(virtualViewId) + stepSize, slider.getValueFrom(), slider.getValueTo());
    if (!slider.s(virtualViewId, actionValue)) {
      return false;
    }

    slider.v();
    slider.postInvalidate();
    invalidateVirtualView(virtualViewId);
    return true;
  }

  @Override
  public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoWrapper info) {
    info.addAction(NodeAction.SET_PROGRESS);
    List values = slider.getValues();
    float value = (Float) values.get(virtualViewId);
    float valueFrom = slider.getValueFrom();
    float valueTo = slider.getValueTo();

    if (slider.isEnabled()) {
      // Scroll actions are offered only where the value can still move in that direction.
      if (value > valueFrom) {
        info.addActionId(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
      }
      if (value < valueTo) {
        info.addActionId(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
      }
    }

    AccessibilityNodeInfo.RangeInfo rangeInfo =
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            ? AccessibilityNodeInfo.RangeInfo.obtain(AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT, valueFrom, valueTo, value)
            : null;
    AccessibilityNodeInfo rootInfo = info.nodeInfo;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      rootInfo.setRangeInfo(rangeInfo);
    }

    info.setClassName(SeekBar.class.getName());
    StringBuilder valueDescription = new StringBuilder();
    if (slider.getContentDescription() != null) {
      valueDescription.append(slider.getContentDescription()).append(",");
    }

    // A value of 3.0 reads as 3 and 2.5 as 2.50; this format uses the default locale.
    String format = ((int)value == value) ? "%.0f" : "%.2f";
    String formattedValue = String.format(format, Float.valueOf(value));
    String contentDescription = "";
    String baseDescription =
        slider.getContext().getString(R.string.material_slider_value);
    // With two or more values, the last index reads range_end and index 0 reads range_start,
    // checked in that order, and middle indices get no label. A single value reads
    // material_slider_value.
    if (values.size() > 1) {
      if (virtualViewId == slider.getValues().size() - 1) {
        contentDescription =
            slider.getContext().getString(R.string.material_slider_range_end);
      } else if (virtualViewId == 0) {
        contentDescription =
            slider.getContext().getString(R.string.material_slider_range_start);
      } else {
        contentDescription = "";
      }
    } else {
      contentDescription = baseDescription;
    }

    // Yields the optional "description," followed by "label, value"; a middle thumb at 3 becomes
    // ", 3".
    valueDescription.append(String.format(Locale.US, "%s, %s", contentDescription, formattedValue));
    info.setStateDescription(valueDescription.toString());
    slider.u(virtualViewId, bounds);
    rootInfo.setBoundsInParent(bounds);
  }
}
