// Stand-in for the user-consent SDK's consent request parameters: only what MainActivity sets.
package r4;

public final class f_2 {
    /** Whether the user is tagged as under the age of consent. */
    public final boolean a;

    public f_2(a_2 builder) {
        this.a = builder.a;
    }

    /** Builder of the parameters. */
    public static final class a_2 {
        public boolean a;
    }
}
