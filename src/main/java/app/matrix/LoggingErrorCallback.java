package app.matrix;

import android.util.Log;

import r4.c_2;
import r4.g_2;

/**
 * Shared stateless callback that only logs the error's two fields.
 */
public final class LoggingErrorCallback implements c_2 {
  public static final LoggingErrorCallback instance = new LoggingErrorCallback();

  @Override
  public void a(g_2 errorResult) {
    Log.w("ContentValues", String.format("%s: %s", errorResult.a, errorResult.b));
  }
}
