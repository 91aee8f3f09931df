// Stand-in for the user-consent SDK's consent information update. There is no consent server
// here and no consent form required, so the update marks consent as not required and reports
// success; the failure listener is kept for an update that fails.
package g3;

import android.app.Activity;

import r4.c_2;
import r4.d_2;
import r4.f_2;

public final class k1_2 implements Runnable {
    public final l1_2 loader;
    public final Activity activity;
    public final f_2 parameters;
    public final d_2 successListener;
    public final c_2 failureListener;

    public k1_2(l1_2 loader, Activity activity, f_2 parameters, d_2 successListener,
            c_2 failureListener) {
        this.loader = loader;
        this.activity = activity;
        this.parameters = parameters;
        this.successListener = successListener;
        this.failureListener = failureListener;
    }

    @Override
    public void run() {
        loader.information.consentResolved = true;
        successListener.a();
    }
}
