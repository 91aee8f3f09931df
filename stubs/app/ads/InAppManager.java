package app.ads;

/** Stand-in for the ads SDK's in-app purchase manager: only the type, as app/ads names it. */
public interface InAppManager {
}
