// Bridge for app/sync2/StartupTask's library branches (R8 copies of appcompat 1.6.1 AppCompatDelegate
// locale sync and profileinstaller's writer) onto the real libraries; the members used live there as
// private or package-private, so they are reached by reflection or through the public API.
package locales;

import android.os.LocaleList;

/** A locale list (androidx.core.os.LocaleListCompat) over its platform list. */
public final class LocaleSet {
    public static final LocaleSet EMPTY = new LocaleSet(new PlatformLocaleSet(LocaleList.getEmptyLocaleList()));

    public final PlatformLocaleSet impl;

    public LocaleSet(PlatformLocaleSet impl) {
        this.impl = impl;
    }
}
