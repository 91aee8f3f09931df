package app.matrix;

import gauss.elimination.gausselim.MainActivity;

import r4.b_2;
import r4.d_2;

/**
 * After a consent information update, loads and shows the consent form if one is required.
 */
public final class ActivityHolder implements d_2 {
  public final MainActivity activity;

  public ActivityHolder(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public void a() {
    b_2.a(activity, new ActivityErrorCallback(activity));
  }
}
