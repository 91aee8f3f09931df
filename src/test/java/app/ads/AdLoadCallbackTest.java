/*
 * Checks which code an ad-load callback reports: each failure or success goes to the reporter,
 * whose lastCode keeps only the latest, so every assertion reads the code from the call just
 * before it.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeoutException;
import org.junit.Test;

public class AdLoadCallbackTest {
    private final AdLoadReporter reporter = new AdLoadReporter(() -> 10L, false, null, (r, ms, e, ok) -> { }, null);
    private final AdLoadCallback callback = new AdLoadCallback(
            reporter, 0L, "unit", new LoadRequest("source", null, null), null, null, null);

    private int failWith(Throwable t) {
        callback.onFailure(t);
        return reporter.lastCode;
    }

    @Test
    public void failuresReportTheirCodes() {
        // Timeout gives 2, AdapterException 3 and IllegalStateException 6.
        assertEquals(2, failWith(new TimeoutException()));
        assertEquals(3, failWith(new AdapterException("adapter")));
        assertEquals(6, failWith(new IllegalStateException()));
    }

    @Test
    public void successReportsZero() {
        callback.onSuccess("ad");
        assertEquals(0, reporter.lastCode);
    }
}
