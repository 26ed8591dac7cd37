// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (kotlin-reflect's Java class resolution, RuntimeModuleData/ReflectJavaClass internals under R8 names). Only members used.
package app.packages;

import app.names.QualifiedName;

import java.util.List;

/** Gives the package fragments of a package name. */
public interface PackageFragmentSource {
    List<?> getPackageFragments(QualifiedName name);
}
