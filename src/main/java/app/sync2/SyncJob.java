/*
 * Runs one data sync in the given SyncMode and records its outcome in shared preferences.
 * performSync saves the attempt time, logs in, and uploads stocks and the stock history queue. For
 * any mode other than UPLOAD_ONLY it also fetches the function preference and syncs every other
 * model and repository, then marks the initial sync and the download time. Afterwards it resets or
 * raises the serial failure count, gives a SyncFailure to the callback holder when one is set,
 * downloads pending photos and reports failures other than IOException to Crashlytics. The static
 * helpers read and write the sync-state keys.
 */
package app.sync2;

import app.binding.AccountManager;

import api.ApiClient;
import api.ApiRequestHelper;

import app.device.AppUtils;
import app.dispatch4.Dispatcher;

import preferences.AppPreferences;

import extras.ExtraDataSync;

import inventory.sync.ConfigRepository;
import inventory.sync.DataRepository;
import inventory.sync.DatabaseRepository;
import inventory.sync.SettingsRepository;
import inventory.sync.SyncRunner;


import app.billing2.ActivityHolder;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.contentprovider.InventoryProvider;
import com.norvirix.twics.inventorymanager.model.Category;
import com.norvirix.twics.inventorymanager.model.InventoriesSet;
import com.norvirix.twics.inventorymanager.model.InventoriesSetItem;
import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.model.InventoryObject;
import com.norvirix.twics.inventorymanager.model.Place;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.StockHistoryQueue;
import com.norvirix.twics.inventorymanager.model.Unit;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Response;

public final class SyncJob implements Runnable {
    /**
     * Set true by SyncManager only for jobs built from FOREGROUND requests.
     */
    public final boolean fromForeground;
    public final Context context;
    public final SyncMode mode;

    public final Dispatcher callback;
    public final ActivityHolder result;
    /**
     * Starts empty for each job, is passed to every sync step that takes a list, and ends up in
     * the SyncFailure handed to the callback holder.
     */
    public final ArrayList pendingItems;

    public SyncJob(final Context context, final SyncMode mode, final Dispatcher callback, final ActivityHolder result,
                   final boolean fromForeground) {
        this.pendingItems= new ArrayList();
        this.context = context;
        this.mode = mode;
        this.callback = callback;
        this.result = result;
        this.fromForeground = fromForeground;
    }

    /**
     * A finished sync ends a run of failures.
     */
    public static void notifySyncFinished(final Context context) {
        final SharedPreferences.Editor edit = AppPreferences.getPreferences(context).edit();
        edit.putInt("SP_KEY_SERIAL_FAIL_SYNC_COUNT", 0);
        edit.apply();
    }

    /**
     * Remembers when data was last downloaded, which the sync settings screen shows.
     */
    public static void notifyFullSyncFinished(final Context context) {
        final SharedPreferences.Editor edit = AppPreferences.getPreferences(context).edit();
        // Stored in seconds since the epoch, the same unit as SP_KEY_LAST_SYNC_TIME.
        edit.putLong("SP_KEY_LAST_SYNC_WITH_DOWNLOAD", AppUtils.currentEpochSeconds());
        edit.apply();
    }

    /**
     * Called by performSync only after a non-upload sync has run every step without an exception.
     */
    public static void markInitialSyncDone(final Context context) {
        final SharedPreferences.Editor edit = AppPreferences.getPreferences(context).edit();
        edit.putBoolean("HAS_INITIAL_SYNC", true);
        edit.apply();
    }

    public static void setForegroundSync(final Context context, final boolean foreground) {
        final SharedPreferences.Editor edit = AppPreferences.getPreferences(context).edit();
        edit.putBoolean("SP_KEY_FOREGROUND_SYNC", foreground);
        edit.apply();
    }

    public static boolean isForegroundSync(final Context context) {
        // Reads false when the key was never written.
        return AppPreferences.getPreferences(context).getBoolean("SP_KEY_FOREGROUND_SYNC", false);
    }

