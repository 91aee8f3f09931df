package app.ads;

/** Stand-in for the ads SDK's future type; AsyncResultBase is its implementation. */
public interface AsyncResult {

}
