// Stand-in for the user-consent SDK's entry to its consent form. No form is required here, so
// loading and showing it "if required" reports back at once with no error.
package com.google.android.ump;

import android.app.Activity;

public final class UserMessagingPlatform {

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
