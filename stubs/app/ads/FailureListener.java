package app.ads;

/** Stand-in for the ads SDK's failure listener. */
public interface FailureListener {
    void onFailure(Throwable failure);
}
