package app.ads;

/** Stand-in for the ads SDK's int predicate. */
public interface IntVerifier {
    boolean test(int value);
}
