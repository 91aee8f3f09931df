package app.ads;

/** Stand-in for the ads SDK's initialization callback: only the type, as app/ads names it. */
public interface InitCallback {
}
