/*
 * A stateless one-argument Kotlin lambda, shared through INSTANCE, that maps an ic.k_2 to its
 * k_3() result and rejects a null argument before calling it.
 */
package app.visibility;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DescriptorMemberMapper extends Lambda implements Function1 {
    public static final DescriptorMemberMapper INSTANCE = new DescriptorMemberMapper(1);

    @Override
    public final Object invoke(Object member) {
        ic.k_2 it = (ic.k_2) member;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.k_3();
    }

    public DescriptorMemberMapper(int i) {
        super(i);
    }
}
