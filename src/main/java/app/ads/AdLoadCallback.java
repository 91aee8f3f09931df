/*
 * Turns one ad load's outcome into reports, timed from the start time given at construction. Each
 * path takes elapsed milliseconds from the reporter's clock and reports a status code. It tells
 * the detailed listener when detailed reporting is on, and ends with the completion listener.
 * Success sends status 0 and no error; failure sends a mapped code, may submit signals, and passes
 * on an AdErrorInfo.
 */
package app.ads;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

public final class AdLoadCallback implements LoadCallback {
    public final AdLoadReporter owner;
    public final long startTime;
    public final String adUnitId;
    public final LoadRequest request;
    public final LoadResponse response;
    public final SignalBuilder signals;
    public final LoadSlot adSlot;

    public AdLoadCallback(
            AdLoadReporter owner,
            long startTime,
            String adUnitId,
            LoadRequest request,
            LoadResponse response,
            SignalBuilder signals,
            LoadSlot adSlot
    ) {
        this.owner = owner;
        this.startTime = startTime;
        this.adUnitId = adUnitId;
        this.request = request;
        this.response = response;
        this.signals = signals;
        this.adSlot = adSlot;
    }

    @Override
    public final void onSuccess(Object value) {
        AdLoadReporter reporter = this.owner;
        long elapsedMs = reporter.clock.now() - this.startTime;

        // Status 0 marks success; failures use codes 1 to 6.
        AdLoadReporter.report(reporter, adUnitId, 0, elapsedMs, request.sourceName);
        if (reporter.detailedReporting) {
            reporter.listener.onResult(response, request, 0, null, elapsedMs);
        }
        reporter.completionListener.onComplete(request, elapsedMs, null, true);
    }

    @Override
    public final void onFailure(Throwable t) {
        AdLoadReporter reporter = this.owner;
        long elapsedMs = reporter.clock.now() - this.startTime;

        // The checks run in order and the first match wins. An InternalAdException gives 1 only
        // when its mapped error code is 3; otherwise it falls through to 6, like any unlisted
        // throwable.
        int errorCode;
        if (t instanceof TimeoutException) {
            errorCode = 2;
        } else if (t instanceof AdapterException) {
            errorCode = 3;
        } else if (t instanceof CancellationException) {
            errorCode = 4;
        } else if (t instanceof ConfigException) {
            errorCode = 5;
        } else if (t instanceof InternalAdException && ErrorMapper.toError(t).code == 3) {
            errorCode = 1;
        } else {
            errorCode = 6;
        }

        AdLoadReporter.report(reporter, adUnitId, errorCode, elapsedMs, request.sourceName);

        if (reporter.detailedReporting) {
            // Throwables that are not AdLoadException reach the listener with a null cause.
            AdLoadException cause = (t instanceof AdLoadException) ? (AdLoadException) t : null;
            reporter.listener.onResult(response, request, errorCode, cause, elapsedMs);
        }

        if (((Boolean) client.ClientConfig.instance.flags.get(Flags.signalReportingEnabled)).booleanValue()) {
            reporter.signalSink.submit(signals.build(adSlot, request, request.extras));
        }

        client.AdErrorInfo error = ErrorMapper.toError(t);

        int code = error.code;
        // For mapped codes 3 and 0, a cause from another domain is rewrapped as AdLoadException
        // code 13 and mapped again; a null cause keeps the original error.
        if (code == 3 || code == 0) {
            client.AdErrorInfo cause = error.cause;
            if (cause != null && !cause.domain.equals("com.google.android.gms.ads")) {
                error = ErrorMapper.toError(new AdLoadException(13, error.cause));
            }
        }

        reporter.completionListener.onComplete(request, elapsedMs, error, false);
    }
}
