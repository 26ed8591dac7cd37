// Bridge to kotlin.reflect.jvm.internal.impl.name.FqName (wraps the real name; parent() forwards to it): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (resolveClassDescriptor, kotlin-reflect's JavaDescriptorResolver.resolveClass R8-merged) names it.
package app.names;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/** A dotted fully qualified name: the real FqName. */
public final class QualifiedName {
    public final FqName fqName;
    public final String value;

    public QualifiedName(FqName fqName) {
        this.fqName = fqName;
        this.value = fqName.asString();
    }

    public QualifiedName(String value) {
        this(new FqName(value));
    }

    /** The real FqName.parent() (the root name for a top-level name). */
    public QualifiedName parent() {
        return new QualifiedName(fqName.parent());
    }

    @Override
    public String toString() {
        return value;
    }
}
