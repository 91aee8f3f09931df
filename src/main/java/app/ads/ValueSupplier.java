/*
 * Produces an object chosen by kind: 0 gives a new LoadTracker, and any other value gives a fresh
 * random UUID string.
 */
package app.ads;

import java.util.UUID;

public final class ValueSupplier implements ObjectFactory {
    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override 
    public final Object create() {
        switch (this.kind) {
            case 0:
                return new LoadTracker("t_load_as", LoaderType.PRELOADED_LOADER);
            // Every kind other than 0, negatives included, lands here.
            default:
                String uuidString = UUID.randomUUID().toString();
                RequestIds.store(uuidString);
                return uuidString;
        }
    }
}
