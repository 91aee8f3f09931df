// Stand-in for the ads SDK's mediation adapter creator; there are no adapters here.
package b3;

public final class kz {
}
