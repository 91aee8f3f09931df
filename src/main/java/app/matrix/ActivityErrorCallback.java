package app.matrix;

import android.util.Log;

import gauss.elimination.gausselim.MainActivity;

import r4.b_2;
import r4.g_2;

/**
 * After a consent error, logs it and still starts ads when consent allows.
 */
public final class ActivityErrorCallback implements b_2.a_2 {
  public final MainActivity activity;

  public ActivityErrorCallback(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public void a(g_2 errorResult) {
    // A null result means no error and is not logged.
    if (errorResult != null) {
      Log.w("ContentValues", String.format("%s: %s", errorResult.a, errorResult.b));
    }
    if (activity.consentInformation.a()) {
      activity.initAds();
    }
  }

}
