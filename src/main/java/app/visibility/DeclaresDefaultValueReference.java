/*
 * A Kotlin function reference to lc.V_2.declaresDefaultValue(), usable wherever a one-argument
 * Function1 is expected. getOwner, getSignature and getName describe the target for Kotlin
 * reflection, and invoke casts its argument and returns the boolean result boxed.
 */
package app.visibility;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class DeclaresDefaultValueReference extends FunctionReference implements Function1 {
    public static final DeclaresDefaultValueReference INSTANCE = new DeclaresDefaultValueReference(1);

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(lc.V_2.class);
    }

    @Override
    public final String getSignature() {
        return "declaresDefaultValue()Z";
    }

    @Override
    public final String getName() {
        return "declaresDefaultValue";
    }

    @Override
    public final Object invoke(Object obj) {
        lc.V_2 p0 = (lc.V_2) obj;
        // A null argument fails here, before the target method is called.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return Boolean.valueOf(p0.declaresDefaultValue());
    }

    public DeclaresDefaultValueReference(int i) {
        // The 1 passed here is the reference's arity, matching Function1.
        super(i);
    }
}
