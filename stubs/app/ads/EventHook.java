package app.ads;

/** Stand-in for the ads SDK's event hook: only the kind X25519Support builds it with. */
public final class EventHook {
    public final int kind;

    public EventHook(int kind) {
        this.kind = kind;
    }
}
