package app.ads;

/** Stand-in for the ads SDK's exception for a mediation adapter's failure. */
public class AdapterException extends Exception {
    public AdapterException(String message) {
        super(message);
    }
}
