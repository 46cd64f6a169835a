package com.google.android.material.slider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import label.LabelDrawable;
import util.DeviceInfo;
import util.DrawableOverlay;

public final class b_2 extends AnimatorListenerAdapter {
  public final BaseSlider a;

  public b_2(BaseSlider slider) {
    this.a = slider;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    DrawableOverlay overlay = DeviceInfo.getOverlay(a);
    for (LabelDrawable indicator : a.s) {
      overlay.add(indicator);
    }
  }
}
