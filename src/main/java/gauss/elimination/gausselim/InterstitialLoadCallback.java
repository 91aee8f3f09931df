package gauss.elimination.gausselim;

import android.util.Log;

import androidx.fragment.app.r_2;

import w1.i_2;

/**
 * Stores a loaded interstitial in MainActivity's static field.
 */
public final class InterstitialLoadCallback extends r_2 {
    @Override
    public final void m(Object ad) {
        MainActivity.interstitialAd = (f2.a_2) ad;
        Log.i("GaussElim", "onAdLoaded");

        // Register the callback for the full screen content of the ad.
        MainActivity.interstitialAd.b(new FullScreenAdCallback());
    }

    @Override
    public final void j(i_2 adError) {
        Log.d("SchoolCalc", adError.toString());
        // Clearing the field lets the next button press start a new load.
        MainActivity.interstitialAd = null;
    }
}
