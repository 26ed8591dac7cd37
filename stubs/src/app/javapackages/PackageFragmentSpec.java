// Bridge to kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment (wraps the real fragment; members.scope finds classes in it): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (resolveClassDescriptor, kotlin-reflect's JavaDescriptorResolver.resolveClass R8-merged) names it.
package app.javapackages;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;

/** A real package fragment and its member scope. */
public class PackageFragmentSpec {
    /** The fragment's members. */
    public static class Members {
        public ClassFinderScope scope;
    }

    public final LazyJavaPackageFragment fragment;
    public final Members members = new Members();

    public PackageFragmentSpec(LazyJavaPackageFragment fragment) {
        this.fragment = fragment;
        this.members.scope = new ClassFinderScope(fragment);
    }
}
