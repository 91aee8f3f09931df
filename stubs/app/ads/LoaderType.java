package app.ads;

/** Stand-in for the ads SDK's loader types: only the one ValueSupplier names. */
public enum LoaderType {
    PRELOADED_LOADER
}