    public static void saveFlag(final Context context, final boolean counted) {
        final SharedPreferences preferences = AppPreferences.getPreferences(context);
        final SharedPreferences.Editor edit = preferences.edit();
        // With counted true the background count grows by one, for example 3 becomes 4; with false
        // it drops back to 0.
        edit.putInt("SP_KEY_BACKGROUND_SYNC_COUNT", counted ? preferences.getInt("SP_KEY_BACKGROUND_SYNC_COUNT", 0) + 1 : 0);
        edit.apply();
    }

    public static void setRunning(final Context context, final boolean running) {
        final SharedPreferences.Editor edit = AppPreferences.getPreferences(context).edit();
        edit.putBoolean("SP_KEY_SYNC_RUNNING", running);
        edit.apply();
    }

    public static void setLoggedIn(final Context context, final boolean loggedIn) {
        final SharedPreferences.Editor edit = AppPreferences.getPreferences(context).edit();
        edit.putBoolean("SP_KEY_SYNC_LOGGED_IN", loggedIn);
        // Logging out also clears the background count and the running flag in the same edit, so
        // one apply writes all three keys together.
        if (!loggedIn) {
            edit.putInt("SP_KEY_BACKGROUND_SYNC_COUNT", 0);
            edit.putBoolean("SP_KEY_SYNC_RUNNING", false);
        }
        edit.apply();
    }

