/*
 * Two end-to-end tests of removing a stock's photo. They run against a stub server with the app's
 * real login, sync and screens under Robolectric. Each test first gives the stock a photo through
 * the app's API client and syncs until the device holds it. The first test removes the photo in
 * the editor, runs Sync now, then logs in as a second member. The second test clears the photo on
 * the server and checks that Sync now drops it on the device. The helpers drive screens by taps
 * and poll until each screen is ready.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest;
import com.norvirix.twics.inventorymanager.ui.sync.SyncSettingActivity;

import app.inventory.edit.AttachmentGalleryHolder;
import app.inventory.show.AttachmentListHolder;
import app.sync2.SyncTest;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * A stored stock's photo removed alone in the editor (the image row's delete, then Save), then Sync
 * now: the server no longer holds it, the stock screen shows none, and neither does a second login
 * (another user of the company, whose device data starts empty). Before, the upload told the server
 * nothing and the sync brought the photo back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PhotoRemovedSyncTest {
    /**
     * Owner account whose company holds the stock; both tests log in with it.
     */
    static final String EMAIL = "owner@example.com";

    @Test
    public void removedPhotoStaysRemovedAfterSyncNow() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.setPlanForTest(EMAIL, "standard");
        // A second admin member of the same company, used only for the second login in the first
        // test.
        server.addMember(EMAIL, "member@example.com", "secret2", "Member", "admin");
        String id = GalviDorListTest.addStock(server, EMAIL, "Drill", "5", null);
        // The server is started and the app pointed at it, and a fresh WorkManager and a validated
        // network are set up, all before the first login.
        server.startAndPointApp();
        SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        Context context = RuntimeEnvironment.getApplication();
        try {
            HomeActivity home = logInWithPhoto(context, id);
            InventoryShowActivity show = openShow(home, id);
            assertTrue("the stock screen shows the photo", photoShown(show));

            // The editor (the stock screen's Edit): the image row's delete, its question's Delete, then Save.
            assertTrue(show.binding.getTopAppBar().getMenu().performIdentifierAction(R.id.edit, 0));
            // The Edit menu action starts the editor; nextStarted supplies the intent it started
            // with, so Robolectric builds the activity from that intent.
            InventoryEditActivity edit = Robolectric.buildActivity(InventoryEditActivity.class, StartProgram.nextStarted(show)).setup().get();
            InventoryEditTest.layOut(edit.getWindow().getDecorView());
            RecyclerView form = edit.binding.recyclerView;
            // Only rows that have been laid out have holders, which is why layOut comes first. The
            // loop keeps the last AttachmentGalleryHolder found.
            AttachmentGalleryHolder imageRow = null;
            for (int i = 0; i < form.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = form.findViewHolderForAdapterPosition(i);
                if (row instanceof AttachmentGalleryHolder) imageRow = (AttachmentGalleryHolder) row;
            }
            assertNotNull("the image row", imageRow);
            // Advances the main looper's clock by one second, so tasks queued on it run before the
            // delete tap.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            StartProgram.tapOnScreen(imageRow.binding.deleteButton);
            // The confirmation dialog is looked up by the fragment tag "InventoryEditActivity",
            // and its R.string.exit button is tapped.
            androidx.fragment.app.DialogFragment confirm = (androidx.fragment.app.DialogFragment)
                    edit.getSupportFragmentManager().findFragmentByTag("InventoryEditActivity");
            assertNotNull("the delete asks first", confirm);
            StartProgram.tapText(confirm.getDialog().getWindow().getDecorView(), edit.getString(R.string.exit));
            // Lays the editor out again so the toolbar's Save reflects the removed photo.
            InventoryEditTest.layOut(edit.getWindow().getDecorView());
            View save = edit.findViewById(R.id.action_save);
            assertTrue("Save lights up with the photo removed", save.isEnabled());
            StartProgram.tapOnScreen(save);
            // After the editor closes, the device's photo file must already be gone, before any
            // sync runs.
            InventoryEditTest.waitForFinish(edit);
            assertNull("the device's copy is gone", Stock.get(context, id).getPhotoFile(context));
            // Background work from the save settles before Sync now starts.
            SyncTest.settle();

            syncNow(home);
            assertNull("the server no longer holds the photo", server.inventoryPhoto(EMAIL, id));
            assertNull("the device has no photo after the sync", Stock.get(context, id).getPhotoFile(context));
            assertFalse("the stock screen shows no photo", photoShown(openShow(home, id)));

            // A second login (another user of the company; the app opens its own empty data): no photo.
            StartProgram.openHomeMenu(home);
            StartProgram.pickSheetRow(home, "logout");
            com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.drain(home);
            HomeActivity second = StartProgram.logInToHome("member@example.com", "secret2");
            // The second login's first sync fills its empty data from the server, so a null photo
            // here reflects the server's state.
            SyncTest.firstSync(second);
            SyncTest.settle();
            assertNull("the second login has no photo", Stock.get(context, id).getPhotoFile(context));
            assertFalse("its stock screen shows no photo", photoShown(openShow(second, id)));
        } finally {
            SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * A device that shows the stock's photo, then another device removes it (its upload's empty
     * item_image): this device's Sync now drops the photo too.
     */
    @Test
    public void photoRemovedElsewhereGoesAtSyncNow() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.setPlanForTest(EMAIL, "standard");
        String id = GalviDorListTest.addStock(server, EMAIL, "Drill", "5", null);
        server.startAndPointApp();
        SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        Context context = RuntimeEnvironment.getApplication();
        try {
            HomeActivity home = logInWithPhoto(context, id);
            assertTrue("the stock screen shows the photo", photoShown(openShow(home, id)));

            // Another device's upload of the stock without its photo: inventory[item_image] empty.
            java.util.Map<String, okhttp3.RequestBody> fields = new java.util.HashMap<>();
            fields.put("inventory[item_image]", api.ApiRequestHelper.createTextBody(""));
            assertTrue(api.ApiClient.create("").updateInventory(id, fields, null).execute().isSuccessful());
            // The server must have cleared the photo before this device syncs; otherwise the next
            // check would prove nothing.
            assertNull("the server no longer holds the photo", server.inventoryPhoto(EMAIL, id));

            syncNow(home);
            assertNull("this device drops the photo", Stock.get(context, id).getPhotoFile(context));
            assertFalse("its stock screen shows no photo", photoShown(openShow(home, id)));
        } finally {
            SyncTest.settle();
            server.shutdown();
        }
    }

    /** Home's menu, its Sync row, then Sync now by finger; waits until the sync has finished. */
    private static void syncNow(HomeActivity home) throws Exception {
        // Opens the sync screen from Home's menu sheet row "sync" and builds the activity from the
        // intent that started it.
        StartProgram.openHomeMenu(home);
        StartProgram.pickSheetRow(home, "sync");
        SyncSettingActivity screen = Robolectric.buildActivity(SyncSettingActivity.class, StartProgram.nextStarted(home)).setup().get();
        // Waits until the status fragment found by tag "Aa.h" has its syncStatusChecker set, then
        // taps the sync button.
        GalviDorListTest.waitFor(() -> ((app.sync.SyncStatusFragment) screen.getSupportFragmentManager().findFragmentByTag("Aa.h")).syncStatusChecker != null);
        InventoryEditTest.layOut(screen.getWindow().getDecorView());
        StartProgram.tapOnScreen(screen.findViewById(R.id.sync_button));
        assertNotNull("the sync starts", screen.getSupportFragmentManager().findFragmentByTag("Aa.f"));
        // The sync's work waits on the main looper's clock.
        for (int i = 0; i < 240 && screen.getSupportFragmentManager().findFragmentByTag("Aa.f") != null; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            Thread.sleep(250);
        }
        org.junit.Assert.assertEquals(screen.getString(R.string.success_sync), ShadowToast.getTextOfLatestToast());
        SyncTest.settle();
    }

    /** Home's stock list (its bottom tab), then the stock's row: its screen. */
    private static InventoryShowActivity openShow(HomeActivity home, String id) throws Exception {
        // A click on Home's inventory_list tab starts the list screen, which is built from that
        // intent.
        home.findViewById(R.id.inventory_list).performClick();
        InventoryListActivity list = Robolectric.buildActivity(InventoryListActivity.class, StartProgram.nextStarted(home)).setup().get();
        RecyclerView rows = list.binding.includeList.recyclerView;
        // A one-element array lets the lambda store the row position it finds. The wait repeats
        // until the stock's row exists and a holder is bound for it.
        int[] position = {-1};
        GalviDorListTest.waitFor(() -> {
            position[0] = rowOf(list, id);
            InventoryEditTest.layOut(list.getWindow().getDecorView());
            return position[0] >= 0 && rows.findViewHolderForAdapterPosition(position[0]) != null;
        });
        StartProgram.tapOnScreen(rows.findViewHolderForAdapterPosition(position[0]).itemView);
        return Robolectric.buildActivity(InventoryShowActivity.class, StartProgram.nextStarted(list)).setup().get();
    }

    /**
     * Scans the list adapter's cursor for a common_id equal to id and returns that position. It
     * returns -1 when there is no cursor, the cursor is closed, or nothing matches. The cursor's
     * position is left moved.
     */
    private static int rowOf(InventoryListActivity list, String id) {
        android.database.Cursor cursor = (android.database.Cursor) ((adapter.BaseListAdapter) list.getAdapter()).data;
        for (int i = 0; cursor != null && !cursor.isClosed() && i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            if (id.equals(cursor.getString(cursor.getColumnIndexOrThrow("common_id")))) return i;
        }
        return -1;
    }

    /** Whether the stock screen's card shows a photo: the photo then takes a tap, which opens it. */
    private static boolean photoShown(InventoryShowActivity show) throws Exception {
        // Waits until adapter position 1 of the stock screen is bound as an AttachmentListHolder;
        // a click listener on its photo view counts as a shown photo.
        AttachmentListHolder[] card = new AttachmentListHolder[1];
        GalviDorListTest.waitFor(() -> {
            InventoryEditTest.layOut(show.getWindow().getDecorView());
            RecyclerView.ViewHolder holder = show.binding.recyclerView.findViewHolderForAdapterPosition(1);
            card[0] = holder instanceof AttachmentListHolder ? (AttachmentListHolder) holder : null;
            return card[0] != null;
        });
        return card[0].binding.photo.hasOnClickListeners();
    }

    /** Logs in after another device gave the stock its photo (the app's own upload), and syncs until this device holds it. */
    private static HomeActivity logInWithPhoto(Context context, String id) throws Exception {
        // Logs in, then uploads PNG bytes as inventory[item_image] named drill.png with no other
        // fields, and runs the first sync. It waits until the device's photo file exists before
        // returning.
        HomeActivity home = StartProgram.logInToHome(EMAIL, "secret1");
        okhttp3.MultipartBody.Part photo = okhttp3.MultipartBody.Part.Companion.createFormData("inventory[item_image]", "drill.png",
                okhttp3.RequestBody.Companion.create(CameraPhotoSaveTest.png(), okhttp3.MediaType.Companion.parse("image/png")));
        assertTrue(api.ApiClient.create("").updateInventory(id, new java.util.HashMap<>(), photo).execute().isSuccessful());
        SyncTest.firstSync(home);
        SyncTest.settle();
        GalviDorListTest.waitFor(() -> Stock.get(context, id).getPhotoFile(context) != null);
        return home;
    }
}
