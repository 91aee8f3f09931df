package app.ads;

/** Stand-in for the ads SDK's dependency component: makes loader builders. */
public class ComponentFactory {
    public LoaderBuilder newLoaderBuilder() {
        return new LoaderBuilder();
    }
}
