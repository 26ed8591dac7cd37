// Bridge for app/sync2/StartupTask's library branches (R8 copies of appcompat 1.6.1 AppCompatDelegate
// locale sync and profileinstaller's writer) onto the real libraries; the members used live there as
// private or package-private, so they are reached by reflection or through the public API.
package delegate;

import android.os.LocaleList;

/** Locale lists from BCP 47 tags (AppCompatDelegate.Api24Impl.localeListForLanguageTags). */
public final class LocaleTags {
    private LocaleTags() {
    }

    public static LocaleList forLanguageTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
