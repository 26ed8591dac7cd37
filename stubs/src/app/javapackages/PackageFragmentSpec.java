// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (kotlin-reflect's Java class resolution, RuntimeModuleData/ReflectJavaClass internals under R8 names). Only members used.
package app.javapackages;

/** A package fragment and its member scope. */
public class PackageFragmentSpec {
    /** The fragment's members. */
    public static class Members {
        public ClassFinderScope scope;
    }

    public final Members members = new Members();
}
