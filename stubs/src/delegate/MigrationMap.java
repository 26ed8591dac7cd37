// Bridge to androidx.appcompat.app.AppCompatDelegate's static locale state (private sActivityDelegates and sRequestedAppLocales, read by reflection): name kept because the first-commit importer app/sync2/StartupTask (appcompat 1.6.1 AppCompatDelegate's locale sync, R8-merged) names it.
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
