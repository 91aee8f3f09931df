package app.ads;

/** Stand-in for the ads SDK's releaser that a PendingRelease holds. */
public interface Releaser {
    void release(Object value);
}
