// Bridge to android.os.LocaleList.forLanguageTags (what AppCompatDelegate.Api24Impl.localeListForLanguageTags calls): name kept because the first-commit importer app/sync2/StartupTask (appcompat 1.6.1 AppCompatDelegate's locale sync, R8-merged) names it.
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
