package app.sync2;

import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.validatedNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.utils.SyncScheduler;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase;
import com.norvirix.twics.inventorymanager.model.Category;
import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.model.InventoryTransactionOperation;
import com.norvirix.twics.inventorymanager.model.Place;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.Unit;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The first sync after login: the server holds stocks, categories, units and places; the user
 * logs in from the program's start, home asks for the first sync (HAS_INITIAL_SYNC unset) and its
 * OK starts it through WorkManager (SynchronizationWorker -> SyncJob); afterwards the local store
 * answers the app's own reads with the server's data.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    static final String EMAIL = "sync@example.com";
    static final String PASSWORD = "secret1";
    static final String[] ROOM_FEED_KEYS = {
            "SP_KEY_LAST_INVENTORY_MASTER_SYNC_SERVER_TIME",
            "SP_KEY_LAST_INVENTORY_VARIANT_SYNC_SERVER_TIME",
            "SP_KEY_LAST_INVENTORY_MASTER_VARIANT_SETTING_SYNC_SERVER_TIME",
            "SP_KEY_LAST_INVENTORY_MASTER_VARIANT_SETTING_ITEM_SYNC_SERVER_TIME",
            "SP_KEY_LAST_INVENTORY_VARIANT_SUMMARY_SYNC_SERVER_TIME" };

    @Test
    public void firstSyncFillsTheLocalStore() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.addCategory(EMAIL, "Tools");
        server.addUnit(EMAIL, "box");
        server.addPlace(EMAIL, "Shelf A");
        String bolt = server.addInventory(EMAIL, "Bolt M6", "120", "box", "Tools", "Shelf A", "4901234567894");
        String nut = server.addInventory(EMAIL, "Nut M6", "35", "box", "Tools", "Shelf A", null);
        server.addInventoryAttribute(EMAIL, "Maker", "Text");
        server.addInventoryVariant(EMAIL, bolt, "LOT-1", "100");
        server.addInventoryVariant(EMAIL, bolt, "LOT-2", "20");
        // One row a page, so every since_id paged answer (stocks and the synchronize feeds) pages.
        server.setSyncPageSize(1);
        server.startAndPointApp();
        freshWorkManager();
        validatedNetwork();
        try {
            HomeActivity home = logInToHome(EMAIL, PASSWORD);
            Context context = RuntimeEnvironment.getApplication();
            startFirstSync(home);
            waitFor(() -> AppPreferences.getPreferences(context).getBoolean("HAS_INITIAL_SYNC", false));

            Stock stock = Stock.get(context, bolt);
            assertNotNull(stock);
            assertEquals("Bolt M6", stock.getTitle());
            assertEquals("120", stock.formatQuantityForInput());
            assertEquals("box", stock.getUnit());
            assertEquals("Shelf A", stock.getPlace());
            assertEquals("4901234567894", stock.getCode());
            assertEquals(Arrays.asList("Tools"), stock.getCategory());
            assertEquals("35", Stock.get(context, nut).formatQuantityForInput());
            assertEquals(2, Stock.count(context));
            assertEquals(Arrays.asList("Tools"), Category.getAllName(context));
            assertEquals(Arrays.asList("box"), Unit.getAllName(context));
            assertEquals(new HashSet<>(Arrays.asList("Shelf A")), new HashSet<>(Arrays.asList(Place.getAllValues(context))));
            assertEquals(Arrays.asList("Maker"), InventoryAttribute.getAttributeNameList(context));

            // The Room store: the sync's feeds (launched alongside) store their server times when done.
            for (String key : ROOM_FEED_KEYS) {
                waitFor(() -> AppPreferences.getPreferences(context).contains(key));
                assertTrue(key, AppPreferences.getPreferences(context).getLong(key, -1L) > 0);
            }
            // Room refuses the main thread, so its reads run on a worker thread as the app's do.
            java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> {
                TwicsRoomDatabase db = SyncScheduler.getDatabase(context);
                List<String> codes = new ArrayList<>();
                for (InventoryVariant variant : db.getInventoryVariantDao().findByInventoryId(server.inventoryId(EMAIL, bolt))) {
                    codes.add(variant.getCode() + "=" + variant.getQuantity().stripTrailingZeros().toPlainString());
                }
                Collections.sort(codes);
                assertEquals(Arrays.asList("LOT-1=100", "LOT-2=20"), codes);
                try (Cursor masters = db.query("SELECT title FROM inventory_master WHERE common_id = ?", new Object[] {nut})) {
                    assertTrue(masters.moveToFirst());
                    assertEquals("Nut M6", masters.getString(0));
                }
                return null;
            }).get();
            settle();
        } finally {
            server.shutdown();
        }
    }

    /**
     * A stock changed, one created and one deleted on the device after the first sync are uploaded
     * by the next sync (requested as the edit screen requests it), with their queued histories; a
     * change another device made on the server arrives by the same incremental sync.
     */
    @Test
    public void nextSyncUploadsDeviceChanges() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        String bolt = server.addInventory(EMAIL, "Bolt M6", "120", "box", null, null, null);
        String nut = server.addInventory(EMAIL, "Nut M6", "35", "box", null, null, null);
        String spring = server.addInventory(EMAIL, "Spring", "4", null, null, null, null);
        server.startAndPointApp();
        freshWorkManager();
        validatedNetwork();
        try {
            HomeActivity home = logInToHome(EMAIL, PASSWORD);
            Context context = RuntimeEnvironment.getApplication();
            startFirstSync(home);
            waitFor(() -> AppPreferences.getPreferences(context).getBoolean("HAS_INITIAL_SYNC", false));
            // The first sync's work runs on (its feeds) after the flag; a sync requested meanwhile
            // is skipped (SyncScheduler.runSyncMode), so the next one is asked for once it is done.
            settle();

            Stock.get(context, spring).delete(context);
            Stock stock = Stock.get(context, bolt);
            stock.setQuantity("90");
            stock.saveWithInventoryTransaction(context,
                    InventoryTransactionOperation.initForInventoriesUpdateRelative(stock.getQuantityBefore(), "90"), "used 30");
            Stock washer = Stock.create(context);
            washer.setTitle("Washer");
            washer.setQuantity("7");
            washer.saveWithInventoryTransaction(context, InventoryTransactionOperation.initForInventoriesCreate(), "");
            // Waiting for upload, or already taken up by the sync that the delete above asked for.
            assertTrue(Stock.get(context, bolt).shouldUpload() || "90".equals(server.inventory(EMAIL, bolt).get("quantity")));

            // Meanwhile another device changes a stock on the server.
            server.updateInventory(EMAIL, nut, java.util.Collections.singletonMap("quantity", "12"));

            // Each save above asked for a sync itself (InventoryObject.save); one still running now
            // may have read the server before this change, and this request would be skipped while
            // it runs: it is made once that sync is over.
            settle();
            SyncScheduler.requestSync(context, SyncMode.INCREMENTAL);
            waitFor(() -> "12".equals(Stock.get(context, nut).formatQuantityForInput()));
            waitFor(() -> "90".equals(server.inventory(EMAIL, bolt).get("quantity"))
                    && server.inventory(EMAIL, washer.getCommonId()) != null
                    && "1".equals(server.inventory(EMAIL, spring).get("del_flg")));
            // A queued history goes up once its stock's server change (the upload above) is no newer
            // than a sync's start, in whole seconds (StockHistoryQueue.sync): when that upload lands
            // in a later second than the sync's start (a slower run), the following sync takes it.
            settle();
            if (server.inventoryHistories(EMAIL, bolt).isEmpty()) {
                SyncScheduler.requestSync(context, SyncMode.INCREMENTAL);
            }
            waitFor(() -> !server.inventoryHistories(EMAIL, bolt).isEmpty());
            assertEquals("Washer", server.inventory(EMAIL, washer.getCommonId()).get("title"));
            assertEquals("7", server.inventory(EMAIL, washer.getCommonId()).get("quantity"));
            java.util.Map<String, String> history = server.inventoryHistories(EMAIL, bolt).get(0);
            assertEquals("-30", history.get("quantity_diff"));
            assertEquals("used 30", history.get("memo"));
            // The uploaded rows are synced now and know their server ids.
            waitFor(() -> !Stock.get(context, washer.getCommonId()).shouldUpload());
            assertEquals(server.inventoryId(EMAIL, washer.getCommonId()), Stock.get(context, washer.getCommonId()).getInventoryId());
            settle();
        } finally {
            server.shutdown();
        }
    }

    /**
     * A failed sync is counted (SP_KEY_SERIAL_FAIL_SYNC_COUNT, the failed mode kept) and, failing
     * on the network side, retried by WorkManager after its back-off; the run that succeeds resets
     * the count. The sync is the incremental one home requests on resume.
     */
    @Test
    public void failedSyncIsCountedAndRetried() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        String bolt = server.addInventory(EMAIL, "Bolt M6", "120", "box", null, null, null);
        server.failStockDownloadsForTest(1);
        server.startAndPointApp();
        freshWorkManager();
        validatedNetwork();
        try {
            logInToHome(EMAIL, PASSWORD);
            Context context = RuntimeEnvironment.getApplication();
            // SyncJob writes the count, then the failed mode, each from the worker's thread.
            waitFor(() -> AppPreferences.getPreferences(context).getInt("SP_KEY_SERIAL_FAIL_SYNC_COUNT", 0) == 1
                    && AppPreferences.getPreferences(context).contains("SP_KEY_LAST_FAIL_SYNC_MODE"));
            assertEquals(SyncMode.INCREMENTAL.ordinal(), AppPreferences.getPreferences(context).getInt("SP_KEY_LAST_FAIL_SYNC_MODE", 0));
            assertEquals(null, Stock.get(context, bolt));

            // WorkManager runs the work again after its back-off (30 s by default).
            for (int i = 0; i < 300 && !(AppPreferences.getPreferences(context).getBoolean("HAS_INITIAL_SYNC", false)
                    && AppPreferences.getPreferences(context).getInt("SP_KEY_SERIAL_FAIL_SYNC_COUNT", -1) == 0); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                Thread.sleep(20);
            }
            assertTrue(AppPreferences.getPreferences(context).getBoolean("HAS_INITIAL_SYNC", false));
            assertEquals(0, AppPreferences.getPreferences(context).getInt("SP_KEY_SERIAL_FAIL_SYNC_COUNT", -1));
            assertEquals("Bolt M6", Stock.get(context, bolt).getTitle());
            androidx.work.WorkInfo work = androidx.work.WorkManager.getInstance(context)
                    .getWorkInfosForUniqueWork(SyncMode.INCREMENTAL.toString()).get().get(0);
            assertEquals(2, work.getRunAttemptCount());
            settle();
        } finally {
            server.shutdown();
        }
    }

    // ---- shared helpers ----

    /**
     * The host's part: each Robolectric test is a new start of the program, a new process, whose
     * WorkManager belongs to this test's Application. WorkManager keeps its instance in statics that
     * Robolectric does not reset, so an earlier test's instance (bound to that test's Application
     * and database) is dropped and one is made for this Application, as the process start would.
     */
    public static void freshWorkManager() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        java.lang.reflect.Field lock = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sLock");
        java.lang.reflect.Field defaults = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        java.lang.reflect.Field delegated = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDelegatedInstance");
        lock.setAccessible(true);
        defaults.setAccessible(true);
        delegated.setAccessible(true);
        synchronized (lock.get(null)) {
            androidx.work.impl.WorkManagerImpl current = (androidx.work.impl.WorkManagerImpl) defaults.get(null);
            if (current != null && current.getApplicationContext() == context) {
                return;
            }
            if (current != null) {
                current.cancelAllWork();
            }
            defaults.set(null, null);
            delegated.set(null, null);
        }
        // WorkManager's clock follows the test's (Robolectric's) clock, so a back-off passes when
        // the test lets the time pass (the main looper's idleFor).
        long wallAtStart = System.currentTimeMillis();
        long uptimeAtStart = android.os.SystemClock.uptimeMillis();
        androidx.work.WorkManager.initialize(context, new androidx.work.Configuration.Builder()
                .setClock(() -> wallAtStart + android.os.SystemClock.uptimeMillis() - uptimeAtStart)
                .build());
    }

    /** Home's "sync required" dialog (shown until the first sync is done): its OK starts the sync. */
    static void startFirstSync(HomeActivity home) {
        DialogFragment confirm = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        assertNotNull("home shows the sync-required dialog", confirm);
        Dialog dialog = confirm.getDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home's "sync required" dialog: its OK runs the first sync, which fills the local store. */
    public static void firstSync(HomeActivity home) throws Exception {
        startFirstSync(home);
        Context context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 600 && !AppPreferences.getPreferences(context).getBoolean("HAS_INITIAL_SYNC", false); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("the first sync ran", AppPreferences.getPreferences(context).getBoolean("HAS_INITIAL_SYNC", false));
    }

    /**
     * Waits until no sync work is queued or running for a second, so that no sync of this test
     * runs on into the next one (the next test's server has the same address property).
     */
    public static void settle() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(context);
        int quiet = 0;
        for (int i = 0; i < 600 && quiet < 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            java.util.List<?> active = (java.util.List<?>) SyncScheduler.getWorkInfos(workManager,
                    Arrays.asList(androidx.work.WorkInfo.State.ENQUEUED, androidx.work.WorkInfo.State.RUNNING),
                    SyncMode.getNames()).get();
            quiet = active == null || active.isEmpty() ? quiet + 1 : 0;
            Thread.sleep(100);
        }
    }

    interface Check {
        boolean done() throws Exception;
    }

    static void waitFor(Check check) throws Exception {
        for (int i = 0; i < 600; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (check.done()) return;
            Thread.sleep(100);
        }
        Context context = RuntimeEnvironment.getApplication();
        for (String mode : SyncMode.getNames()) {
            System.out.println("WORK " + mode + " " + androidx.work.WorkManager.getInstance(context).getWorkInfosForUniqueWork(mode).get());
        }
        System.out.println("PREFS " + AppPreferences.getPreferences(context).getAll());
        throw new AssertionError("timed out waiting");
    }
}
