// Bridge to kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor (wraps a real descriptor): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (resolveClassDescriptor, kotlin-reflect's JavaDescriptorResolver.resolveClass R8-merged) names it.
package app.descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

/** A classifier (class or type alias) descriptor: the real one. */
public class ClassifierSpec {
    public final ClassifierDescriptor descriptor;

    public ClassifierSpec(ClassifierDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /** The bridge of a real descriptor: a ClassDescriptorSpec for a class descriptor; null for null. */
    public static ClassifierSpec of(ClassifierDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }
        return descriptor instanceof ClassDescriptor ? new ClassDescriptorSpec((ClassDescriptor) descriptor) : new ClassifierSpec(descriptor);
    }
}
