package app.ads;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ads SDK's request-id registry: store keeps the id. */
public final class RequestIds {
    public static final Set<String> ids = ConcurrentHashMap.newKeySet();

    public static void store(String id) {
        ids.add(id);
    }
}
