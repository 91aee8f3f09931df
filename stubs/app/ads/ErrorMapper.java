package app.ads;

import client.AdErrorInfo;

/** Stand-in for the ads SDK's error mapper: a Throwable to an AdErrorInfo with code, domain and cause. */
public final class ErrorMapper {
    public static final String DOMAIN = "com.google.android.gms.ads";

    /** An InternalAdException keeps its code, an AdLoadException its cause too; anything else is internal error 0. */
    public static AdErrorInfo toError(Throwable t) {
        int code = t instanceof InternalAdException ? ((InternalAdException) t).errorCode : 0;
        AdErrorInfo cause = t instanceof AdLoadException ? ((AdLoadException) t).errorCause : null;
        return new AdErrorInfo(code, DOMAIN, cause);
    }
}
