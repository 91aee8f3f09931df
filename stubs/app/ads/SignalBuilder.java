package app.ads;

/** Stand-in for the ads SDK's signal builder: builds the signals for a slot and request. */
public interface SignalBuilder {
    Object build(LoadSlot adSlot, LoadRequest request, Object extras);
}
