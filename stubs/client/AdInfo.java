package client;

/** Stand-in for the ads SDK's parcelled ad info: only the type, as app/ads names it. */
public final class AdInfo {
}
