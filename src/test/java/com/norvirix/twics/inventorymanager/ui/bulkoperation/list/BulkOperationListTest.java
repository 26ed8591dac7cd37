/*
 * Runs the bulk operation flow end to end against a stub server, and provides the stock-map and
 * batch-list helpers that the other bulk tests reuse. The main test logs in and downloads three
 * stocks. It opens the batch list through home's tile and sheet, picks two rows, and opens the
 * confirm screen. There the PDF action must start PdfActivity with the picked stocks in pick
 * order. A custom action inserted into the device's database by SQL is then chosen through a faked
 * result and saved. It must set the place of only the picked stocks, locally and, after a pushing
 * sync, on the server. The second test checks a picked row's background colour.
 */
package com.norvirix.twics.inventorymanager.ui.bulkoperation.list;

import static com.norvirix.twics.inventorymanager.StartProgram.openTileSheet;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.findListView;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;


import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.bulkoperation.BulkAction;
import app.bulkoperation.BulkOperationConfirmViewModel;
import app.stock.selection.StockItemViewHolder;
import app.stock.selection.StockSelectionViewModel;

import com.norvirix.twics.inventorymanager.ui.bulkoperation.confirm.BulkOperationConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.pdf.PdfActivity;

import org.robolectric.RuntimeEnvironment;

import app.databinding.ButtonBinding;
import app.utils.SyncScheduler;
import com.norvirix.twics.inventorymanager.activity.CustomActionListActivity;
import com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * Bulk operation from the program's start: log in, tap home's "batch" tile, choose the list in its
 * sheet, pick target stocks, confirm the operation.
 */
@RunWith(RobolectricTestRunner.class)
public class BulkOperationListTest {

    /**
     * This account is shared with BulkConfirmCustomActionTest, which logs in with the same email
     * and password.
     */
    static final String EMAIL = "user@example.com";
    static final String PASSWORD = "secret1";

