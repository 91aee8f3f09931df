package app.ads;

/** Stand-in for the ads SDK's native ad manager: only the type, as app/ads names it. */
public interface NativeManager {
}
