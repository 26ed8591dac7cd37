// Bridge to com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions (play-services-basement 18.4.0, in the build),
// whose members carry R8 names (zza, zzb): name kept because the first-commit app/inventory/beacon/DeleteAction implements it under
// the names below; it extends the real interface and hands the real calls on to them.
package app.modules;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/** The installed versions of a dynamically loaded module. */
public interface VersionLookup extends DynamiteModule.VersionPolicy.IVersions {
    /** The version Google Play services offers (0 when none). */
    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);

    /** The version bundled in the app (0 when none). */
    int getLocalVersion(Context context, String moduleId);

    @Override
    default int zza(Context context, String moduleId) {
        return getLocalVersion(context, moduleId);
    }

    @Override
    default int zzb(Context context, String moduleId, boolean forceStaging) {
        return getRemoteVersion(context, moduleId, forceStaging);
    }
}
