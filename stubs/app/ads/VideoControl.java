package app.ads;

/** Stand-in for the ads SDK's video controller: only the type, as app/ads names it. */
public interface VideoControl {
}
