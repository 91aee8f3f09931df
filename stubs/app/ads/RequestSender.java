package app.ads;

/** Stand-in for the ads SDK's request sender: only the type, as app/ads names it. */
public interface RequestSender {
}
