// Bridge for app/sync2/StartupTask's library branches (R8 copies of appcompat 1.6.1 AppCompatDelegate
// locale sync and profileinstaller's writer) onto the real libraries; the members used live there as
// private or package-private, so they are reached by reflection or through the public API.
package delegate;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.lang.reflect.Field;

import collection.TrackedSet;
import locales.LocaleSet;
import locales.PlatformLocaleSet;

/** AppCompatDelegate's static locale state. */
public class MigrationMap {
    /** The live delegates (AppCompatDelegate.sActivityDelegates). */
    public static final TrackedSet activeDelegates = new TrackedSet((Iterable<?>) read("sActivityDelegates"));

    /** The locales the app asked for (AppCompatDelegate.sRequestedAppLocales); null when none. */
    public static LocaleSet requestedLocales = wrap((LocaleListCompat) read("sRequestedAppLocales"));

    /** Set once the stored locales were synced with the framework. */
    public static boolean localesSynced;

    private static Object read(String name) {
        try {
            final Field field = AppCompatDelegate.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            return name.equals("sActivityDelegates") ? java.util.Collections.emptyList() : null;
        }
    }

    private static LocaleSet wrap(LocaleListCompat locales) {
        if (locales == null) {
            return null;
        }
        return new LocaleSet(new PlatformLocaleSet(android.os.LocaleList.forLanguageTags(locales.toLanguageTags())));
    }
}
