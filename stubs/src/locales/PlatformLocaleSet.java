// Bridge to androidx.core.os.LocaleListPlatformWrapper (holds the framework LocaleList): name kept because the first-commit importer app/sync2/StartupTask (appcompat 1.6.1 AppCompatDelegate's locale sync, R8-merged) names it.
package locales;

import android.os.LocaleList;

/** A framework locale list (androidx.core.os.LocaleListPlatformWrapper). */
public final class PlatformLocaleSet {
    public final LocaleList localeList;

    public PlatformLocaleSet(LocaleList localeList) {
        this.localeList = localeList;
    }
}
