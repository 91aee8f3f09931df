package app.ads;

/** Stand-in for the ads SDK's listener callback: hands success or failure to its two listeners. */
public final class ListenerCallback implements LoadCallback {
    public final SuccessListener success;
    public final FailureListener failure;

    public ListenerCallback(SuccessListener success, FailureListener failure) {
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void onSuccess(Object value) {
        success.onSuccess(value);
    }

    @Override
    public void onFailure(Throwable t) {
        failure.onFailure(t);
    }
}
