package client;

/** Stand-in for the ads SDK's parcelled result: only the type, as app/ads names it. */
public final class ResultInfo {
}
