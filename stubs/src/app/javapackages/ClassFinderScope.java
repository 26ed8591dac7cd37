// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (kotlin-reflect's Java class resolution, RuntimeModuleData/ReflectJavaClass internals under R8 names). Only members used.
package app.javapackages;

import app.descriptors.ClassDescriptorSpec;
import app.reflect.JavaClassModel;

/** Finds classes of a package. */
public interface ClassFinderScope {
    ClassDescriptorSpec findClass(String name, JavaClassModel javaClass);
}
