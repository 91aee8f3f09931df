package app.ads;

/** Stand-in for the ads SDK's timeout policy: only the type, as app/ads names it. */
public interface TimeoutPolicy {
}
