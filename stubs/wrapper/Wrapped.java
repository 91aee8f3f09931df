package wrapper;

/** Stand-in for the ads SDK's binder-passable object wrapper interface: only the type, as app/ads names it. */
public interface Wrapped {
}
