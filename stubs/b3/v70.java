// Stand-in for the ads SDK's logger.
package b3;

import android.util.Log;

public final class v70 {
    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
