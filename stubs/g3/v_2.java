// Stand-in for the user-consent SDK's entry point: hands out the app's one consent information.
package g3;

import android.content.Context;

public final class v_2 {
    private static v_2 instance;
    private final f1_2 information = new f1_2();

    public static synchronized v_2 a(Context context) {
        if (instance == null) {
            instance = new v_2();
        }
        return instance;
    }

    public f1_2 b() {
        return information;
    }
}
