/*
 * Loads an ad for requests whose request info carries content. loadAsync starts from an already
 * completed null result and runs a ContextLoadFunction on the injected executor, passing it this
 * loader, the request, the slot and a fresh LoadTracker. A TrackerListener holding that tracker is
 * attached to the returned result on the same executor.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextAdLoader implements AdSourceLoader {
    public final RequestSender requestSender;
    public final ResponseParser responseParser;
    public final SignalSource signalSource;
    public final Context context;
    public final Executor executor;
    public final AdClock clock;
    public final TimeoutPolicy timeoutPolicy;
    public final boolean useFastPath;

    public ContextAdLoader(
            Context context,
            SignalSource signalSource,
            RequestSender requestSender,
            Executor executor,
            ResponseParser responseParser,
            AdClock clock,
            TimeoutPolicy timeoutPolicy) {
        this.requestSender = requestSender;
        this.responseParser = responseParser;
        this.context = context;
        this.executor = executor;
        this.signalSource = signalSource;
        this.clock = clock;
        this.timeoutPolicy = timeoutPolicy;
        // The fast-path flag is read once here, so a later flag change does not affect an existing
        // loader.
        this.useFastPath = ((Boolean) client.ClientConfig.instance.flags.get(Flags.fastPathEnabled)).booleanValue();
    }

    @Override
    public final boolean canHandle(LoadSlot adSlot, LoadRequest request) {
        RequestInfo requestInfo = request.requestInfo;
        return requestInfo != null && requestInfo.content != null;
    }

    @Override
    public final AsyncResult loadAsync(final LoadSlot adSlot, final LoadRequest request) {
        // Each call gets its own tracker, shared by the load function and the listener attached
        // below.
        final LoadTracker tracker = new LoadTracker();

        AsyncResult future = CommonUtil.transformAsync(CommonUtil.immediateResult(null),
            new ContextLoadFunction(this, request, adSlot, tracker),
            this.executor);

        ((AsyncResultBase) future).addListener(new client.TrackerListener(tracker, 5), this.executor);
        return future;
    }
}
