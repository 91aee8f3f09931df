package app.ads;

/** Stand-in for the ads SDK's load-completion listener that AdLoadReporter holds: error is null on success. */
public interface CompletionListener {
    void onComplete(LoadRequest request, long elapsedMs, client.AdErrorInfo error, boolean success);
}
