package app.ads;

/** Stand-in for the ads SDK's signal sink: takes built signals. */
public interface SignalSink {
    void submit(Object signals);
}
