package gauss.elimination.gausselim;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callbacks for the full-screen ad shown by MainActivity.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {

    @Override
    public final void onAdClicked() {
        // Called when a click is recorded for an ad.
        Log.d("Main Activity", "Ad was clicked.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d("Main Activity", "Ad dismissed fullscreen content.");
        // Clearing the shared reference means a dismissed ad is not shown again; a new one must be
        // loaded.
        MainActivity.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        // Called when ad fails to show.
        Log.e("Main Activity", "Ad failed to show fullscreen content.");
        // A failed ad is dropped the same way so it is not retried.
        MainActivity.interstitialAd = null;
    }

    @Override
    public final void onAdImpression() {
        // Called when an impression is recorded for an ad.
        Log.d("Main Activity", "Ad recorded an impression.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d("Main Activity", "Ad showed fullscreen content.");
    }
}
