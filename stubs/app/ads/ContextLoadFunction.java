package app.ads;

/** Stand-in for the ads SDK's context load step: yields, already complete, the content of its request. */
public final class ContextLoadFunction implements AsyncFunction {
    public final ContextAdLoader loader;
    public final LoadRequest request;
    public final LoadSlot adSlot;
    public final LoadTracker tracker;

    public ContextLoadFunction(ContextAdLoader loader, LoadRequest request, LoadSlot adSlot, LoadTracker tracker) {
        this.loader = loader;
        this.request = request;
        this.adSlot = adSlot;
        this.tracker = tracker;
    }

    @Override
    public AsyncResult apply(Object input) {
        return CommonUtil.immediateResult(request.requestInfo.content);
    }
}
