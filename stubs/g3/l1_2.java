// Stand-in for the user-consent SDK's loader of consent information updates.
package g3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class l1_2 {
    public final f1_2 information;
    /** Runs the update on the main looper, after the caller returns. */
    public final Executor c = new Handler(Looper.getMainLooper())::post;

    public l1_2(f1_2 information) {
        this.information = information;
    }
}
