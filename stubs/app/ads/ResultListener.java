package app.ads;

/** Stand-in for the ads SDK's detailed load-result listener that AdLoadReporter holds. */
public interface ResultListener {
    void onResult(LoadResponse response, LoadRequest request, int errorCode, AdLoadException cause, long elapsedMs);
}
