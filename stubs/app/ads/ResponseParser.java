package app.ads;

/** Stand-in for the ads SDK's response parser: only the type, as app/ads names it. */
public interface ResponseParser {
}
