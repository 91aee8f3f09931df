package app.ads;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the ads SDK's event queue of a loader: the reference to the listener display events go to. */
public final class EventQueue {
    public final AtomicReference<Object> listenerRef = new AtomicReference<>();
}
