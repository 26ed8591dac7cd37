/*
 * Runs one startup step selected by mode. Mode 0 reschedules sync work, mode 1 hands mode 2 to a
 * new one-thread executor, and mode 2 writes the default summaries. Any other mode runs on API 33
 * and later: if the app has no locales yet, it copies locales saved by LocaleStorage into the
 * platform locale service. It then enables a marker component so this copy happens once.
 * MigrationMap.localesSynced is set at the end on every API level.
 */
package app.sync2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import collection.TrackedSet;
import collection.TrackedSetIterator;

import com.norvirix.twics.inventorymanager.service.SynchronizationService;

import delegate.LoadReceivingDetailsCoroutine;
import delegate.LocaleServiceHelper;
import delegate.MigrationMap;

import executors.TaskRunner;

import locales.LocaleSet;
import locales.PlatformLocaleSet;

import storage.LocaleStorage;

import summaries.SummariesConverter;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    public final int mode;
    public final Context context;

    public StartupTask(Context anchor, int way) {
        mode = way;
        context = anchor;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> SynchronizationService.rescheduleSyncWork(context);
            case 1 -> {
                // Core size 0 with keep-alive 0 lets the single worker thread end as soon as its
                // queue is empty, so mode 2 runs once off the calling thread without leaving a
                // thread behind.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
                executor.execute(new StartupTask(context, 2));
            }
            case 2 -> {
                TaskRunner Config = new TaskRunner(0);
                SummariesConverter.write(context, Config, SummariesConverter.DEFAULT, false);
            }
            default -> {
                if (Build.VERSION.SDK_INT >= 33) {
                    Context Context = this.context;
                    ComponentName componentName =
                            new ComponentName(Context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    PackageManager packageManager = Context.getPackageManager();
                    // A setting of 1 is COMPONENT_ENABLED_STATE_ENABLED; once the component is
                    // enabled below, later runs skip the whole migration.
                    if (packageManager.getComponentEnabledSetting(componentName) != 1) {
                        LocaleSet currentLocales;
                        if (Build.VERSION.SDK_INT >= 33) {
                            TrackedSet activities = MigrationMap.activeDelegates;
                            Iterator iterator = new TrackedSetIterator(activities);
                            Object systemService = null;
                            // Takes the locale service of the first live delegate that has a context.
                            while (true) {
                                if (iterator.hasNext()) {
                                    MigrationMap migrationMap =
                                            (MigrationMap)((WeakReference)iterator.next()).get();
                                    if (migrationMap != null) {
                                        Context c = ((LoadReceivingDetailsCoroutine)migrationMap).context;
                                        if (c != null) {
                                            systemService = c.getSystemService("locale");
                                        } else {
                                            continue;
                                        }
                                    } else {
                                        continue;
                                    }
                                }
                                // When no live delegate with a context was found, or the locale
                                // service lookup returned null, the current locales count as
                                // empty, which lets the stored ones be applied.
                                if (systemService != null) {
                                    LocaleList locales = LocaleServiceHelper.getApplicationLocales(systemService);
                                    currentLocales = new LocaleSet(new PlatformLocaleSet(locales));
                                } else {
                                    currentLocales = LocaleSet.EMPTY;
                                }
                                break;
                            }
                        } else {
                            LocaleSet requestedLocales = MigrationMap.requestedLocales;
                            if (requestedLocales == null) {
                                currentLocales = LocaleSet.EMPTY;
                            } else {
                                currentLocales = requestedLocales;
                            }
                        }
                        // Stored locales are applied only when the platform list is empty, so
                        // locales already set for the app are not overwritten.
                        if (currentLocales.impl.localeList.isEmpty()) {
                            String locales = LocaleStorage.readLocales(Context);
                            Object systemService1 = Context.getSystemService("locale");
                            if (systemService1 != null) {
                                LocaleServiceHelper.setApplicationLocales(systemService1, LocaleList.forLanguageTags(locales));
                            }
                        }
                        // Enables the component with flag 1, DONT_KILL_APP, so the app process is
                        // not stopped; this runs whether or not locales were applied.
                        packageManager.setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every run of this mode, including below API 33 and when the migration was
                // already done.
                MigrationMap.localesSynced = true;
            }
        }
    }
}
