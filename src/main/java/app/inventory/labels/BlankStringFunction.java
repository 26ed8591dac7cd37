/*
 * A one-argument function that ignores its String argument and returns "". A null argument fails
 * the not-null check, and a non-String argument fails the cast. instance is one shared copy built
 * with arity 1.
 */
package app.inventory.labels;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlankStringFunction extends Lambda implements Function1 {
    public static final BlankStringFunction instance = new BlankStringFunction(1);

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((String) value, "it");
        return "";
    }

    public BlankStringFunction(int arity) {
        super(arity);
    }
}
