// Bridge for app/sync2/StartupTask's library branches (R8 copies of appcompat 1.6.1 AppCompatDelegate
// locale sync and profileinstaller's writer) onto the real libraries; the members used live there as
// private or package-private, so they are reached by reflection or through the public API.
package storage;

import android.content.Context;

import java.lang.reflect.Method;

/** The locales appcompat stored for the app (AppLocalesStorageHelper.readLocales); "" when none. */
public final class LocaleStorage {
    private LocaleStorage() {
    }

    public static String readLocales(Context context) {
        try {
            final Method read = Class.forName("androidx.appcompat.app.AppLocalesStorageHelper").getDeclaredMethod("readLocales", Context.class);
            read.setAccessible(true);
            final Object locales = read.invoke(null, context);
            return locales == null ? "" : (String) locales;
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }
}
