package app.ads;

/** Stand-in for the ads SDK's primitive wrapper: wraps a keyset as a CryptoPrimitive. */
public class CryptoPrimitiveWrapper {
    public Class<?> primitiveClass() {
        return CryptoPrimitive.class;
    }

    public Object wrap(KeysetHolder keyset) {
        return new CryptoPrimitive() { };
    }
}
