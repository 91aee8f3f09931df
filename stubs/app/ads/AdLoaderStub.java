package app.ads;

import android.content.Context;
import android.os.RemoteException;

import client.AdRequestInfo;
import wrapper.Wrapper;

/** Stand-in for the ads SDK's binder-side ad loader: keeps the last request with its listener, and the last display target. */
public class AdLoaderStub {
    public final Context context;
    public final String adUnitId;
    public final EventQueue events = new EventQueue();
    public Object displayOptions;
    public AdRequestInfo request;
    public LoadListener loadListener;
    public Wrapper displayTarget;

    public AdLoaderStub(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void requestAd(AdRequestInfo requestInfo, LoadListener listener, int kind) throws RemoteException {
        this.request = requestInfo;
        this.loadListener = listener;
    }

    public void display(Wrapper target, Object options) throws RemoteException {
        this.displayTarget = target;
    }
}
