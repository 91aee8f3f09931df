// Stand-in for the user-consent SDK's consent form: only its dismissed listener.
package com.google.android.ump;

public interface ConsentForm {

    /** Called when the consent form was dismissed; a null error means none. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
