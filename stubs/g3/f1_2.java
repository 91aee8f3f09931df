// Stand-in for the user-consent SDK's consent information.
package g3;

public final class f1_2 {
    /** Lock of the flag d. */
    public final Object c = new Object();
    /** Set while an update of the consent information was requested. */
    public boolean d;
    /** Runs the consent information updates. */
    public final l1_2 b = new l1_2(this);
    /** True once consent was given or found not to be required. */
    public volatile boolean consentResolved;

    /** Whether ads may be requested. */
    public boolean a() {
        return consentResolved;
    }
}
