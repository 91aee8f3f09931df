package app.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's future base: completes once, with a value or a failure, then runs its listeners. */
public class AsyncResultBase implements AsyncResult {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    Object value;
    Throwable failure;

    /** Runs listener on executor when this completes, or at once if it has. */
    public final void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    protected final boolean complete(Object value, Throwable failure) {
        List<Runnable> ready;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            this.value = value;
            this.failure = failure;
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        ready.forEach(Runnable::run);
        return true;
    }
}
