// Stand-in for the ads SDK's start task for its first background executor.
package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class PrimaryInitializationTask implements Runnable {
    public final MobileAdsSettingManager settings;
    public final Context context;

    public PrimaryInitializationTask(MobileAdsSettingManager settings, Context context,
            OnInitializationCompleteListener listener) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        settings.finishInitialization(context);
    }
}
