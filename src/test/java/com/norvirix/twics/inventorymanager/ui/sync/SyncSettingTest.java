/*
 * Drives the sync screen from login through the home menu and checks its "Sync now" button against
 * a stub server in three cases: a sync that stores the server's stock, a click while a background
 * sync is counted as running, and a sync whose stock download fails. Each test seeds the server,
 * starts it, reaches the screen through openSyncScreen and shuts the server down in a finally
 * block. Results are read from the local Stock store, the latest toast and the AppPreferences keys
 * the sync writes. waitFor advances the main looper's clock between real sleeps, so posted delayed
 * work runs while the test polls.
 */
package com.norvirix.twics.inventorymanager.ui.sync;

import static com.norvirix.twics.inventorymanager.StartProgram.openHomeMenu;
import static com.norvirix.twics.inventorymanager.StartProgram.pickSheetRow;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import app.sync.SyncStatusFragment;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The sync screen from the home menu ("sync" -> SyncSettingActivity): its "Sync now" runs a sync
 * through the bound SynchronizationService (SyncFragment, FOREGROUND) and the screen shows the result.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncSettingTest {

    /**
     * All three tests and openSyncScreen's login use this user, so each test adds it to its server
     * before the app logs in.
     */
    static final String EMAIL = "syncsetting@example.com";
    static final String PASSWORD = "secret1";

    @Test
    public void syncNowFillsTheStoreAndShowsTheResult() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.addUnit(EMAIL, "box");
        String bolt = server.addInventory(EMAIL, "Bolt M6", "120", "box", null, null, null);
        // The try/finally after this call shuts the server down even when an assertion fails.
        server.startAndPointApp();
        try {
            SyncSettingActivity screen = openSyncScreen();
            Context context = RuntimeEnvironment.getApplication();
            TextView status = screen.findViewById(R.id.sync_status_text);
            TextView last = screen.findViewById(R.id.last_sync_text);
            // Before the click the screen shows no last sync and the stock is absent locally, so
            // the later assertions show that the sync made both changes.
            assertEquals(screen.getString(R.string.text_datetime_never), last.getText().toString());
            assertNull(Stock.get(context, bolt));
            // Never synced: the bound service's status says a sync is needed.
            assertEquals(screen.getString(R.string.msg_sync_required), status.getText().toString());

            screen.findViewById(R.id.sync_button).performClick();
            // Both conditions must hold together; the default of -1 makes a missing last-download
            // timestamp count as not done.
            waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("Aa.f") == null
                    && AppPreferences.getPreferences(context).getLong("SP_KEY_LAST_SYNC_WITH_DOWNLOAD", -1L) > 0);

            assertEquals("Bolt M6", Stock.get(context, bolt).getTitle());
            assertEquals("120", Stock.get(context, bolt).formatQuantityForInput());
            assertEquals(screen.getString(R.string.success_sync), ShadowToast.getTextOfLatestToast());
            // Polled rather than read once, so the status may change any time before the waitFor
            // limit.
            waitFor(() -> screen.getString(R.string.msg_up_to_date).contentEquals(status.getText()));
            assertTrue(!screen.getString(R.string.text_datetime_never).contentEquals(last.getText()));
        } finally {
            server.shutdown();
        }
    }

    /** While a background sync runs (SP_KEY_BACKGROUND_SYNC_COUNT above 0) "Sync now" only tells so. */
    @Test
    public void syncNowWaitsForARunningBackgroundSync() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        String bolt = server.addInventory(EMAIL, "Bolt M6", "120", null, null, null, null);
        server.startAndPointApp();
        try {
            SyncSettingActivity screen = openSyncScreen();
            Context context = RuntimeEnvironment.getApplication();
            // commit() writes synchronously, so the count of 1 is stored before the click reads
            // it; a count above 0 marks a background sync as running.
            AppPreferences.getPreferences(context).edit().putInt("SP_KEY_BACKGROUND_SYNC_COUNT", 1).commit();
            screen.findViewById(R.id.sync_button).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screen.getString(2131887229), ShadowToast.getTextOfLatestToast());
            assertNull(screen.getSupportFragmentManager().findFragmentByTag("Aa.f"));
            // Half a second of real time plus an idle gives any sync that did start time to store
            // the stock; the null stock afterwards shows none ran.
            Thread.sleep(500);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertNull(Stock.get(context, bolt));
        } finally {
            server.shutdown();
        }
    }

    /** A sync the server fails (503 on the stock download) ends with the sync error shown and nothing stored. */
    @Test
    public void failedSyncNowShowsTheError() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        String bolt = server.addInventory(EMAIL, "Bolt M6", "120", null, null, null, null);
        // With a fail count of 1, the first stock download the server gets fails.
        server.failStockDownloadsForTest(1);
        server.startAndPointApp();
        try {
            SyncSettingActivity screen = openSyncScreen();
            Context context = RuntimeEnvironment.getApplication();
            screen.findViewById(R.id.sync_button).performClick();
            // After one failed sync the serial fail count is expected to be exactly 1, and the
            // fragment under tag Aa.f must be gone as well.
            waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("Aa.f") == null
                    && AppPreferences.getPreferences(context).getInt("SP_KEY_SERIAL_FAIL_SYNC_COUNT", 0) == 1);
            assertEquals(screen.getString(R.string.err_sync_default), ShadowToast.getTextOfLatestToast());
            assertNull(Stock.get(context, bolt));
            // The last-download key is still absent, since getLong returns its default of -1.
            assertEquals(-1L, AppPreferences.getPreferences(context).getLong("SP_KEY_LAST_SYNC_WITH_DOWNLOAD", -1L));
        } finally {
            server.shutdown();
        }
    }

    // ---- helpers ----

    /** Logs in from the start, opens the home menu (home list footer) and its "sync" entry. */
    static SyncSettingActivity openSyncScreen() throws Exception {
        Intent next = StartProgram.logIn(EMAIL, PASSWORD);
        // Created and started (home's own resume requests a background sync, not this screen's job).
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).create().start().postCreate(null).get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        openHomeMenu(home);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        pickSheetRow(home, "sync");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent open = nextStarted(home);
        assertEquals(SyncSettingActivity.class.getName(), open.getComponent().getClassName());
        SyncSettingActivity screen = Robolectric.buildActivity(SyncSettingActivity.class, open).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The fragment under tag Aa.h is asserted to be the SyncStatusFragment before its checker
        // is awaited.
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("Aa.h") instanceof SyncStatusFragment);
        // The status fragment binds the sync service on start.
        waitFor(() -> ((SyncStatusFragment) screen.getSupportFragmentManager().findFragmentByTag("Aa.h")).syncStatusChecker != null);
        // Advances the looper clock one more second, so work posted with delays up to then runs
        // before the caller reads the screen.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return screen;
    }

    /**
     * Lets the polled conditions throw checked exceptions, which waitFor passes on to the test.
     */
    interface Check {
        boolean done() throws Exception;
    }

    static void waitFor(Check check) throws Exception {
        // 600 rounds of 200 ms looper time and 100 ms real sleep allow up to 120 s of simulated
        // time and about 60 s of real sleep.
        for (int i = 0; i < 600; i++) {
            // The screen's one-second waits (SyncWaitRunnable) run on the test's clock.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            if (check.done()) return;
            Thread.sleep(100);
        }
        // On timeout, the message carries every stored preference, which shows what the sync did
        // write.
        throw new AssertionError("timed out waiting; prefs " + AppPreferences.getPreferences(RuntimeEnvironment.getApplication()).getAll());
    }
}
