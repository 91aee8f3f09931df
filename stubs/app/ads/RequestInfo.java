package app.ads;

/** Stand-in for the ads SDK's request info: only its content. */
public final class RequestInfo {
    public final Object content;

    public RequestInfo(Object content) {
        this.content = content;
    }
}
