package com.google.android.material.slider;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import androidx.fragment.app.p_2;

import com.google.android.gms.common.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;

import helper.VirtualViewHelper;

import uyg.kuranhatmiseriffree.com.R;

/** Helper class to provide additional accessibility support to {@link BaseSlider}. */
public final class d_2 extends VirtualViewHelper {

  public final Rect r = new Rect();
  public final BaseSlider q;

  public d_2(BaseSlider q) {
    super(q);
    this.q = q;
  }

  @Override
  public final int n(float x, float y) {
    for (int i = 0; i < q.getValues().size(); i++) {
      q.u(i, r);
      if (r.contains((int) x, (int) y)) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final void o(ArrayList virtualViewIds) {
    for (int i = 0; i < q.getValues().size(); i++) {
      virtualViewIds.add(i);
    }
  }

  @Override
  public final boolean s(int virtualViewId, int action, Bundle arguments) {
    if (!q.isEnabled()) {
      return false;
    }

    if (action != AccessibilityNodeInfo.ACTION_SCROLL_FORWARD
        && action != AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
      if (action != android.R.id.accessibilityActionSetProgress) {
        return false;
      }
      if (arguments != null
          && arguments.containsKey(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE)) {
        float value = arguments.getFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE);
        if (q.s(virtualViewId, value)) {
          q.v();
          q.postInvalidate();
          p(virtualViewId);
          return true;
        }
      }
      return false;
    }

    float increment = q.V;
    if (increment == 0.0F) {
      increment = 1.0F;
    }
    // Ranges with more than 20 steps are scrolled in proportionally larger steps.
    float numSteps = (q.R - q.Q) / increment;
    float maxSteps = 20;
    if (!(numSteps <= maxSteps)) {
      increment *= (float) Math.round(numSteps / maxSteps);
    }
    if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
      increment = -increment;
    }
    float stepSize = q.i() ? -increment : increment;
    float actionValue = i_2.j((Float) q.getValues().get(virtualViewId) + stepSize, q.getValueFrom(), q.getValueTo());
    if (!q.s(virtualViewId, actionValue)) {
      return false;
    }

    q.v();
    q.postInvalidate();
    p(virtualViewId);
    return true;
  }

  @Override
  public final void u(int virtualViewId, NodeInfoWrapper info) {
    info.addAction(NodeAction.SET_PROGRESS);
    List values = q.getValues();
    float value = (Float) values.get(virtualViewId);
    float valueFrom = q.getValueFrom();
    float valueTo = q.getValueTo();

    if (q.isEnabled()) {
      if (value > valueFrom) {
        info.addActionId(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
      }
      if (value < valueTo) {
        info.addActionId(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
      }
    }

    p_2 collectionItemInfoCompat =
        (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            ? new p_2(com.google.android.exoplayer2.ui.c_2.k(valueFrom, valueTo, value))
            : new p_2(null);
    AccessibilityNodeInfo rootInfo = (AccessibilityNodeInfo) info.nodeInfo;
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      rootInfo.setRangeInfo((AccessibilityNodeInfo.RangeInfo) collectionItemInfoCompat.i);
    }

    info.setClassName(SeekBar.class.getName());
    StringBuilder valueDescription = new StringBuilder();
    if (q.getContentDescription() != null) {
      valueDescription.append(q.getContentDescription()).append(",");
    }

    String format = ((int)value == value) ? "%.0f" : "%.2f";
    String value2 = String.format(format, Float.valueOf(value));
    String contentDescription = "";
    String baseDescription =
        q.getContext().getString(R.string.material_slider_value);
    if (values.size() > 1) {
      if (virtualViewId == q.getValues().size() - 1) {
        contentDescription =
            q.getContext().getString(R.string.material_slider_range_end);
      } else if (virtualViewId == 0) {
        contentDescription =
            q.getContext().getString(R.string.material_slider_range_start);
      } else {
        contentDescription = "";
      }
    } else {
      contentDescription = baseDescription;
    }

    valueDescription.append(String.format(Locale.US, "%s, %s", contentDescription, value2));
    info.setStateDescription(valueDescription.toString());
    q.u(virtualViewId, r);
    rootInfo.setBoundsInParent(r);
  }
}
