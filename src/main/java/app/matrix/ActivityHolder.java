package app.matrix;

import gauss.elimination.gausselim.MainActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * After a consent information update, loads and shows the consent form if one is required.
 */
public final class ActivityHolder implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
  public final MainActivity activity;

  public ActivityHolder(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public void onConsentInfoUpdateSuccess() {
    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ActivityErrorCallback(activity));
  }
}
