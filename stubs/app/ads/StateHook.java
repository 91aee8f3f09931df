package app.ads;

/** Stand-in for the ads SDK's state hook: only the kind X25519Support builds it with. */
public final class StateHook {
    public final int kind;

    public StateHook(int kind) {
        this.kind = kind;
    }
}
