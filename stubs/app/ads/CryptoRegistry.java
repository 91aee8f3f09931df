/*
 * In this stub getCatalogue always throws, and registering a wrapper for a primitive class
 * replaces any earlier one.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ads SDK's crypto registry: wrappers by primitive class and key managers; it knows no catalogues. */
public final class CryptoRegistry {
    private static final Map<Class<?>, CryptoPrimitiveWrapper> wrappers = new ConcurrentHashMap<>();
    private static final Map<Object, Boolean> keyManagers = new ConcurrentHashMap<>();

    public static PrimitiveCatalogue getCatalogue(String name) throws GeneralSecurityException {
        throw new GeneralSecurityException("No catalogue named " + name);
    }

    public static void registerWrapper(CryptoPrimitiveWrapper wrapper) {
        wrappers.put(wrapper.primitiveClass(), wrapper);
    }

    public static void registerKeyManager(Object keyManager, boolean newKeyAllowed) {
        keyManagers.put(keyManager, newKeyAllowed);
    }

    static CryptoPrimitiveWrapper wrapperFor(Class<?> primitiveClass) {
        return wrappers.get(primitiveClass);
    }
}
