package com.google.android.material.slider;

/** Sends a selection accessibility event for the {@link BaseSlider} thumb at index {@link #i}. */
public final class c_2 implements Runnable {
  public final BaseSlider j;
  public int i;

  public c_2(BaseSlider slider) {
    this.j = slider;
    this.i = -1;
  }

  @Override
  public final void run() {
    j.o.x(i, 4);
  }
}
