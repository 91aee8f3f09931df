package app.ads;

/** Stand-in for the ads SDK's native ad options: only the type, as app/ads names it. */
public interface NativeOptions {
}
