package gauss.elimination.gausselim;

import a2.b_2;

/**
 * Gets the callback when the ads SDK has finished starting up; nothing is done with it.
 */
public final class AdInitListener implements b_2 {

    @Override
    public final void a() {
    }
}
