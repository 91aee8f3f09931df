// Stand-in for the ads SDK's settings singleton that MainActivity.initAds starts. There is no ad
// service here: setup only records what it was given and calls the queued start listeners.
package c2;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import a2.b_2;
import b3.kz;

public final class m2_2 {
    private static m2_2 instance;

    public final Object a = new Object();
    public final Object e = new Object();
    /** Listeners waiting for the start to finish. */
    public final List<b_2> b = new ArrayList<>();
    /** Start running. */
    public boolean c;
    /** Start done. */
    public boolean d;
    /** The SDK's client; made by e(Context). */
    public a_2 f;
    /** The request configuration. */
    public final Object g = new Object();

    public static synchronized m2_2 b() {
        if (instance == null) {
            instance = new m2_2();
        }
        return instance;
    }

    /** Whether the start is done. */
    public boolean a() {
        synchronized (a) {
            return d;
        }
    }

    /** Makes the client if there is none yet. */
    public void e(Context context) {
        if (f == null) {
            f = new a_2();
        }
    }

    /** Finishes the start and calls each queued listener once. */
    public void d(Context context) {
        List<b_2> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (b_2 listener : listeners) {
            listener.a();
        }
    }

    /** The SDK's client; with no ad service here, it has nothing to hand the listener or the adapter creator to. */
    public static final class a_2 {
        public void f3(l2_2 listener) throws RemoteException {
        }

        public void E2(kz creator) throws RemoteException {
        }
    }
}
