/*
 * When a label animation ends, gets the DrawableOverlay for the slider and adds each LabelDrawable
 * in slider.s to it.
 */
package com.google.android.material.slider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import label.LabelDrawable;
import util.DeviceInfo;
import util.DrawableOverlay;

public final class LabelAnimatorEndListener extends AnimatorListenerAdapter {
  public final BaseSlider slider;

  public LabelAnimatorEndListener(BaseSlider slider) {
    this.slider = slider;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    DrawableOverlay overlay = DeviceInfo.getOverlay(slider);
    // Runs after super.onAnimationEnd, so the labels are added to the overlay only once the
    // animator reports it has finished.
    for (LabelDrawable indicator : slider.s) {
      overlay.add(indicator);
    }
  }
}
