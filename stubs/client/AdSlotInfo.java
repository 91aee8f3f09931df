package client;

/** Stand-in for the ads SDK's parcelled ad size/slot: only the type, as app/ads names it. */
public final class AdSlotInfo {
}
