// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/SharedPrefs uses (the R8 outline class app/worker/ActivityUtils (excluded as a WorkManager copy): the login checks bridged to inventorymanager.ui.util.ActivityUtils, and kotlin-reflect findKotlinClass over the SharedPrefs class finder). Only members used.
package app.worker;

import android.app.Activity;
import android.content.Context;

import app.dispatch6.SharedPrefs;
import app.dispatch6.TaggedValue;

/** Login checks and the class lookup of the class finder. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static boolean isNotLoggedIn(Context context) {
        return inventorymanager.ui.util.ActivityUtils.isNotLoggedIn(context);
    }

    public static void showMessageDialog(Activity activity) {
        inventorymanager.ui.util.ActivityUtils.showMessageDialog(activity);
    }

    /** The Kotlin class the finder finds for the class id, or null. */
    public static nc.b_2 findClassData(SharedPrefs finder, kotlin.reflect.jvm.internal.impl.name.ClassId classId, Object version) {
        final TaggedValue found = finder.findKotlinClass(classId, ((Gc.f_2) version).version);
        return found == null ? null : (nc.b_2) found.value;
    }
}
