// Stand-in for the ads SDK's start listener handed to its client.
package com.google.android.gms.ads.internal;

public final class InitializationListener {
    public InitializationListener(MobileAdsSettingManager settings) {
    }
}
