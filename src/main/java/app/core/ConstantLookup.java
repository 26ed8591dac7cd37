/*
 * Two reusable two-argument lookups over a ConstantTables: the first argument is the tables, the
 * second a StatusLambda key, and the result is the matching entry from one of its maps.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConstantLookup extends Lambda implements Function2 {
    public static final ConstantLookup CONSTANTS = new ConstantLookup(2, 0);
    public static final ConstantLookup PROPERTIES = new ConstantLookup(2, 1);
    public final int kind;

    public ConstantLookup(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 (CONSTANTS) reads the fields map, and every other kind, including PROPERTIES,
        // reads the properties map. Both reject null arguments first and return null when the key
        // has no entry.
        switch (this.kind) {
            case 0:
                ConstantTables loadConstantFromProperty = (ConstantTables) obj;
                StatusLambda it = (StatusLambda) obj2;
                Intrinsics.checkNotNullParameter(loadConstantFromProperty, "$this$loadConstantFromProperty");
                Intrinsics.checkNotNullParameter(it, "it");
                return loadConstantFromProperty.fields.get(it);
            default:
                ConstantTables loadConstantFromProperty2 = (ConstantTables) obj;
                StatusLambda it2 = (StatusLambda) obj2;
                Intrinsics.checkNotNullParameter(loadConstantFromProperty2, "$this$loadConstantFromProperty");
                Intrinsics.checkNotNullParameter(it2, "it");
                return loadConstantFromProperty2.properties.get(it2);
        }
    }
}
