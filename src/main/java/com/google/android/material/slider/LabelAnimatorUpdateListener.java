/*
 * On each animator frame, reads the animated float and uses it as both the X and Y scale of each
 * LabelDrawable in slider.s. It also passes the value through Interpolation.lerp to set opacity,
 * redraws each label, then schedules a redraw of the slider.
 */
package com.google.android.material.slider;

import android.animation.ValueAnimator;

import animation.Interpolation;
import compat.ViewInvalidator;
import label.LabelDrawable;

public final class LabelAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final BaseSlider slider;

  public LabelAnimatorUpdateListener(BaseSlider slider) {
    this.slider = slider;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    // The cast assumes the animator animates Float values; any other value type throws
    // ClassCastException here.
    float value = (Float) animation.getAnimatedValue();
    for (LabelDrawable indicator : slider.s) {
      indicator.pivotY = 1.2f;
      indicator.scaleX = value;
      indicator.scaleY = value;
      indicator.opacity = Interpolation.lerp(0f, 1f, 0.19f, 1f, value);
      indicator.invalidateSelf();
    }
    // Called once after the loop, so the slider is redrawn once per frame instead of once per
    // label.
    ViewInvalidator.invalidateOnAnimation(slider);
  }
}
