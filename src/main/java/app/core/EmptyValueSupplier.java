/*
 * Zero-argument supplier singleton whose every call returns Kotlin's shared empty list, for places
 * that need a lazily supplied default.
 */
package app.core;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyValueSupplier extends Lambda implements Function0 {

    public static final EmptyValueSupplier INSTANCE = new EmptyValueSupplier(0);

    @Override
    public final Object invoke() {
        return EmptyList.INSTANCE;
    }
    public EmptyValueSupplier(int i5) {
        super(i5);
    }
}
