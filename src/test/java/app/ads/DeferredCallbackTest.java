/*
 * Checks that a DeferredCallback passes its outcome to listeners added before it completes:
 * setting its source result reaches only the success listener, and fail() reaches only the failure
 * listener, once.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class DeferredCallbackTest {
    private final DeferredCallback deferred = new DeferredCallback();
    private final List<Object> successes = new ArrayList<>();
    private final List<Throwable> failures = new ArrayList<>();

    @Test
    public void successListenerCalledWhenResultSucceeds() {
        // The listener is added first, so these tests cover notice of a later completion.
        deferred.addListener(successes::add, failures::add);
        ((SettableResult) deferred.source).set("done");
        assertEquals(List.of("done"), successes);
        assertEquals(0, failures.size());
    }

    @Test
    public void failureListenerCalledAfterFail() {
        deferred.addListener(successes::add, failures::add);
        deferred.fail();
        assertEquals(1, failures.size());
        assertEquals(0, successes.size());
    }
}
