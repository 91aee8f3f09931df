package app.ads;

import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the ads SDK's counting callback: a success of the owner's result adds one to the owner's count. */
public final class CounterCallback implements LoadCallback {
    public final DeferredCallback owner;

    public CounterCallback(DeferredCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object value) {
        ((AtomicInteger) owner.target).incrementAndGet();
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
