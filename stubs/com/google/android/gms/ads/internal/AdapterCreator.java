// Stand-in for the ads SDK's mediation adapter creator; there are no adapters here.
package com.google.android.gms.ads.internal;

public final class AdapterCreator {
}
