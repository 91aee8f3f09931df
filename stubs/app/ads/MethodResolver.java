package app.ads;

import java.lang.reflect.Method;

/** Stand-in for the ads SDK's reflective lookup: a public no-argument method by class and method name, taken as given; null when not found. */
public class MethodResolver {
    public Method findMethod(String className, String methodName) {
        try {
            return Class.forName(className, false, MethodResolver.class.getClassLoader()).getMethod(methodName);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
