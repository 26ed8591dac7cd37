// Bridge to kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider (wraps the real provider; getPackageFragments forwards to it): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (resolveClassDescriptor, kotlin-reflect's JavaDescriptorResolver.resolveClass R8-merged) names it.
package app.packages;

import app.javapackages.PackageFragmentSpec;
import app.names.QualifiedName;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import java.util.ArrayList;
import java.util.List;

/** Gives the real package fragments of a package name. */
public class PackageFragmentSource {
    public final LazyJavaPackageFragmentProvider provider;

    public PackageFragmentSource(LazyJavaPackageFragmentProvider provider) {
        this.provider = provider;
    }

    public List<?> getPackageFragments(QualifiedName name) {
        final List<PackageFragmentSpec> fragments = new ArrayList<>();
        for (LazyJavaPackageFragment fragment : provider.getPackageFragments(name.fqName)) {
            fragments.add(new PackageFragmentSpec(fragment));
        }
        return fragments;
    }
}
