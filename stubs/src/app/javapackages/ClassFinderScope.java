// Bridge to kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment.findClassifierByJavaClass$descriptors_jvm (wraps the real fragment): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (resolveClassDescriptor, kotlin-reflect's JavaDescriptorResolver.resolveClass R8-merged) names it.
package app.javapackages;

import app.descriptors.ClassDescriptorSpec;
import app.reflect.JavaClassModel;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;

/** Finds classes of a package through the real package fragment. */
public class ClassFinderScope {
    public final LazyJavaPackageFragment fragment;

    public ClassFinderScope(LazyJavaPackageFragment fragment) {
        this.fragment = fragment;
    }

    public ClassDescriptorSpec findClass(String name, JavaClassModel javaClass) {
        final ClassDescriptor descriptor = fragment.findClassifierByJavaClass$descriptors_jvm(javaClass.javaClass);
        return descriptor == null ? null : new ClassDescriptorSpec(descriptor);
    }
}
