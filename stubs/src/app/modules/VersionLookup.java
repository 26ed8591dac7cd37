// Stand-in for Play services' DynamiteModule.VersionPolicy.IVersions (play-services-basement, not served by Maven Central)
// under the name the merged app/inventory/beacon/DeleteAction implements: the versions a module policy compares.
package app.modules;

import android.content.Context;

/** The installed versions of a dynamically loaded module. */
public interface VersionLookup {
    /** The version Google Play services offers (0 when none). */
    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);

    /** The version bundled in the app (0 when none). */
    int getLocalVersion(Context context, String moduleId);
}
