// Stand-in for the ads SDK's flag definitions.
package b3;

import android.content.Context;

public final class gq {
    /** Whether the start may run on a background thread; off here. */
    public static final gq H7 = new gq(Boolean.FALSE);

    /** Default value. */
    public final Object a;

    public gq(Object defaultValue) {
        this.a = defaultValue;
    }

    /** Loads the flags' stored values; none are stored here, so the defaults stand. */
    public static void c(Context context) {
    }
}
