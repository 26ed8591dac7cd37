/*
 * Checks that a bulk operation's custom action, whose state and place contents are of the
 * input_each_time kind, carries the values typed at save time to every picked stock on the server.
 * The stub server holds one place and two stocks. After login, stocks and places are pulled to the
 * device, with Place.sync run on a worker thread. Both rows are picked and the confirm screen is
 * opened. The action is stored and the custom action list's result is faked. A state is then typed
 * and a place picked from a popup before saving. A pushing stock sync follows, after which each
 * stock is read back from the server.
 */
package com.norvirix.twics.inventorymanager.ui.bulkoperation.confirm;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListPopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.activity.CustomActionListTest;
import com.norvirix.twics.inventorymanager.model.Place;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.bulkoperation.list.BulkOperationListActivity;
import com.norvirix.twics.inventorymanager.ui.bulkoperation.list.BulkOperationListTest;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanTest;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowListPopupWindow;

import stubserver.StubServer;

/**
 * Bulk operation from the program's start with a custom action whose values are entered each time:
 * two stocks picked, the action chosen on the confirm screen, a state typed, a place picked from the place
 * list, saved: both stocks reach the server with them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class BulkEachTimeActionTest {

    /**
     * This test logs in with its own account rather than the one shared by the other bulk tests.
     */
    static final String EMAIL = "bulk14h@example.com";

    @Test
    public void valuesEnteredEachTimeReachThePickedStocks() throws Exception {
        StubServer server = new StubServer();
        // The company "Acme" matches the user_group that BulkOperationListTest.stock gives each
        // stock, so both stocks show in the user's stock list.
        server.addUser(EMAIL, "secret1", "Taro", "Acme");
        server.setPlanForTest(EMAIL, "full_31_d");
        server.addPlace(EMAIL, "Shelf B");
        String bolt = server.addInventory(EMAIL, BulkOperationListTest.stock("Bolt M6", "10", "4901234567894"));
        String washer = server.addInventory(EMAIL, BulkOperationListTest.stock("Washer", "30", "4901234567896"));
        server.startAndPointApp();
        try {
            HomeActivity home = StartProgram.logInToHome(EMAIL, "secret1");
            Stock.sync(home, false, new ArrayList<>());
            // Place.sync runs on a separate thread, and get() blocks until it has finished, so the
            // place list is filled before the confirm screen needs it.
            Executors.newSingleThreadExecutor().submit(() -> { Place.sync(home); return null; }).get();
            BulkOperationListActivity list = BulkOperationListTest.openBatchList(home);
            RecyclerView rows = list.binding.contentHolder.recyclerView;
            // Waits until both rows exist and have been laid out, so the two holders below can be
            // found.
            StartProgram.waitAndLayOut(rows, 2, 100);
            for (int position = 0; position < 2; position++) {
                ((app.stock.selection.StockItemViewHolder) rows.findViewHolderForAdapterPosition(position)).binding.rootLayout.performClick();
                idle();
            }
            list.binding.actionBarHolder.extraContainer.performClick();
            BulkOperationConfirmActivity confirm = Robolectric.buildActivity(BulkOperationConfirmActivity.class, StartProgram.nextStarted(list)).setup().get();
            idle();

            // The action is stored on the device and its id returned. Neither content carries a
            // fixed value, since both are marked input_each_time.
            long actionId = CustomScanTest.storeAction(confirm, "Set state and place",
                    new String[] {"state", "input_each_time", null}, new String[] {"place", "input_each_time", null});
            ((app.databinding.ButtonBinding) confirm.binding).buttonContainer.performClick();
            // The custom action list is never run; instead, the result it would return, carrying
            // the stored action's id, is handed straight to the confirm screen.
            Intent chooser = StartProgram.nextStarted(confirm);
            Shadows.shadowOf(confirm).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().putExtra("SELECTED_CUSTOM_ACTION_ID", actionId));
            RecyclerView inputs = confirm.binding.recyclerView;
            // The check returns true when done and null otherwise. Six items means the chosen
            // action's input rows are in the list; positions 1 and 2 are used below as the state
            // and place rows.
            CustomActionListTest.waitFor(() -> inputs.getAdapter().getItemCount() == 6 ? true : null);
            // Laying out the window gives the input rows their view holders, which the lookups by
            // position need.
            CustomActionListTest.layout(confirm.getWindow().getDecorView());

            ((TextInputLayout) inputs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.each_time_title_layout)).getEditText().setText("Broken");
            // The place row's action button opens a popup list of the device's places, filled by
            // the earlier Place.sync.
            View placeRow = inputs.findViewHolderForAdapterPosition(2).itemView;
            StartProgram.tapOnScreen(placeRow.findViewById(R.id.each_time_action_button));
            ListPopupWindow places = ShadowListPopupWindow.getLatestListPopupWindow();
            StartProgram.tapText(places.getListView().getRootView(), "Shelf B");
            // The row must show the picked place before saving, or the value would not be part of
            // what Save applies.
            assertTrue("the picked place shows: " + StartProgram.texts(placeRow), StartProgram.texts(placeRow).contains("Shelf B"));

            StartProgram.tapText(confirm.getWindow().getDecorView(), "Save");
            CustomActionListTest.waitFor(() -> confirm.isFinishing() ? true : null);
            // With true, the sync sends the device's changed stocks up, so the server reads below
            // see the saved state and place.
            Stock.sync(home, true, new ArrayList<>());
            for (String commonId : new String[] {bolt, washer}) {
                Map<String, String> onServer = server.inventory(EMAIL, commonId);
                assertEquals("Broken", onServer.get("state"));
                assertEquals("Shelf B", onServer.get("place"));
            }
        } finally {
            server.shutdown();
        }
    }
}
