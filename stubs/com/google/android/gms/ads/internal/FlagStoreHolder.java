// Stand-in for the ads SDK's holder of its flag store.
package com.google.android.gms.ads.internal;

public final class FlagStoreHolder {
    public static final FlagStoreHolder instance = new FlagStoreHolder();
    public final FlagStore flags = new FlagStore();

    /** The flag store: each flag gives its default value here. */
    public static final class FlagStore {
        public Object get(AdsFlag flag) {
            return flag.defaultValue;
        }
    }
}
