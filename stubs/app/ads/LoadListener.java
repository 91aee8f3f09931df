package app.ads;

/** Stand-in for the ads SDK's load listener of a RemoteAdLoader: only the loader it is made for. */
public final class LoadListener {
    public final RemoteAdLoader loader;

    public LoadListener(RemoteAdLoader loader) {
        this.loader = loader;
    }
}
