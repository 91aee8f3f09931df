package app.ads;

import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's executors: sameThread runs each task at once on the calling thread. */
public final class AdExecutors {
    public static final Executor sameThread = Runnable::run;
}
