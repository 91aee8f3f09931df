package app.ads;

/** Stand-in for the ads SDK's client source. */
public interface ClientSource {
    client.ClientHandle getClient();
}
