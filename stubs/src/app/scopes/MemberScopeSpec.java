// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (kotlin-reflect's Java class resolution, RuntimeModuleData/ReflectJavaClass internals under R8 names). Only members used.
package app.scopes;

import app.descriptors.ClassifierSpec;
import app.lookup.LookupSource;

/** A member scope. */
public interface MemberScopeSpec {
    ClassifierSpec getContributedClassifier(String name, LookupSource location);
}
