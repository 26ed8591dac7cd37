// Bridge to androidx.appcompat.app.AppLocalesStorageHelper.readLocales (package-private, called by reflection): name kept because the first-commit importer app/sync2/StartupTask (appcompat 1.6.1 AppCompatDelegate's locale sync, R8-merged) names it.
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
