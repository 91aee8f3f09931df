package app.ads;

/** Stand-in for the ads SDK's ad source loader: the two calls ContextAdLoader implements. */
public interface AdSourceLoader {
    boolean canHandle(LoadSlot adSlot, LoadRequest request);

    AsyncResult loadAsync(LoadSlot adSlot, LoadRequest request);
}
