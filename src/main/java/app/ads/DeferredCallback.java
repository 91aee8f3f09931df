/*
 * Holds a source, a target and a kind; when kind is 1, handle sends the two strings to an
 * EventSink. The no-arg constructor builds kind 0: it creates a SettableResult source and an
 * AtomicInteger target and registers a CounterCallback on the same thread. getCount, fail and
 * addListener depend on that shape.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicInteger;

@Deprecated
public class DeferredCallback implements ValueHandler, AsyncTarget {
    public final Object source;
    public final Object target;
    public final int kind;

    public DeferredCallback() {
        this.kind = 0;
        this.source = new SettableResult();
        this.target = new AtomicInteger(0);

        CommonUtil.addCallback((AsyncResult) this.source, new CounterCallback(this), AdExecutors.sameThread);
    }

    public DeferredCallback(EventSource source, String target) {
        this.kind = 2;
        this.source = source;
        this.target = target;
    }

    public DeferredCallback(Object source, Object target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void handle(Object obj) {
        switch (this.kind) {
            case 1:
                // Kind 1 expects source and target to be strings; any other type throws
                // ClassCastException.
                String name = (String) this.source;
                String error = (String) this.target;
                ((EventSink) obj).onEvent(name, error);
                break;
            default:
                EventQueue queue = (EventQueue) obj;
                break;
        }
    }

    @Deprecated
    public final int getCount() {
        // Works only after the no-arg constructor, whose target is an AtomicInteger; other shapes
        // throw ClassCastException.
        return ((AtomicInteger) this.target).get();
    }

    @Deprecated
    public final void fail() {
        ((SettableResult) this.source).setException(new Exception());
    }

    @Deprecated
    public final void addListener(final SuccessListener listener, FailureListener failureListener) {
        CommonUtil.addCallback((SettableResult) this.source, new ListenerCallback(listener, failureListener), AdExecutors.sameThread);
    }
}
