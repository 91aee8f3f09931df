package app.ads;

/** Stand-in for the ads SDK's clock: now() in milliseconds. */
public interface AdClock {
    long now();
}
