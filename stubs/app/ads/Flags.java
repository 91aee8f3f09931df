package app.ads;

/** Stand-in for the ads SDK's flags: the ones app/ads reads, and a store that gives each its default. */
public final class Flags {
    public static final Flag fastPathEnabled = new Flag("fast_path_enabled", Boolean.FALSE);
    public static final Flag signalReportingEnabled = new Flag("signal_reporting_enabled", Boolean.FALSE);
    public static final StringFlag encryptionKeyset = new StringFlag("encryption_keyset", "");

    public Object get(Flag flag) {
        return flag.defaultValue;
    }
}
