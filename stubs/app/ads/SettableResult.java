package app.ads;

import java.util.Objects;

/** Stand-in for the ads SDK's settable future: set succeeds it, setException fails it; only the first call counts. */
public final class SettableResult extends AsyncResultBase {
    public boolean set(Object value) {
        return complete(value, null);
    }

    public boolean setException(Throwable failure) {
        return complete(null, Objects.requireNonNull(failure));
    }
}
