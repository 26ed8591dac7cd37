// Bridge to kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope (wraps a real scope; getContributedClassifier forwards to it): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (resolveClassDescriptor, kotlin-reflect's JavaDescriptorResolver.resolveClass R8-merged) names it.
package app.scopes;

import app.descriptors.ClassifierSpec;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

/** A real member scope. */
public class MemberScopeSpec {
    public final MemberScope scope;

    public MemberScopeSpec(MemberScope scope) {
        this.scope = scope;
    }

    public ClassifierSpec getContributedClassifier(String name, NoLookupLocation location) {
        return ClassifierSpec.of(scope.getContributedClassifier(Name.identifier(name), location));
    }
}
