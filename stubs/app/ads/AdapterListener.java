package app.ads;

/** Stand-in for the ads SDK's mediation adapter listener: only the type, as app/ads names it. */
public interface AdapterListener {
}
