package client;

/** Stand-in for the ads SDK's client handle: only the type, as app/ads names it. */
public interface ClientHandle {
}
