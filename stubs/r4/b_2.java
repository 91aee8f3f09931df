// Stand-in for the user-consent SDK's consent form. No form is required here, so loading and
// showing it "if required" reports back at once with no error.
package r4;

import android.app.Activity;

public final class b_2 {

    /** Loads and shows the consent form if one is required, then calls the listener. */
    public static void a(Activity activity, a_2 listener) {
        listener.a(null);
    }

    /** Called when the consent form was dismissed; a null error means none. */
    public interface a_2 {
        void a(g_2 error);
    }
}
