// Bridge to kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor (wraps a real descriptor; the inner-classes scope is its getUnsubstitutedInnerClassesScope()): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (resolveClassDescriptor, kotlin-reflect's JavaDescriptorResolver.resolveClass R8-merged) names it.
package app.descriptors;

import app.scopes.MemberScopeSpec;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

/** A real class descriptor. */
public class ClassDescriptorSpec extends ClassifierSpec {
    public final ClassDescriptor classDescriptor;
    public MemberScopeSpec innerClassesScope;

    public ClassDescriptorSpec(ClassDescriptor descriptor) {
        super(descriptor);
        this.classDescriptor = descriptor;
        this.innerClassesScope = new MemberScopeSpec(descriptor.getUnsubstitutedInnerClassesScope());
    }

    public MemberScopeSpec getInnerClassesScope() {
        return innerClassesScope;
    }
}
