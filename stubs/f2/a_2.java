// Stand-in for the ads SDK's interstitial ad. There is no ad server here: a load delivers a
// stand-in ad on the main looper, and showing it reports shown, impression and dismissed.
package f2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.r_2;

import w1.e_2;

public class a_2 {
    public r_2 fullScreenCallback;

    public static void a(Context context, String adUnitId, e_2 request, r_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.m(new a_2()));
    }

    public void b(r_2 callback) {
        fullScreenCallback = callback;
    }

    public void d(Activity activity) {
        if (fullScreenCallback != null) {
            fullScreenCallback.n();
            fullScreenCallback.l();
            fullScreenCallback.i();
        }
    }
}
