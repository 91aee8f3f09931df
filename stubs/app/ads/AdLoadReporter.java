/*
 * In this stub, report only stores code in lastCode and ignores its other arguments; -1 means
 * nothing has been reported.
 */
package app.ads;

/** Stand-in for the ads SDK's load-outcome reporter: what AdLoadCallback reads, and report keeping the last code. */
public final class AdLoadReporter {
    public final AdClock clock;
    public final boolean detailedReporting;
    public final ResultListener listener;
    public final CompletionListener completionListener;
    public final SignalSink signalSink;
    public volatile int lastCode = -1;

    public AdLoadReporter(AdClock clock, boolean detailedReporting, ResultListener listener,
            CompletionListener completionListener, SignalSink signalSink) {
        this.clock = clock;
        this.detailedReporting = detailedReporting;
        this.listener = listener;
        this.completionListener = completionListener;
        this.signalSink = signalSink;
    }

    public static void report(AdLoadReporter reporter, String adUnitId, int code, long elapsedMs, String sourceName) {
        reporter.lastCode = code;
    }
}
