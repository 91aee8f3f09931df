// Stand-in for the ads SDK's two background executors.
package b3;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class m70 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