    @Test
    public void bulkOperationOverPickedStocks() throws Exception {
        StubServer server = new StubServer();
        // The user's company is Acme; its base user group (Acme) is the user's group, and the
        // stock list shows only the stocks of the user's groups.
        server.addUser(EMAIL, PASSWORD, "Taro", "Acme");
        // The batch list needs the custom scan function (Full plan); the test sets the plan itself.
        server.setPlanForTest(EMAIL, "full_31_d");
        // The three stocks have distinct codes, and the assertions look them up on the device by
        // those codes.
        server.addInventory(EMAIL, stock("Bolt M6", "10", "4901234567894"));
        server.addInventory(EMAIL, stock("Nut M6", "20", "4901234567895"));
        server.addInventory(EMAIL, stock("Washer", "30", "4901234567896"));
        server.startAndPointApp();
        try {
            HomeActivity home = logInToHome(EMAIL, PASSWORD);
            // The stocks come to the device with the app's own stock download.
            Stock.sync(home, false, new ArrayList<>());
            // Polls up to 100 times at 50 ms until the last stock's code is in the device's store;
            // exactly one local stock must then hold it.
            for (int i = 0; i < 100 && Stock.findMultiByCode(home, "4901234567896").isEmpty(); i++) {
                idle();
                Thread.sleep(50);
            }
            assertEquals(1, Stock.findMultiByCode(home, "4901234567896").size());

            BulkOperationListActivity list = openBatchList(home);
            RecyclerView rows = list.binding.contentHolder.recyclerView;
            // The list fills after it opens, so this polls until all three synced stocks are
            // counted.
            for (int i = 0; i < 100 && rows.getAdapter().getItemCount() < 3; i++) {
                idle();
                Thread.sleep(50);
            }
            assertEquals("the synced stocks are listed", 3, rows.getAdapter().getItemCount());
            // Pick two stocks: each tap toggles the row's stock in the selection.
            List<String> picked = new ArrayList<>();
            for (int position = 0; position < 2; position++) {
                // A 480×4000 px layout is tall enough for all three rows to have holders. It is
                // redone before each lookup so that findViewHolderForAdapterPosition sees the
                // current rows.
                rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                rows.layout(0, 0, 480, 4000);
                StockItemViewHolder holder = (StockItemViewHolder) rows.findViewHolderForAdapterPosition(position);
                assertNotNull("row " + position, holder);
                holder.binding.rootLayout.performClick();
                idle();
                // Common ids are kept in tap order, and the PDF screen must receive the stocks in
                // this same order.
                picked.add(holder.binding.stock.getCommonId());
            }
            StockSelectionViewModel selection = (StockSelectionViewModel) list.getViewModel();
            // The selection's set and its count must agree: two taps on different rows give 2 in
            // both.
            assertEquals(2, selection.selectedStocks.size());
            assertEquals(Integer.valueOf(2), selection.selectedCount.getValue());

            // The footer's register button opens the confirm screen for the picked stocks.
            idle();
            list.binding.actionBarHolder.extraContainer.performClick();
            Intent next = nextStarted(list);
            assertNotNull("the confirm screen", next);
            assertEquals(BulkOperationConfirmActivity.class.getName(), next.getComponent().getClassName());
            BulkOperationConfirmActivity confirm = Robolectric.buildActivity(BulkOperationConfirmActivity.class, next).setup().get();
            idle();
            assertTrue(!confirm.isFinishing());
            BulkOperationConfirmViewModel vm = (BulkOperationConfirmViewModel) confirm.getViewModel();
            // The view model holds only the two picked stocks, while the adapter has three items
            // because of the section header.
            assertEquals(2, vm.dataList.size());
            // The target rows: a section header, then the two stocks.
            assertEquals(3, confirm.binding.recyclerView.getAdapter().getItemCount());

            // The action button opens the actions; choose the PDF output, then save.
            confirm.binding.getActionButton().performClick();
            idle();
            assertTrue("the action popup shows", confirm.listPopupWindow.isShowing());
            // Popup item 0 must map to the PDF output, as the next assertion checks.
            confirm.listPopupWindow.performItemClick(0);
            idle();
            assertEquals(BulkAction.OUTPUT_PDF, vm.selectedAction.getValue());
            // performIdentifierAction returns true only if the Save item was handled.
            assertTrue(confirm.binding.topAppBar.getMenu().performIdentifierAction(R.id.save, 0));
            idle();
            // The started activity is read from the application's shadow rather than from the
            // confirm screen's.
            Intent pdf = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the operation opens the PDF output", pdf);
            assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
            // The picked stocks travel as one serializable list under EXTRA_SELECTED_STOCKS.
            // Comparing common ids with picked checks both the count and the order.
            List<?> targets = (List<?>) pdf.getSerializableExtra("EXTRA_SELECTED_STOCKS");
            assertEquals(2, targets.size());
            List<String> sent = new ArrayList<>();
            for (Object stock : targets) sent.add(((Stock) stock).getCommonId());
            assertEquals(picked, sent);

            // A custom action (stored on the device): "Move to shelf B" sets the place.
            TwicsRoomDatabase db = SyncScheduler.getDatabase(confirm);
            // Only the name is inserted. The id is read back as max(id), which is the new row's id
            // as long as nothing else inserts into custom_action in between.
            db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO custom_action (name) VALUES ('Move to shelf B')");
            android.database.Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT max(id) FROM custom_action");
            c.moveToFirst();
            long actionId = c.getLong(0);
            c.close();
            // The content targets the place attribute with change_value and the value 'Shelf B'.
            // The numeric id is concatenated straight into the SQL.
            db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO custom_action_content (custom_action_id, target_attribute, action_type, value_to_set) VALUES ("
                    + actionId + ", 'place', 'change_value', 'Shelf B')");
            // The row under the action button opens the custom action list; its choice comes back.
            ((ButtonBinding) confirm.binding).buttonContainer.performClick();
            idle();
            Intent chooser = Shadows.shadowOf(confirm).getNextStartedActivity();
            assertNotNull("the custom action list", chooser);
            assertEquals(CustomActionListActivity.class.getName(), chooser.getComponent().getClassName());
            // The chooser is not run; its result, the stored action's id under
            // SELECTED_CUSTOM_ACTION_ID, is delivered to the confirm screen directly.
            Shadows.shadowOf(confirm).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("SELECTED_CUSTOM_ACTION_ID", actionId));
            // The chosen action loads in the background. The loop stops once pendingAction exists
            // and holds a value, or after about 5 s.
            for (int i = 0; i < 100 && (vm.pendingAction == null || vm.pendingAction.getValue() == null); i++) {
                idle();
                Thread.sleep(50);
            }
            assertNotNull("the chosen action is pending", vm.pendingAction.getValue());
            idle();
            // Once the action is pending, the title shows the action's name.
            assertEquals("Move to shelf B", vm.titleText.getValue());
            assertTrue(confirm.binding.topAppBar.getMenu().performIdentifierAction(R.id.save, 0));
            // Save runs the operation and then closes the screen; this waits up to about 5 s for
            // it to finish, then expects RESULT_OK.
            for (int i = 0; i < 100 && !confirm.isFinishing(); i++) {
                idle();
                Thread.sleep(50);
            }
            assertTrue("the confirm screen closes once the operation ran", confirm.isFinishing());
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(confirm).getResultCode());
            // The two picked stocks are on shelf B in the device's store, each with its history
            // queued for the next sync; the third is untouched.
            for (String code : new String[] {"4901234567894", "4901234567895", "4901234567896"}) {
                // Each code belongs to one local stock, so the first match is that stock.
                Stock stored = Stock.findMultiByCode(home, code).get(0);
                boolean wasPicked = picked.contains(stored.getCommonId());
                // Picked stocks must hold "Shelf B", and the unpicked one no place; emptyToNull
                // treats an empty place the same as null.
                assertEquals(code, wasPicked ? "Shelf B" : null, emptyToNull(stored.getPlace()));
            }
            // The app's stock sync sends the changed stocks up: the server holds the new places.
            Stock.sync(home, true, new ArrayList<>());
            for (String commonId : picked) {
                assertEquals("Shelf B", server.inventory(EMAIL, commonId).get("place"));
            }
        } finally {
            server.shutdown();
        }
    }

    /**
     * Folds an empty string into null so that both mean "no value": "" gives null and "Shelf B"
     * stays "Shelf B".
     */
    static String emptyToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }

    /**
     * Builds the server's fields for one stock in insertion order, with unit "pcs" and the user
     * group "Acme". The other bulk tests seed their stocks with it too.
     */
    public static java.util.Map<String, String> stock(String title, String quantity, String code) {
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        fields.put("title", title);
        fields.put("quantity", quantity);
        fields.put("unit", "pcs");
        fields.put("code", code);
        fields.put("user_group", "Acme");
        return fields;
    }

    /** A picked row is drawn again in the picked colour. */
    @Test
    public void pickedRowShowsAsPicked() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD, "Taro", "Acme");
        server.setPlanForTest(EMAIL, "full_31_d");
        server.addInventory(EMAIL, stock("Bolt M6", "10", "4901234567894"));
        server.startAndPointApp();
        try {
            HomeActivity home = logInToHome(EMAIL, PASSWORD);
            Stock.sync(home, false, new ArrayList<>());
            for (int i = 0; i < 100 && Stock.findMultiByCode(home, "4901234567894").isEmpty(); i++) {
                idle();
                Thread.sleep(50);
            }
            BulkOperationListActivity list = openBatchList(home);
            RecyclerView rows = list.binding.contentHolder.recyclerView;
            for (int i = 0; i < 100 && rows.getAdapter().getItemCount() < 1; i++) {
                idle();
                Thread.sleep(50);
            }
            // The row needs a holder before it can be tapped, so the list is laid out first.
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 4000);
            ((StockItemViewHolder) rows.findViewHolderForAdapterPosition(0)).binding.rootLayout.performClick();
            idle();
            // Laying the list out again after the tap rebinds the row, so its background reflects
            // the new selection.
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 4000);
            idle();
            View row = ((StockItemViewHolder) rows.findViewHolderForAdapterPosition(0)).binding.rootLayout;
            assertTrue("the picked row has a background", row.getBackground() instanceof android.graphics.drawable.ColorDrawable);
            // A picked row's background must be a plain ColorDrawable in the
            // inventory_recycler_text_2 colour.
            assertEquals(list.getColor(R.color.inventory_recycler_text_2), ((android.graphics.drawable.ColorDrawable) row.getBackground()).getColor());
        } finally {
            server.shutdown();
        }
    }

    /** Taps home's "batch" tile, then the sheet's "list" row, and starts the screen its intent names. */
    public static BulkOperationListActivity openBatchList(HomeActivity home) throws Exception {
        openTileSheet(home, "batch");
        ActionSheet sheet = com.norvirix.twics.inventorymanager.StartProgram.openSheet(home);
        assertNotNull("the batch tile opens its sheet", sheet);
        ListView rows = findListView(sheet.getView());
        assertNotNull(rows);
        // The sheet must have exactly two rows; the second, at index 1, is the one that opens the
        // list.
        assertEquals(2, rows.getAdapter().getCount());
        rows.performItemClick(rows.getChildAt(1), 1, rows.getAdapter().getItemId(1));
        Intent next = nextStarted(home);
        assertNotNull("the sheet's list row starts a screen", next);
        assertEquals(BulkOperationListActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records started intents, so the screen is built from the recorded
        // intent and taken through setup by hand.
        BulkOperationListActivity activity = Robolectric.buildActivity(BulkOperationListActivity.class, next).setup().get();
        idle();
        return activity;
    }
}
