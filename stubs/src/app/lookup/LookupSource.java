// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (kotlin-reflect's Java class resolution, RuntimeModuleData/ReflectJavaClass internals under R8 names). Only members used.
package app.lookup;

/** Where a lookup comes from. */
public enum LookupSource {
    FROM_JAVA_LOADER, FROM_REFLECTION, NO_LOCATION_SPECIFIED
}
