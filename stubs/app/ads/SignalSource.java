package app.ads;

/** Stand-in for the ads SDK's signal source: only the type, as app/ads names it. */
public interface SignalSource {
}
