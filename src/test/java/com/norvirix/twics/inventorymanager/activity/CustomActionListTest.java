/*
 * Drives custom actions end to end through the UI against a stub server, and provides helpers that
 * other tests import: navigation from login to the custom scan screen, the action list, a new
 * action and its step screen; raw SQL reads of the custom_action and custom_action_content tables;
 * and polling. Robolectric only records started activities, so open builds each next screen from
 * the intent the previous one recorded. waitFor idles the main looper and sleeps between checks,
 * because stored rows and the lists showing them update after a delay. Each test resets the static
 * database instance first and shuts its server down in finally.
 */
package com.norvirix.twics.inventorymanager.activity;

import static com.norvirix.twics.inventorymanager.StartProgram.openTileSheet;
import static com.norvirix.twics.inventorymanager.StartProgram.pickSheetRow;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.findListView;
import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.data.entity.CustomAction;
import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;
import com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.custom_action.CustomActionSelectionActivity;

import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.device.AppUtils;
import app.scan.ScanMethod;
import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * Custom actions from the program's start: home's batch tile, its "scan" entry (custom scan, a Full
 * plan function), the custom action choice of the scan screen and its "add" button open the list
 * of custom actions; there an action is created, renamed on its edit screen and given a step that
 * is then deleted, each change stored in the account's Room database and shown by the list.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomActionListTest {

    /** The app's Room instance is a static that outlives a test: each test opens its own file. */
    @org.junit.Before
    public void freshDatabase() {
        TwicsRoomDatabase.Companion.setInstance(null);
    }

    @Test
    public void createEditAndDeleteFromTheScanScreen() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        // Custom scan is a Full plan function, so the account gets its plan before the app logs
        // in.
        server.setPlanForTest("user@example.com", "full_31_d");
        server.startAndPointApp();
        try {
            CustomScanActivity scanScreen = openCustomScan();
            // On this screen the button with this id opens the custom action choice, as the open
            // call below checks by class.
            scanScreen.findViewById(R.id.btn_manage_ignore_list).performClick();
            CustomActionSelectionActivity selection = open(scanScreen, CustomActionSelectionActivity.class);
            selection.findViewById(R.id.addCustomAction).performClick();
            CustomActionListActivity list = open(selection, CustomActionListActivity.class);

            // Create: the add button stores a new unnamed action, and the list shows it.
            list.binding.fabAdd.performClick();
            TwicsRoomDatabase db = AppUtils.getDatabase(list);
            // A null result keeps waitFor polling; the list is returned only once exactly one row
            // is stored.
            List<CustomAction> stored = waitFor(() -> {
                List<CustomAction> rows = actions(db);
                return rows.size() == 1 ? rows : null;
            });
            // null, not an empty string: actions() keeps an SQL NULL name as null.
            assertNull(stored.get(0).name);
            RecyclerView rows = list.binding.recyclerView;
            // RecyclerView creates view holders only in a layout pass, so after the adapter count
            // is right the list is laid out before its first holder is looked up.
            waitFor(() -> rows.getAdapter().getItemCount() == 1 ? true : null);
            layout(rows);
            View row = rows.findViewHolderForAdapterPosition(0).itemView;
            // An unnamed action's row shows the action_none_label text; text() reads the first
            // TextView in the row.
            assertEquals(list.getString(R.string.action_none_label), text(row));
            assertEquals(View.GONE, list.binding.emptyView.getVisibility());

            // Edit: a long press opens the action; its new name is saved and the list follows.
            row.performLongClick();
            CustomActionActivity edit = open(list, CustomActionActivity.class);
            // Waiting for the selected action makes sure the edit screen has loaded the row before
            // its name field is changed.
            waitFor(() -> edit.mViewModel.selectedCustomAction.getValue());
            ((EditText) edit.binding.getTextInputEditActionName()).setText("Count shelf A");
            edit.findViewById(R.id.saveButton).performClick();
            // Polls until the single row carries the new name and returns that name for the
            // comparison.
            assertEquals("Count shelf A", waitFor(() -> {
                List<CustomAction> now = actions(db);
                return now.size() == 1 && "Count shelf A".equals(now.get(0).name) ? now.get(0).name : null;
            }));
            // Layout is repeated inside the probe because the row is rebound only after the
            // adapter gets the renamed action.
            waitFor(() -> {
                layout(rows);
                RecyclerView.ViewHolder h = rows.findViewHolderForAdapterPosition(0);
                return h != null && "Count shelf A".equals(text(h.itemView)) ? true : null;
            });

            // Its steps: one is added on the content screen (target and kind picked from their
            // lists), stored under the action; a long press on it opens it again and deletes it.
            rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
            CustomActionActivity action = open(list, CustomActionActivity.class);
            waitFor(() -> action.mViewModel.selectedCustomAction.getValue());
            assertEquals("Count shelf A", ((EditText) action.binding.getTextInputEditActionName()).getText().toString());
            action.findViewById(R.id.addNewActionButton).performClick();
            CustomActionContentActivity step = open(action, CustomActionContentActivity.class);
            step.findViewById(R.id.target_attribute_button).performClick();
            // Position 3 in the target list and 0 in the type list give quantity and change_value,
            // as the asserts on the stored row below confirm.
            pick(step, CustomActionContentActivity.TAG_TARGET_ATTRIBUTE_SELECTION, 3);
            step.findViewById(R.id.action_type_button).performClick();
            pick(step, CustomActionContentActivity.TAG_ACTION_TYPE_SELECTION, 0);
            step.findViewById(R.id.fab_next).performClick();
            // The id read before the rename still identifies the action, since renaming updates
            // the same row.
            long actionId = stored.get(0).id;
            String[] content = waitFor(() -> {
                List<String[]> now = contents(db);
                return now.size() == 1 ? now.get(0) : null;
            });
            // contents() indexes columns as 0 id, 1 custom_action_id, 2 target_attribute, 3
            // action_type, 4 value_to_set; column 1 ties the step to the action created above.
            assertEquals(String.valueOf(actionId), content[1]);
            assertEquals("quantity", content[2]);
            assertEquals("change_value", content[3]);
            RecyclerView steps = (RecyclerView) action.binding.getContentList();
            waitFor(() -> steps.getAdapter().getItemCount() == 1 ? true : null);
            layout(steps);
            steps.findViewHolderForAdapterPosition(0).itemView.performLongClick();
            CustomActionContentActivity open = open(action, CustomActionContentActivity.class);
            waitFor(() -> open.mViewModel.selectedContent.getValue());
            // On a reopened step this view deletes it, as the wait for an empty table shows.
            open.findViewById(R.id.select_label).performClick();
            waitFor(() -> contents(db).isEmpty() ? true : null);
            // Deleting the only step leaves the action itself stored.
            assertEquals(1, actions(db).size());
            // The action's step list follows the deletion.
            waitFor(() -> steps.getAdapter().getItemCount() == 0 ? true : null);
        } finally {
            server.shutdown();
        }
    }

    /** A step's typed value (Recount to 25) is stored with it, so running the action sets it. */
    @Test
    public void aStepKeepsItsTypedValue() throws Exception {
        StubServer server = startServer();
        try {
            CustomActionContentActivity step = openNewStep();
            step.findViewById(R.id.target_attribute_button).performClick();
            pick(step, CustomActionContentActivity.TAG_TARGET_ATTRIBUTE_SELECTION, 3);
            step.findViewById(R.id.action_type_button).performClick();
            pick(step, CustomActionContentActivity.TAG_ACTION_TYPE_SELECTION, 0);
            ((EditText) step.findViewById(R.id.text_input)).setText("25");
            step.findViewById(R.id.fab_next).performClick();
            TwicsRoomDatabase db = AppUtils.getDatabase(step);
            // Index 4 is value_to_set; the probe returns it once any step row exists.
            assertEquals("25", waitFor(() -> {
                List<String[]> now = contents(db);
                return now.isEmpty() ? null : now.get(0)[4];
            }));
        } finally {
            server.shutdown();
        }
    }

    /**
     * A saved step opened again shows what it does and its value (Recount to 25); Next with
     * nothing changed keeps the stored value.
     */
    @Test
    public void aReopenedStepSavedUnchangedKeepsItsValue() throws Exception {
        StubServer server = startServer();
        try {
            CustomActionActivity action = openNewAction();
            action.findViewById(R.id.addNewActionButton).performClick();
            CustomActionContentActivity step = open(action, CustomActionContentActivity.class);
            step.findViewById(R.id.target_attribute_button).performClick();
            pick(step, CustomActionContentActivity.TAG_TARGET_ATTRIBUTE_SELECTION, 3);
            step.findViewById(R.id.action_type_button).performClick();
            pick(step, CustomActionContentActivity.TAG_ACTION_TYPE_SELECTION, 0);
            // The label the type button shows after the pick is kept, to compare with what the
            // reopened screen shows.
            String recount = ((TextView) step.findViewById(R.id.action_type_button)).getText().toString();
            ((EditText) step.findViewById(R.id.text_input)).setText("25");
            step.findViewById(R.id.fab_next).performClick();
            TwicsRoomDatabase db = AppUtils.getDatabase(step);
            waitFor(() -> contents(db).isEmpty() ? null : true);

            RecyclerView steps = (RecyclerView) action.binding.getContentList();
            waitFor(() -> steps.getAdapter().getItemCount() == 1 ? true : null);
            layout(steps);
            steps.findViewHolderForAdapterPosition(0).itemView.performLongClick();
            CustomActionContentActivity again = open(action, CustomActionContentActivity.class);
            waitFor(() -> again.mViewModel.selectedContent.getValue());
            assertEquals(recount, ((TextView) again.findViewById(R.id.action_type_button)).getText().toString());
            assertEquals("25", ((EditText) again.findViewById(R.id.text_input)).getText().toString());
            again.findViewById(R.id.fab_next).performClick();
            // isFinishing right after the click shows that Next closed the screen.
            assertTrue(again.isFinishing());
            // There is no change to poll for when the value should stay the same, so the loop
            // idles and sleeps about one second (20 × 50 ms) to let any late write land before the
            // check.
            for (int i = 0; i < 20; i++) {
                idle();
                Thread.sleep(50);
            }
            assertEquals("25", contents(db).get(0)[4]);
        } finally {
            server.shutdown();
        }
    }

    /**
     * A step that changes the place: a tap on its value field (no keyboard for places) lists the
     * places; Shelf A picked there is shown and saved as the value.
     */
    @Test
    public void aPlaceStepsValueIsPickedFromThePlaces() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        server.addPlace("user@example.com", "Shelf A");
        server.startAndPointApp();
        // A fresh WorkManager and a validated network are set up before login, since
        // openNewAction(true) runs home's first sync, which brings the places from the server.
        app.sync2.SyncTest.freshWorkManager();
        com.norvirix.twics.inventorymanager.StartProgram.validatedNetwork();
        try {
            CustomActionActivity action = openNewAction(true);
            action.findViewById(R.id.addNewActionButton).performClick();
            CustomActionContentActivity step = open(action, CustomActionContentActivity.class);
            step.findViewById(R.id.target_attribute_button).performClick();
            // Positions come from the same option lists rather than fixed numbers;
            // headMap("change_value").size() counts the keys sorting before change_value, which
            // matches the dialog only if it lists the keys in that sorted order.
            pick(step, CustomActionContentActivity.TAG_TARGET_ATTRIBUTE_SELECTION,
                    CustomActionContent.targetAttributeOptions(step).indexOf("place"));
            step.findViewById(R.id.action_type_button).performClick();
            pick(step, CustomActionContentActivity.TAG_ACTION_TYPE_SELECTION,
                    CustomActionContent.ActionTypeMap.headMap("change_value").size());
            EditText value = step.findViewById(R.id.text_input);
            // A tap on the value field, not typing, opens the place list dialog tagged
            // TAG_CHOOSE_PLACE.
            value.performClick();
            java.util.List<String> places = java.util.Arrays.asList(com.norvirix.twics.inventorymanager.model.Place.getAllValues(step));
            // If Shelf A had not arrived from the server, indexOf gives -1 and the pick cannot
            // reach it.
            pick(step, CustomActionContentActivity.TAG_CHOOSE_PLACE, places.indexOf("Shelf A"));
            assertEquals("Shelf A", value.getText().toString());
            step.findViewById(R.id.fab_next).performClick();
            TwicsRoomDatabase db = AppUtils.getDatabase(step);
            String[] saved = waitFor(() -> {
                List<String[]> now = contents(db);
                return now.isEmpty() ? null : now.get(0);
            });
            assertEquals("place", saved[2]);
            assertEquals("Shelf A", saved[4]);
        } finally {
            // settle runs before shutdown, so it happens while the server is still answering.
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** Next with no target chosen says why it cannot save, and the screen stays. */
    @Test
    public void nextWithNothingChosenSaysWhy() throws Exception {
        StubServer server = startServer();
        try {
            CustomActionContentActivity step = openNewStep();
            step.findViewById(R.id.fab_next).performClick();
            // Showing a dialog fragment is carried out on the main looper, so it is idled before
            // the tag lookup.
            idle();
            androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                    step.getSupportFragmentManager().findFragmentByTag(CustomActionContentActivity.TAG_CANNOT_SAVE);
            assertNotNull("the cannot-save dialog", dialog);
            assertTrue(dialog.getDialog().isShowing());
            assertTrue(!step.isFinishing());
            // Nothing was stored, so the failed Next wrote no partial step.
            assertTrue(contents(AppUtils.getDatabase(step)).isEmpty());
        } finally {
            server.shutdown();
        }
    }

    /**
     * Shared set-up: one user with the Full plan and the app pointed at the started server; the
     * caller must shut it down.
     */
    private static StubServer startServer() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        server.startAndPointApp();
        return server;
    }

    /** From the start to the step screen of a new action: the list's add, its row, add step. */
    static CustomActionContentActivity openNewStep() throws Exception {
        CustomActionActivity action = openNewAction();
        action.findViewById(R.id.addNewActionButton).performClick();
        return open(action, CustomActionContentActivity.class);
    }

    /** From the start to the edit screen of a new action: the list's add and its row. */
    static CustomActionActivity openNewAction() throws Exception {
        // Without the first sync there are no server places, which the tests using this overload
        // do not need.
        return openNewAction(false);
    }

    /** The same, after home's first sync when firstSync. */
    static CustomActionActivity openNewAction(boolean firstSync) throws Exception {
        CustomScanActivity scanScreen = openCustomScan(ScanMethod.EXTERNAL_SCANNER, firstSync);
        scanScreen.findViewById(R.id.btn_manage_ignore_list).performClick();
        CustomActionSelectionActivity selection = open(scanScreen, CustomActionSelectionActivity.class);
        selection.findViewById(R.id.addCustomAction).performClick();
        CustomActionListActivity list = open(selection, CustomActionListActivity.class);
        // The wait for exactly one row assumes the list started empty, which the fresh database of
        // each test provides.
        list.binding.fabAdd.performClick();
        RecyclerView rows = list.binding.recyclerView;
        waitFor(() -> rows.getAdapter().getItemCount() == 1 ? true : null);
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        CustomActionActivity action = open(list, CustomActionActivity.class);
        waitFor(() -> action.mViewModel.selectedCustomAction.getValue());
        return action;
    }

    /**
     * Logged in, home's batch tile and the "scan" entry of its sheet: the custom scan screen (with
     * the keyboard-style external reader as the chosen scanner, so no camera is needed).
     */
    public static CustomScanActivity openCustomScan() throws Exception {
        return openCustomScan(ScanMethod.EXTERNAL_SCANNER);
    }

    /** The same, with the given scan method chosen. */
    public static CustomScanActivity openCustomScan(ScanMethod method) throws Exception {
        return openCustomScan(method, false);
    }

    /** The same, after home's first sync (places and fields from the server) when firstSync. */
    public static CustomScanActivity openCustomScan(ScanMethod method, boolean firstSync) throws Exception {
        // Each call logs in through the UI with this fixed user, so the calling test must have
        // added it to the server.
        HomeActivity home = logInToHome("user@example.com", "secret1");
        if (firstSync) {
            app.sync2.SyncTest.firstSync(home);
        }
        // The scan method is set before the scan screen is opened from the sheet.
        AppPreferences.enableScanMethod(home, method);
        openTileSheet(home, "batch");
        pickSheetRow(home, "scan");
        return open(home, CustomScanActivity.class);
    }

    /** Picks the item at position in the open list dialog of tag. */
    public static void pick(androidx.fragment.app.FragmentActivity activity, String tag, int position) {
        // Idling first lets the dialog shown by the previous click get attached before the lookup
        // by tag.
        idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        // The ListView is searched for in the dialog's window, not in the activity's own layout.
        ListView items = findListView(((androidx.fragment.app.DialogFragment) dialog).getDialog().getWindow().getDecorView());
        // performItemClick needs an item view, so the adapter builds one for position; the id
        // passed is the position too, e.g. 3 clicks item 3 with id 3.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        // Idling again lets the listener's effects, such as a button label change, settle before
        // the caller checks them.
        idle();
    }

    /** The custom_action_content rows: id, action id, target attribute, action type. */
    public static List<String[]> contents(TwicsRoomDatabase db) {
        // Returns five strings per row in column order id, custom_action_id, target_attribute,
        // action_type, value_to_set, ordered by id so index 0 is the oldest; the cursor is closed
        // in finally even if reading throws.
        android.database.Cursor c = db.getOpenHelper().getReadableDatabase().query(
                "SELECT id, custom_action_id, target_attribute, action_type, value_to_set FROM custom_action_content ORDER BY id");
        List<String[]> out = new java.util.ArrayList<>();
        try {
            while (c.moveToNext()) {
                out.add(new String[] {c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)});
            }
        } finally {
            c.close();
        }
        return out;
    }

    public static List<CustomAction> actions(TwicsRoomDatabase db) {
        // The same pattern for custom_action, ordered by id; only id and name are filled in each
        // CustomAction.
        android.database.Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT id, name FROM custom_action ORDER BY id");
        List<CustomAction> out = new java.util.ArrayList<>();
        try {
            while (c.moveToNext()) {
                CustomAction a = new CustomAction();
                a.id = c.getLong(0);
                a.name = c.isNull(1) ? null : c.getString(1);
                out.add(a);
            }
        } finally {
            c.close();
        }
        return out;
    }

    /**
     * Taps home's tile for action: up to 6 times it scrolls the tile to the top, lays the list out
     * and looks for its holder. seen records each attempt's attached children as position:height,
     * attempts split by "|", so a failure shows what was laid out, e.g. "4:220 5:220 | ".
     */
    public static void tapTile(HomeActivity home, String action) {
        RecyclerView list = home.binding.itemList;
        int tile = home.findItemPosition(action);
        // A negative position means home shows no tile for action.
        assertTrue(tile >= 0);
        RecyclerView.ViewHolder holder = null;
        StringBuilder seen = new StringBuilder();
        for (int attempt = 0; holder == null && attempt < 6; attempt++) {
            ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager())
                    .scrollToPositionWithOffset(tile, 0);
            list.requestLayout();
            layout(list);
            holder = list.findViewHolderForAdapterPosition(tile);
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                seen.append(list.getChildAdapterPosition(child)).append(':').append(child.getHeight()).append(' ');
            }
            seen.append("| ");
        }
        assertNotNull("tile " + tile + " of " + list.getAdapter().getItemCount() + ": " + seen, holder);
        // Single-click listeners ignore taps within 600 ms of the clock's start.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        holder.itemView.performClick();
        idle();
    }

    /** The activity the last one started (checked by class), created and resumed. */
    public static <T extends Activity> T open(Activity from, Class<T> type) throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // opened only once.
        Intent next = waitFor(() -> Shadows.shadowOf(from).getNextStartedActivity());
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /**
     * Returns the first non-null probe result, trying up to 200 times with a 50 ms sleep, about 10
     * seconds plus idle time. Any non-null value ends the wait, even Boolean false, which is why
     * the probes here return null for "not yet".
     */
    public static <T> T waitFor(Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            // Idling before each probe runs queued main-thread work, so posted list and LiveData
            // updates are seen.
            idle();
            T value = probe.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    public static void layout(View view) {
        // An exact 1080×1920 size gives the view a screen-sized area, so a RecyclerView lays out
        // the rows that fit in it.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        idle();
    }

    /**
     * Depth-first search for the first TextView; buttons and EditText fields are TextViews too, so
     * whichever comes first in child order wins, and null means there is none.
     */
    public static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = text(((ViewGroup) view).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
