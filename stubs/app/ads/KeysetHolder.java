package app.ads;

import java.security.GeneralSecurityException;

/** Stand-in for the ads SDK's keyset handle: getPrimitive wraps it with the wrapper registered for the class. */
public final class KeysetHolder {
    public final byte[] bytes;

    public KeysetHolder(byte[] bytes) {
        this.bytes = bytes;
    }

    public Object getPrimitive(Class<?> primitiveClass) throws GeneralSecurityException {
        CryptoPrimitiveWrapper wrapper = CryptoRegistry.wrapperFor(primitiveClass);
        if (wrapper == null) {
            throw new GeneralSecurityException("No wrapper for " + primitiveClass.getName());
        }
        return wrapper.wrap(this);
    }
}
