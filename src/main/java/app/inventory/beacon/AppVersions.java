/*
 * Returns the app's versionCode from the package manager as a string. If the package lookup fails,
 * it builds a message from the exception, passes it to logger.b only when Log.isLoggable allows
 * level 6 for logger.a, and returns an empty string.
 */
package app.inventory.beacon;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.internal.k_2;

public abstract class AppVersions {
  public static final k_2 logger = new k_2("CommonUtils", "");

  /**
   * Get the app versionCode, as a string, from the package manager.
   */
  public static String getAppVersionCode(Context context) {
    try {
      PackageManager packageManager = context.getPackageManager();
      String packageName = context.getPackageName();
      return String.valueOf(packageManager.getPackageInfo(packageName, 0).versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      String message = "Exception thrown when trying to get app version ".concat(e.toString());
      if (Log.isLoggable(logger.a, 6)) {
        logger.b(message);
      }
      // Callers get an empty string rather than an exception, so they must treat empty as
      // "unknown".
      return "";
    }
  }
}
