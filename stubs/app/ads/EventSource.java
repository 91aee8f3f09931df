package app.ads;

/** Stand-in for the ads SDK's event source: only the type, as app/ads names it. */
public interface EventSource {
}
