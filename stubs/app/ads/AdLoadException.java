package app.ads;

import client.AdErrorInfo;

/** Stand-in for the ads SDK's load exception: an error code and the error that caused it. */
public final class AdLoadException extends InternalAdException {
    public final AdErrorInfo errorCause;

    public AdLoadException(int errorCode, AdErrorInfo errorCause) {
        super(errorCode);
        this.errorCause = errorCause;
    }
}
