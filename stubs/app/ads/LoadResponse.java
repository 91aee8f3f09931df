package app.ads;

/** Stand-in for the ads SDK's load response: only the type, as app/ads names it. */
public final class LoadResponse {
}
