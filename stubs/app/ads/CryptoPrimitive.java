package app.ads;

/** Stand-in for the ads SDK's crypto primitive (the one X25519Support asks a keyset for): only the type, as app/ads names it. */
public interface CryptoPrimitive {
}
