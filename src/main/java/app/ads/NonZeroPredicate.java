/*
 * Accepts an int whose CodeTable lookup is nonzero; one shared instance.
 */
package app.ads;

public final class NonZeroPredicate implements IntVerifier {
    public static final NonZeroPredicate instance = new NonZeroPredicate();

    @Override
    public final boolean test(int value) {
        return CodeTable.lookup(value) != 0;
    }
}
