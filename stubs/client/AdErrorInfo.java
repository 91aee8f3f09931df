package client;

/** Stand-in for the ads SDK's parcelled ad error: code, domain and cause. */
public final class AdErrorInfo {
    public final int code;
    public final String domain;
    public final AdErrorInfo cause;

    public AdErrorInfo(int code, String domain, AdErrorInfo cause) {
        this.code = code;
        this.domain = domain;
        this.cause = cause;
    }
}
