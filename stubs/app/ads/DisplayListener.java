package app.ads;

/** Stand-in for the ads SDK's display listener of a RemoteAdLoader: only the loader it is made for. */
public final class DisplayListener {
    public final RemoteAdLoader loader;

    public DisplayListener(RemoteAdLoader loader) {
        this.loader = loader;
    }
}
