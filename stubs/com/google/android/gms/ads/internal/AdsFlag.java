// Stand-in for the ads SDK's flag definitions.
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class AdsFlag {
    /** Whether the start may run on a background thread; off here. */
    public static final AdsFlag initializeOnBackgroundThread = new AdsFlag(Boolean.FALSE);

    public final Object defaultValue;

    public AdsFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Loads the flags' stored values; none are stored here, so the defaults stand. */
    public static void load(Context context) {
    }
}
