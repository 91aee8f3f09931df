package app.ads;

/** Stand-in for the ads SDK's adapter handle: only the type, as app/ads names it. */
public interface AdapterHandle {
}
