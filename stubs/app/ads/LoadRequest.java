package app.ads;

/** Stand-in for the ads SDK's load request: only the fields app/ads reads. */
public final class LoadRequest {
    public final String sourceName;
    public final RequestInfo requestInfo;
    public final Object extras;

    public LoadRequest(String sourceName, RequestInfo requestInfo, Object extras) {
        this.sourceName = sourceName;
        this.requestInfo = requestInfo;
        this.extras = extras;
    }
}
