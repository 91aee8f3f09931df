/*
 * Runs when the consent form is dismissed: it logs any form error as code and message, then starts
 * ads through the activity if consent allows it.
 */
package app.matrix;

import android.util.Log;

import gauss.elimination.gausselim.MainActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ActivityErrorCallback implements ConsentForm.OnConsentFormDismissedListener {
  public final MainActivity activity;

  public ActivityErrorCallback(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public void onConsentFormDismissed(FormError errorResult) {
    if (errorResult != null) {
      Log.w("ContentValues", String.format("%s: %s", errorResult.errorCode, errorResult.message));
    }
    // Checked even after an error, so ads may still start.
    if (activity.consentInformation.canRequestAds()) {
      activity.initAds();
    }
  }

}
