package app.ads;

/** Stand-in for the ads SDK's event sink: onEvent(name, error). */
public interface EventSink {
    void onEvent(String name, String error);
}
