// Bridge to AppCompatDelegate.Api33Impl (the framework LocaleManager's get/setApplicationLocales, which it calls): name kept because the first-commit importer app/sync2/StartupTask (appcompat 1.6.1 AppCompatDelegate's locale sync, R8-merged) names it.
package delegate;

import android.app.LocaleManager;
import android.os.LocaleList;

/** AppCompatDelegate.Api33Impl: the framework LocaleManager's application locales (API 33+). */
public final class LocaleServiceHelper {
    private LocaleServiceHelper() {
    }

    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
