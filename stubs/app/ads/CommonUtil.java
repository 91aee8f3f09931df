package app.ads;

import java.util.HexFormat;
import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's future and hex helpers: only the members app/ads calls. */
public final class CommonUtil {
    /** Calls callback on executor when result completes: onSuccess with its value or onFailure with its failure. */
    public static void addCallback(AsyncResult result, LoadCallback callback, Executor executor) {
        AsyncResultBase base = (AsyncResultBase) result;
        base.addListener(() -> {
            if (base.failure != null) {
                callback.onFailure(base.failure);
            } else {
                callback.onSuccess(base.value);
            }
        }, executor);
    }

    /** A result already complete with value. */
    public static AsyncResult immediateResult(Object value) {
        SettableResult result = new SettableResult();
        result.set(value);
        return result;
    }

    /** Chains: applies function on executor to input's value, and completes as the result it returns; fails if either fails. */
    public static AsyncResult transformAsync(AsyncResult input, AsyncFunction function, Executor executor) {
        SettableResult out = new SettableResult();
        addCallback(input, new ListenerCallback(value -> {
            try {
                addCallback(function.apply(value), new ListenerCallback(out::set, out::setException), AdExecutors.sameThread);
            } catch (Exception e) {
                out.setException(e);
            }
        }, out::setException), executor);
        return out;
    }

    /** Lower-case hex, two digits a byte. */
    public static String toHex(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }
}
