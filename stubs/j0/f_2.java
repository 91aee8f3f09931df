package j0;

import android.view.View;

/** Stand-in for AndroidX's accessibility view command under its shrunk name: a(View) performs it. */
public interface f_2 {
    boolean a(View view);
}
