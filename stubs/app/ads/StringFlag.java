package app.ads;

/** Stand-in for the ads SDK's string-valued flag. */
public final class StringFlag extends Flag {
    public StringFlag(String name, String defaultValue) {
        super(name, defaultValue);
    }
}
