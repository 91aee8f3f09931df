// Stand-in for the ads SDK's experiment flags choosing the start thread; both off here.
package com.google.android.gms.ads.internal;

public final class ExperimentFlag {
    public static final ExperimentFlag primaryBackgroundStart = new ExperimentFlag(Boolean.FALSE);
    public static final ExperimentFlag secondaryBackgroundStart = new ExperimentFlag(Boolean.FALSE);

    private final Object value;

    public ExperimentFlag(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
