package app.ads;

/** Stand-in for the ads SDK's exception for a configuration failure. */
public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
