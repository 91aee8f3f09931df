package wrapper;

/** Stand-in for the ads SDK's object wrapper: holds one object to pass across the binder. */
public final class Wrapper implements Wrapped {
    public final Object value;

    public Wrapper(Object value) {
        this.value = value;
    }
}
