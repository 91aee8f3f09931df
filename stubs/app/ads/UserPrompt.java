package app.ads;

/** Stand-in for the ads SDK's user prompt: fail(message) ends it as failed. */
public interface UserPrompt {
    void fail(String message);
}
