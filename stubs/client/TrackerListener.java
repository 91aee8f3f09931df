package client;

import app.ads.LoadTracker;

/** Stand-in for the ads SDK's tracker listener: when run, marks its stage on the tracker. */
public final class TrackerListener implements Runnable {
    public final LoadTracker tracker;
    public final int stage;

    public TrackerListener(LoadTracker tracker, int stage) {
        this.tracker = tracker;
        this.stage = stage;
    }

    @Override
    public void run() {
        tracker.stage = stage;
    }
}
