// Stand-in for the ads SDK's settings singleton that MainActivity.initAds starts. There is no ad
// service here: setup only records what it was given and calls the queued start listeners.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object lock = new Object();
    public final Object clientLock = new Object();
    /** Listeners waiting for the start to finish. */
    public final List<OnInitializationCompleteListener> initListeners = new ArrayList<>();
    public boolean isInitializing;
    public boolean isInitialized;
    /** The SDK's client; made by createClient(Context). */
    public Client client;
    public final Object requestConfiguration = new Object();

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** Whether the start is done. */
    public boolean getInitializationStatus() {
        synchronized (lock) {
            return isInitialized;
        }
    }

    /** Makes the client if there is none yet. */
    public void createClient(Context context) {
        if (client == null) {
            client = new Client();
        }
    }

    /** Finishes the start and calls each queued listener once. */
    public void finishInitialization(Context context) {
        List<OnInitializationCompleteListener> listeners;
        synchronized (lock) {
            isInitializing = false;
            isInitialized = true;
            listeners = new ArrayList<>(initListeners);
            initListeners.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }

    /** The SDK's client; with no ad service here, it has nothing to hand the listener or the adapter creator to. */
    public static final class Client {
        public void setInitializationListener(InitializationListener listener) throws RemoteException {
        }

        public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
        }
    }
}
