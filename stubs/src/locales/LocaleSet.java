// Bridge to androidx.core.os.LocaleListCompat (over a framework LocaleList): name kept because the first-commit importer app/sync2/StartupTask (appcompat 1.6.1 AppCompatDelegate's locale sync, R8-merged) names it.
package locales;

import android.os.LocaleList;
import androidx.core.os.LocaleListCompat;

/** A locale list (androidx.core.os.LocaleListCompat) over its platform list. */
public final class LocaleSet {
    public static final LocaleSet EMPTY = new LocaleSet(new PlatformLocaleSet(LocaleList.getEmptyLocaleList()));

    public final PlatformLocaleSet impl;
    public final LocaleListCompat compat;

    public LocaleSet(PlatformLocaleSet impl) {
        this.impl = impl;
        this.compat = LocaleListCompat.wrap(impl.localeList);
    }
}