    /**
     * Returns null on success or the caught exception of a listed type. Any other Throwable marks
     * the sync incomplete and propagates, skipping the callback, photo download and Crashlytics
     * steps below.
     */
    public final Exception performSync() {
        final ArrayList items = this.pendingItems;
        final SyncMode mode = this.mode;
        final Context context = this.context;
        final SharedPreferences.Editor edit = AppPreferences.getPreferences(context).edit();
        // Written before any work, so the time reflects every attempt, failed ones included.
        edit.putLong("SP_KEY_LAST_SYNC_TIME", AppUtils.currentEpochSeconds());
        edit.apply();
        Exception failure;
        // On success the lines after the try break out of syncFinished with failure null; a listed
        // exception breaks out of syncFailed to the lines that set failure to caught.
        syncFinished: {
            Exception caught;
            syncFailed: {
                try {
                    try {
                        final AccountManager loginState = new AccountManager(context);
                        // Login comes first, so an account problem such as NoValidAccountException
                        // ends the sync before any data is sent.
                        loginState.login();
                        // Upload-only sync sends stocks and, with edit authority, the history
                        // queue, and leaves HAS_INITIAL_SYNC and the download time untouched.
                        if (mode == SyncMode.UPLOAD_ONLY) {
                            Stock.syncUploadOnly(context, items);
                            if (loginState.hasEditAuthority()) {
                                StockHistoryQueue.sync(context);
                            }
                        } else {
                            // Fetched before any model sync, so an IOException here stops the
                            // whole non-upload sync.
                            this.fetchFunctionPreference();
                            // The boolean passed here and to the repositories below is true for
                            // INCREMENTAL and false for any other mode such as ENTIRE.
                            Stock.sync(context, mode == SyncMode.INCREMENTAL, items);
                            if (loginState.hasEditAuthority()) {
                                StockHistoryQueue.sync(context);
                            }
                            // The stocks' attachments added on this device (unsynced rows of the
                            // attachment table) go up once their stocks are on the server.
                            app.dispatch6.SharedPrefs.uploadAttachments(context);
                            Unit.sync(context, items);
                            Category.sync(context, items);
                            Place.sync(context);
                            InventoriesSet.sync(context);
                            InventoriesSetItem.sync(context);
                            InventoryAttribute.sync(context, items);
                            ExtraDataSync.sync(context);


                            SettingsRepository.start(context, mode == SyncMode.INCREMENTAL);
                            DatabaseRepository.start(context, mode == SyncMode.INCREMENTAL);
                            ConfigRepository.start(context, mode == SyncMode.INCREMENTAL);
                            DataRepository.syncAll(context, mode == SyncMode.INCREMENTAL);
                            SyncRunner.sync(context, mode == SyncMode.INCREMENTAL);

                            // Reached only when every step above returned normally.
                            markInitialSyncDone(context);
                            notifyFullSyncFinished(context);
                        }
                        notifySyncFinished(context);
                        final SharedPreferences.Editor edit3 = AppPreferences.getPreferences(context).edit();
                        // 0 is the ordinal of NONE, so after a success no failed mode is recorded.
                        edit3.putInt("SP_KEY_LAST_FAIL_SYNC_MODE", 0);
                        edit3.apply();
                    } catch (IllegalStateException | InventoryProvider.DatabaseNotConnectedException | IOException | JSONException | AccountManager.NoValidAccountException | InstantiationException | IllegalAccessException | AccountManager.UserIdChangedException | AccountManager.ServerMessageException ex2) {
                        caught = ex2;
                        final int failCount = AppPreferences.getPreferences(context).getInt("SP_KEY_SERIAL_FAIL_SYNC_COUNT", 0);
                        final SharedPreferences.Editor edit2 = AppPreferences.getPreferences(context).edit();
                        edit2.putInt("SP_KEY_SERIAL_FAIL_SYNC_COUNT", failCount + 1);
                        edit2.apply();
                        final SharedPreferences.Editor edit4 = AppPreferences.getPreferences(context).edit();
                        edit4.putInt("SP_KEY_LAST_FAIL_SYNC_MODE", mode.ordinal());
                        edit4.apply();
                        break syncFailed;
                    }
                } catch (Throwable unexpected) {
                    final SharedPreferences.Editor edit6 = AppPreferences.getPreferences(context).edit();
                    edit6.putBoolean("SP_KEY_INCOMPLETE_LAST_SYNC", true);
                    edit6.apply();
                    throw unexpected;
                }
                final SharedPreferences.Editor edit5 = AppPreferences.getPreferences(context).edit();
                edit5.putBoolean("SP_KEY_INCOMPLETE_LAST_SYNC", false);
                edit5.apply();
                failure = null;
                break syncFinished;
            }
            // A failure of a listed type still counts as a complete run, so the incomplete flag is
            // cleared just as on success.
            final SharedPreferences.Editor edit7 = AppPreferences.getPreferences(context).edit();
            edit7.putBoolean("SP_KEY_INCOMPLETE_LAST_SYNC", false);
            edit7.apply();
            failure = caught;
        }
        Dispatcher callback = this.callback;
        // Both are set only for FOREGROUND jobs from SyncManager; the holder's target receives the
        // outcome before releaseResources is called on the dispatcher.
        if (callback != null) {
            final ActivityHolder result = this.result;
            if (result != null) {
                result.target = new SyncFailure(failure, items);
                callback.releaseResources();
            }
        }
        // Runs after every sync that either succeeded or failed with a listed exception.
        Stock.downloadNotDownloadedPhotos(context);
        // Occasionally purge old deleted stocks after a successful sync.
        if (failure == null && Math.random() > 0.99) {
            Stock.deleteOldDeletedStocks(context);
        }
        // IOException and its subclasses are not sent to Crashlytics; every other caught failure
        // is.
        if (failure != null && !(failure instanceof IOException)) {
            FirebaseCrashlytics.getInstance().recordException(failure);
        }
        return failure;
    }

    /**
     * Runs the request synchronously on the calling thread and calls checkResponse before reading
     * the body. The value is saved with commit, which writes before returning, unlike the apply
     * calls elsewhere.
     */
    public final void fetchFunctionPreference() throws IOException {
        final Response<ResponseBody> Response = ApiClient.create("").getFunctionPreference().execute();
        ApiRequestHelper.checkResponse(Response);
        final String value = Response.body().string();
        AppPreferences.getPreferences(this.context).edit().putString("SP_KEY_FUNCTION_PREFERENCE", value).commit();
    }

    @Override
    public final void run() {
        // The returned failure is dropped here; callers of run see the outcome only through the
        // preferences and the callback holder.
        this.performSync();
    }
}
