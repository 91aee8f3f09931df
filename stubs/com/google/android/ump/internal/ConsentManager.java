// Stand-in for the user-consent SDK's entry point: hands out the app's one consent information.
package com.google.android.ump.internal;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

public final class ConsentManager {
    private static ConsentManager instance;
    private final ConsentInformation information = new ConsentInformation();

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public ConsentInformation getConsentInformation() {
        return information;
    }
}
