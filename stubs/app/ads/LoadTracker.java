package app.ads;

/** Stand-in for the ads SDK's load tracker: a name, a loader type and the last stage a TrackerListener marked. */
public final class LoadTracker {
    public final String name;
    public final LoaderType type;
    public volatile int stage;

    public LoadTracker() {
        this(null, null);
    }

    public LoadTracker(String name, LoaderType type) {
        this.name = name;
        this.type = type;
    }
}
