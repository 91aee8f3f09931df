// Stand-in for the ads SDK's start task for its first background executor.
package c2;

import android.content.Context;

import a2.b_2;

public final class i2_2 implements Runnable {
    public final m2_2 settings;
    public final Context context;

    public i2_2(m2_2 settings, Context context, b_2 listener) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        settings.d(context);
    }
}
