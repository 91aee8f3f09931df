package client;

import app.ads.Flags;

/** Stand-in for the ads SDK's client configuration: only its flag store. */
public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();
    public final Flags flags = new Flags();
}
