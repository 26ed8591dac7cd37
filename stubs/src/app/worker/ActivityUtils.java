// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/SharedPrefs uses (the R8 outline class app/worker/ActivityUtils (excluded as a WorkManager copy): the login checks bridged to inventorymanager.ui.util.ActivityUtils). Only members used.
package app.worker;

import android.app.Activity;
import android.content.Context;

/** Login checks. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static boolean isNotLoggedIn(Context context) {
        return inventorymanager.ui.util.ActivityUtils.isNotLoggedIn(context);
    }

    public static void showMessageDialog(Activity activity) {
        inventorymanager.ui.util.ActivityUtils.showMessageDialog(activity);
    }
}
