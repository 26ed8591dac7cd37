// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (kotlin-reflect's Java class resolution, RuntimeModuleData/ReflectJavaClass internals under R8 names). Only members used.
package app.origins;

/** Where a class comes from. */
public final class ClassOrigin {
    public static final ClassOrigin[] $VALUES = { new ClassOrigin("BINARY"), new ClassOrigin("SOURCE") };

    public final String name;

    private ClassOrigin(String name) {
        this.name = name;
    }
}
