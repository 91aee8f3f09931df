package app.ads;

/** Stand-in for the ads SDK's ad slot: only the type, as app/ads names it. */
public final class LoadSlot {
}
