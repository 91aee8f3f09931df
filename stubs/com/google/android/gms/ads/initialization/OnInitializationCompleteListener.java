// Stand-in for the ads SDK's listener of a finished SDK start.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
