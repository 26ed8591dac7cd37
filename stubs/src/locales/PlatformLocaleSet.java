// Bridge for app/sync2/StartupTask's library branches (R8 copies of appcompat 1.6.1 AppCompatDelegate
// locale sync and profileinstaller's writer) onto the real libraries; the members used live there as
// private or package-private, so they are reached by reflection or through the public API.
package locales;

import android.os.LocaleList;

/** A framework locale list (androidx.core.os.LocaleListPlatformWrapper). */
public final class PlatformLocaleSet {
    public final LocaleList localeList;

    public PlatformLocaleSet(LocaleList localeList) {
        this.localeList = localeList;
    }
}
