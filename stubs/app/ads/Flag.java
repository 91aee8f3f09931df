package app.ads;

import client.ClientConfig;

/** Stand-in for the ads SDK's flag (the type of the Flags and DebugFlags fields): a name and a default. */
public class Flag {
    public final String name;
    public final Object defaultValue;

    public Flag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return ClientConfig.instance.flags.get(this);
    }
}
