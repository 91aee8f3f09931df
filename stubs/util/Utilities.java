package util;

/** Stand-in for the ads SDK's utilities holder: only the type, as app/ads names it. */
public final class Utilities {
}
