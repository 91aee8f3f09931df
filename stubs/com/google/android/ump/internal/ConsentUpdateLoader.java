// Stand-in for the user-consent SDK's loader of consent information updates.
package com.google.android.ump.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

import java.util.concurrent.Executor;

public final class ConsentUpdateLoader {
    public final ConsentInformation information;
    /** Runs the update on the main looper, after the caller returns. */
    public final Executor executor = new Handler(Looper.getMainLooper())::post;

    public ConsentUpdateLoader(ConsentInformation information) {
        this.information = information;
    }
}
