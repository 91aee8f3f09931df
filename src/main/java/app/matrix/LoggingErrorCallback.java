/*
 * Logs the code and message of a failed consent information update as a warning.
 */
package app.matrix;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class LoggingErrorCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
  /**
   * One shared instance suffices, as the class holds no state.
   */
  public static final LoggingErrorCallback instance = new LoggingErrorCallback();

  @Override
  public void onConsentInfoUpdateFailure(FormError errorResult) {
    Log.w("ContentValues", String.format("%s: %s", errorResult.errorCode, errorResult.message));
  }
}
