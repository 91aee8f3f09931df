// Stand-in for the user-consent SDK's consent information update. There is no consent server
// here and no consent form required, so the update marks consent as not required and reports
// success; it never fails, so the failure listener is not called.
package com.google.android.ump.internal;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class ConsentUpdateTask implements Runnable {
    public final ConsentUpdateLoader loader;
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener successListener;

    public ConsentUpdateTask(ConsentUpdateLoader loader, Activity activity,
            ConsentRequestParameters parameters,
            ConsentInformation.OnConsentInfoUpdateSuccessListener successListener,
            ConsentInformation.OnConsentInfoUpdateFailureListener failureListener) {
        this.loader = loader;
        this.successListener = successListener;
    }

    @Override
    public void run() {
        loader.information.consentResolved = true;
        successListener.onConsentInfoUpdateSuccess();
    }
}
