/*
 * Shared executors. clientExecutor keeps two core threads and, since a SynchronousQueue holds no
 * tasks, starts a thread whenever none is idle, ending idle extra ones after 10 seconds.
 * singleExecutor runs tasks one at a time in submission order.
 */
package app.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ClientExecutors {
    public static final ThreadPoolExecutor clientExecutor =
        new ThreadPoolExecutor(
            2,
            Integer.MAX_VALUE,
            10L,
            TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(),
            new NamedThreadFactory("ClientDefault"));

    public static final ExecutorService singleExecutor =
            Executors.newSingleThreadExecutor(new NamedThreadFactory("ClientSingle"));
}
