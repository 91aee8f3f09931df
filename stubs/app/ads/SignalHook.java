package app.ads;

/** Stand-in for the ads SDK's signal hook: only the kind X25519Support builds it with. */
public final class SignalHook {
    public final int kind;

    public SignalHook(int kind) {
        this.kind = kind;
    }
}
