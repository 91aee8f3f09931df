package app.ads;

/** Stand-in for the ads SDK's async-target marker: only the type, as app/ads names it. */
public interface AsyncTarget {
}
