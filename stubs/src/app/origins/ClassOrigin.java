// Bridge to kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind (each value wraps the real constant): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (resolveClassDescriptor, kotlin-reflect's JavaDescriptorResolver.resolveClass R8-merged) names it.
package app.origins;

import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind;

/** Where a class comes from: the real LightClassOriginKind. */
public final class ClassOrigin {
    public static final ClassOrigin[] $VALUES = values();
    public final LightClassOriginKind kind;
    public final String name;

    private ClassOrigin(LightClassOriginKind kind) {
        this.kind = kind;
        this.name = kind.name();
    }

    private static ClassOrigin[] values() {
        final LightClassOriginKind[] kinds = LightClassOriginKind.values();
        final ClassOrigin[] origins = new ClassOrigin[kinds.length];
        for (int i = 0; i < kinds.length; i++) {
            origins[i] = new ClassOrigin(kinds[i]);
        }
        return origins;
    }
}
