// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (kotlin-reflect's Java class resolution, RuntimeModuleData/ReflectJavaClass internals under R8 names). Only members used.
package app.names;

/** A dotted fully qualified name. */
public final class QualifiedName {
    public final String value;

    public QualifiedName(String value) {
        this.value = value;
    }

    /** The name without its last segment ("" for a top-level name). */
    public QualifiedName parent() {
        final int dot = value.lastIndexOf('.');
        return new QualifiedName(dot < 0 ? "" : value.substring(0, dot));
    }

    @Override
    public String toString() {
        return value;
    }
}
