/*
 * Receives the result of the interstitial load started by MainActivity.loadInterstitial and keeps
 * MainActivity's static interstitialAd field in step with it. A loaded ad is stored and given a
 * FullScreenAdCallback; a failed load is logged and the field is cleared.
 */
package gauss.elimination.gausselim;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        MainActivity.interstitialAd = ad;
        Log.i("GaussElim", "onAdLoaded");

        // Register the callback for the full screen content of the ad.
        MainActivity.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback());
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d("SchoolCalc", adError.toString());
        // Null tells the buttons in MainActivity that no ad is ready, so their next press starts
        // another load.
        MainActivity.interstitialAd = null;
    }
}
