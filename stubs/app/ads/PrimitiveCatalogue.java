package app.ads;

/** Stand-in for the ads SDK's crypto catalogue: its primitive wrapper and key manager. */
public interface PrimitiveCatalogue {
    CryptoPrimitiveWrapper getWrapper();

    Object getKeyManager();
}
