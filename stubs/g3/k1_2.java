// Stand-in for the user-consent SDK's consent information update. There is no consent server
// here and no consent form required, so the update marks consent as not required and reports
// success; it never fails, so the failure listener is not called.
package g3;

import android.app.Activity;

import r4.c_2;
import r4.d_2;
import r4.f_2;

public final class k1_2 implements Runnable {
    public final l1_2 loader;
    public final d_2 successListener;

    public k1_2(l1_2 loader, Activity activity, f_2 parameters, d_2 successListener,
            c_2 failureListener) {
        this.loader = loader;
        this.successListener = successListener;
    }

    @Override
    public void run() {
        loader.information.consentResolved = true;
        successListener.a();
    }
}
