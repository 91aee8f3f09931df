package app.ads;

/** Stand-in for the ads SDK's value handler: handle(Object) acts on one value. */
public interface ValueHandler {
    void handle(Object value);
}
