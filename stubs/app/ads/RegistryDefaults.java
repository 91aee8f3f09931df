package app.ads;

import java.util.List;

/** Stand-in for the ads SDK's default crypto registry config: latest lists no entries. */
public final class RegistryDefaults {
    public static final RegistryDefaults latest = new RegistryDefaults(List.of());
    private final List<RegistryEntry> entries;

    public RegistryDefaults(List<RegistryEntry> entries) {
        this.entries = entries;
    }

    public List<RegistryEntry> getEntries() {
        return entries;
    }
}
