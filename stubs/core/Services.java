package core;

import util.Utilities;

/** Stand-in for the ads SDK's service registry: only the utilities ValueSupplier reads. */
public final class Services {
    public static final Services instance = new Services();
    public final Utilities utilities = new Utilities();
}
