/*
 * Finds the public Throwable.addSuppressed(Throwable) method by reflection, once when the class is
 * loaded, and publishes it in a static field for callers to invoke. The static block walks
 * Throwable's public methods and takes the first one with that name and exactly one parameter of
 * type Throwable.
 */
package app.throwable;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableSuppressionLookup {
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        Method addSuppressed = null;
        for (Method method : methods) {
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // A method with zero or several parameters yields null here, so it can never match
                // Throwable.class below.
                Class<?> paramType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                if (Intrinsics.areEqual(paramType, Throwable.class)) {
                    addSuppressed = method;
                    break;
                }
            }
        }
        // Remains null if no method matched, so readers must check before invoking.
        addSuppressedMethod = addSuppressed;
        for (Method method : methods) {
            if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
