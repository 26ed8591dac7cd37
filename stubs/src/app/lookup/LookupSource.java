// Bridge to kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation (each constant carries the real constant of the same name): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (resolveClassDescriptor, kotlin-reflect's JavaDescriptorResolver.resolveClass R8-merged) names it.
package app.lookup;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

/** Where a lookup comes from: the real NoLookupLocation. */
public enum LookupSource {
    FROM_JAVA_LOADER, FROM_REFLECTION, NO_LOCATION_SPECIFIED;

    public final NoLookupLocation location = NoLookupLocation.valueOf(name());
}
