// Bridge to com.google.android.gms.dynamite.DynamiteModule's version reads (play-services-basement 18.4.0, in the build): name
// kept because the first-commit caller app/inventory/beacon/DeleteAction calls it. The local version is DynamiteModule.getLocalVersion
// (the module's bundled descriptor class); the remote one is DynamiteModule.zza (getRemoteVersion with the force-staging flag), which
// asks Google Play services' module provider and gets 0 here, where no Play services runs.
package app.modules;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/** Versions of dynamically loaded modules. */
public final class ModuleVersions {
    private ModuleVersions() {
    }

    /** The version Google Play services offers (0 when none). */
    public static int remoteVersion(Context context, String moduleId, boolean forceStaging) {
        return DynamiteModule.zza(context, moduleId, forceStaging);
    }

    /** The version of the module bundled in the app (0 when the app holds no descriptor for it). */
    public static int localVersion(Context context, String moduleId) {
        return DynamiteModule.getLocalVersion(context, moduleId);
    }
}
