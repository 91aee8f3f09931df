// Stand-in for the ads SDK's base of ad load and full-screen content callbacks; each does
// nothing unless overridden.
package androidx.fragment.app;

import w1.i_2;

public abstract class r_2 {
    /** Ad loaded. */
    public void m(Object ad) {
    }

    /** Ad failed to load. */
    public void j(i_2 error) {
    }

    /** Ad clicked. */
    public void h() {
    }

    /** Ad dismissed. */
    public void i() {
    }

    /** Ad failed to show. */
    public void k() {
    }

    /** Impression recorded. */
    public void l() {
    }

    /** Ad shown. */
    public void n() {
    }
}
