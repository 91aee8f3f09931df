package app.ads;

/** Stand-in for the ads SDK's object factory: create() makes one object. */
public interface ObjectFactory {
    Object create();
}
