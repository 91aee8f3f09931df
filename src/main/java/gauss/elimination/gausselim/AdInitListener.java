/*
 * Completion listener handed to the ads SDK initialization in MainActivity.initAds; its callback
 * does nothing.
 */
package gauss.elimination.gausselim;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete() {
    }
}
