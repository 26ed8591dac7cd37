// Bridge for app/sync2/StartupTask's library branches (R8 copies of appcompat 1.6.1 AppCompatDelegate
// locale sync and profileinstaller's writer) onto the real libraries; the members used live there as
// private or package-private, so they are reached by reflection or through the public API.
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
