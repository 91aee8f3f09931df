/*
 * Adapts an AdLoaderStub built through the component factory to the AdLoader interface. Both
 * loadAd and refreshAd wrap this object in a new listener and then call the stub while holding the
 * stub's monitor. A RemoteException from either call is logged, not rethrown.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import checks.ThreadChecks;
import client.AdRequestInfo;
import wrapper.Wrapper;

import java.util.Objects;

public final class RemoteAdLoader implements AdLoader {
    public final long requestTime;
    public final AdLoadCallback callback;
    public final AdLoaderStub loader;

    public RemoteAdLoader(long requestTime, Context context, AdLoadCallback adLoadCallback, ComponentFactory componentFactory, String adUnitId) {
        this.requestTime = requestTime;
        this.callback = adLoadCallback;
        // The builder gets the context and ad unit before build(). The loader then comes from the
        // built component's provider and is cast to AdLoaderStub.
        LoaderBuilder builder = componentFactory.newLoaderBuilder();
        // A null context fails here, before it is stored in the builder.
        Objects.requireNonNull(context);
        builder.context = context;
        builder.adUnitId = adUnitId;
        this.loader = (AdLoaderStub) builder.build().loaderProvider.get();
    }

    @Override 
    public final void loadAd(AdRequestInfo requestInfo) {
        try {
            AdLoaderStub stub = this.loader;
            LoadListener loadListener = new LoadListener(this);
            // Locking the stub serializes this request with refreshAd's display call on the same
            // stub.
            synchronized (stub) {
                stub.requestAd(requestInfo, loadListener, 2);
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override 
    public final void onNoOp() {
    }

    @Override 
    public final void refreshAd() {
        try {
            AdLoaderStub stub = this.loader;
            DisplayListener displayListener = new DisplayListener(this);
            Objects.requireNonNull(stub);
            ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
            stub.events.listenerRef.set(displayListener);
            Wrapper wrapper = new Wrapper(null);
            synchronized (stub) {
                stub.display(wrapper, stub.displayOptions);
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
