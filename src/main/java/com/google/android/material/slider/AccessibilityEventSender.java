package com.google.android.material.slider;

import android.view.accessibility.AccessibilityEvent;

/** Sends a selection accessibility event for the {@link BaseSlider} thumb at index {@link #virtualViewId}. */
public final class AccessibilityEventSender implements Runnable {
  public final BaseSlider slider;
  public int virtualViewId;

  public AccessibilityEventSender(BaseSlider slider) {
    this.slider = slider;
    // -1 until a thumb index is set.
    this.virtualViewId = -1;
  }

  /**
   * virtualViewId is read when run, not at construction, so the thumb announced is whichever index
   * is set then.
   */
  @Override
  public final void run() {
    slider.o.sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_SELECTED);
  }
}
