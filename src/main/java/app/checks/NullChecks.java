package app.checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics) as R8 outlined them for the
 * merged app/inventory/beacon/DeleteAction; each call goes to the real Intrinsics.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /** A non-null parameter of a Kotlin function: null throws NullPointerException naming it. */
    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** A value the code asserts non-null (!!): null throws NullPointerException. */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** A platform call's result Kotlin treats as non-null: null throws NullPointerException naming the expression. */
    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Kotlin's ==: equal, or both null. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** A lateinit property read before it was set: throws UninitializedPropertyAccessException. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
