package app.ads;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Stand-in for the ads SDK's logger, handing on to java.util.logging. */
public final class AdLog {
    private static final Logger LOG = Logger.getLogger("Ads");

    public static void debug(String message) {
        LOG.fine(message);
    }

    public static void error(String message, Throwable t) {
        LOG.log(Level.SEVERE, message, t);
    }
}
