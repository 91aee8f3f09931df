package app.ads;

/** Stand-in for the ads SDK's pending release: a value, its releaser, and whether it was released. */
public final class PendingRelease {
    public final Releaser releaser;
    public final Object value;
    public boolean released;

    public PendingRelease(Releaser releaser, Object value) {
        this.releaser = releaser;
        this.value = value;
    }
}
