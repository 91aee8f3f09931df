package app.matrix;

import gauss.elimination.gausselim.MainActivity;

import r4.d_2;

/**
 * Carries the activity so d_2 can reach it.
 */
public final class ActivityHolder implements d_2 {
  public final MainActivity activity;

  public ActivityHolder(MainActivity mainActivity) {
    this.activity = mainActivity;
  }
}
