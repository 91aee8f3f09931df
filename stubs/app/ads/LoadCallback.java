package app.ads;

/** Stand-in for the ads SDK's future callback: success with the value or failure with the throwable. */
public interface LoadCallback {
    void onSuccess(Object value);

    void onFailure(Throwable t);
}
