package app.ads;

/** Stand-in for the ads SDK's internal exception carrying an error code. */
public class InternalAdException extends Exception {
    public final int errorCode;

    public InternalAdException(int errorCode) {
        super("Ad error " + errorCode);
        this.errorCode = errorCode;
    }
}
