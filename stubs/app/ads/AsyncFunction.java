package app.ads;

/** Stand-in for the ads SDK's async function (a type CommonUtil.transformAsync takes): turns a value into a result. */
public interface AsyncFunction {
    AsyncResult apply(Object input) throws Exception;
}
