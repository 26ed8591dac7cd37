// Stand-in for Play services' DynamiteModule version reads (play-services-basement, not served by Maven Central) under the
// name the merged app/inventory/beacon/DeleteAction calls. No Google Play services runs here, so no module is offered
// remotely; the local version is read from the module's bundled descriptor class as DynamiteModule does.
package app.modules;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;

/** Versions of dynamically loaded modules. */
public final class ModuleVersions {
    private static final String TAG = "DynamiteModule";

    private ModuleVersions() {
    }

    /** The version Google Play services offers: always 0, there is no Play services provider. */
    public static int remoteVersion(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }

    /**
     * The version of the module bundled in the app: MODULE_VERSION of
     * com.google.android.gms.dynamite.descriptors.&lt;moduleId&gt;.ModuleDescriptor, or 0 when the app holds no
     * descriptor for it or the descriptor names another module.
     */
    public static int localVersion(Context context, String moduleId) {
        try {
            ClassLoader loader = context.getApplicationContext().getClassLoader();
            Class<?> descriptor = loader.loadClass("com.google.android.gms.dynamite.descriptors." + moduleId + ".ModuleDescriptor");
            Field id = descriptor.getDeclaredField("MODULE_ID");
            Field version = descriptor.getDeclaredField("MODULE_VERSION");
            if (!moduleId.equals(id.get(null))) {
                Log.e(TAG, "Module descriptor id '" + id.get(null) + "' didn't match expected id '" + moduleId + "'");
                return 0;
            }
            return version.getInt(null);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "Local module descriptor class for " + moduleId + " not found.");
            return 0;
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Failed to load module descriptor class: " + e.getMessage());
            return 0;
        }
    }
}
