// Stand-in for the user-consent SDK's consent information and its update listeners.
package com.google.android.ump;

import com.google.android.ump.internal.ConsentUpdateLoader;

public final class ConsentInformation {
    /** Lock of the flag updateRequested. */
    public final Object lock = new Object();
    /** Set while an update of the consent information was requested. */
    public boolean updateRequested;
    /** Runs the consent information updates. */
    public final ConsentUpdateLoader updateLoader = new ConsentUpdateLoader(this);
    /** True once consent was given or found not to be required. */
    public volatile boolean consentResolved;

    /** Whether ads may be requested. */
    public boolean canRequestAds() {
        return consentResolved;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
