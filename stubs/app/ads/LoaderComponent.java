package app.ads;

import java.util.function.Supplier;

/** Stand-in for the ads SDK's built loader component (the type LoaderBuilder.build returns): its loader provider. */
public final class LoaderComponent {
    public final Supplier<Object> loaderProvider;

    public LoaderComponent(Supplier<Object> loaderProvider) {
        this.loaderProvider = loaderProvider;
    }
}
