package app.ads;

/** Stand-in for the ads SDK's debug flags: only logging, off by default. */
public final class DebugFlags {
    public static final Flag logging = new Flag("debug_logging", Boolean.FALSE);
}
