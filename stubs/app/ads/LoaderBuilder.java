package app.ads;

import android.content.Context;

/** Stand-in for the ads SDK's loader component builder: context and ad unit in, a component providing the loader out. */
public final class LoaderBuilder {
    public Context context;
    public String adUnitId;

    public LoaderComponent build() {
        AdLoaderStub loader = new AdLoaderStub(context, adUnitId);
        return new LoaderComponent(() -> loader);
    }
}
