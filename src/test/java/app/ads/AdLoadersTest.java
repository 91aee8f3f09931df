/*
 * Tests two ad loaders: the remote one passes requests and its unit id to its inner loader and
 * ties listeners back to itself, and the content one accepts only requests carrying content and
 * completes with that content.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import client.AdRequestInfo;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoadersTest {
    private final RemoteAdLoader remote = new RemoteAdLoader(
            0L, RuntimeEnvironment.getApplication(), null, new ComponentFactory(), "unit");
    /**
     * Built with the same-thread executor, so the test can read the result as soon as loadAsync
     * returns.
     */
    private final ContextAdLoader context = new ContextAdLoader(
            null, null, null, AdExecutors.sameThread, null, null, null);

    @Test
    public void remoteLoadAdReachesTheLoaderWithItsListener() {
        AdRequestInfo request = new AdRequestInfo();
        remote.loadAd(request);
        assertEquals("unit", remote.loader.adUnitId);
        assertSame(request, remote.loader.request);
        assertSame(remote, remote.loader.loadListener.loader);
    }

    @Test
    public void remoteRefreshAdStoresListenerThenDisplaysOnMainThreadOnly() throws Exception {
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // The throwable is caught on the worker and handed out, since an exception left on another
        // thread would not fail the test.
        Thread worker = new Thread(() -> {
            try {
                remote.refreshAd();
            } catch (Throwable t) {
                thrown.set(t);
            }
        });
        worker.start();
        worker.join();
        assertTrue(thrown.get() instanceof IllegalStateException);
        // Refusal off the main thread leaves neither the listener nor the display target set.
        assertNull(remote.loader.events.listenerRef.get());
        assertNull(remote.loader.displayTarget);

        // The test thread is Robolectric's main thread, so here the call stores a DisplayListener
        // bound to the remote loader and sets the display target.
        remote.refreshAd();
        assertSame(remote, ((DisplayListener) remote.loader.events.listenerRef.get()).loader);
        assertNotNull(remote.loader.displayTarget);
    }

    @Test
    public void contextLoaderHandlesOnlyRequestsWithContent() {
        assertFalse(context.canHandle(null, new LoadRequest("s", null, null)));
        assertFalse(context.canHandle(null, new LoadRequest("s", new RequestInfo(null), null)));
        assertTrue(context.canHandle(null, new LoadRequest("s", new RequestInfo("body"), null)));
    }

    @Test
    public void contextLoadAsyncCompletesWithTheContent() {
        AsyncResult result = context.loadAsync(null, new LoadRequest("s", new RequestInfo("body"), null));
        assertEquals("body", ((AsyncResultBase) result).value);
    }
}
