/*
 * Cancels a stock history from login onward and checks both the server state and the screens. The
 * test seeds one stock with two histories and reaches the stock screen with openShow. Robolectric
 * records started activities instead of launching them, so each next activity is built by hand
 * from the intent the previous one fired. After OK in the cancel dialog the test checks the
 * server. It then hands the edit screen's result back to the list, so the list drops the cancelled
 * row.
 */
package com.norvirix.twics.inventorymanager.ui.inventory_histories.edit;

import static com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest.addStock;
import static com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest.openShow;
import static com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Cancelling a stock's history from the program's start: stock details, "Stock history", the
 * newest row, "Cancel this history" and the dialog's OK -> the server drops the history and takes
 * its change off the stock, the edit screen closes and the list shows the histories left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class GalviDorCancelTest {

    static final String EMAIL = "historycancel@example.com";
    static final String PASSWORD = "secret1";

    @Test
    public void cancelledHistoryLeavesTheListAndTheEditScreenCloses() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "full_31_d");
        String bolt = addStock(server, EMAIL, "Hex bolt M6", "15", null);
        // A count of 12 and then an arrival of 3 bring the stock to 15. Cancelling the arrival
        // should take it back to 15 - 3 = 12.
        server.addInventoryHistory(EMAIL, bolt, "12", "12", "first count");
        server.addInventoryHistory(EMAIL, bolt, "15", "3", "arrival");
        server.startAndPointApp();
        try {
            InventoryShowActivity show = openShow(EMAIL, PASSWORD, bolt);
            StartProgram.tapText(show.getWindow().getDecorView(), show.getString(R.string.inventory_show_history));
            Intent listIntent = StartProgram.nextStarted(show);
            GalviDorListActivity list = Robolectric.buildActivity(GalviDorListActivity.class, listIntent).setup().get();
            waitFor(() -> StartProgram.texts(list.getWindow().getDecorView()).contains("arrival"));
            // The row is found by its memo; the arrival is the newest history.
            StartProgram.tapText(list.getWindow().getDecorView(), "arrival");
            Intent editIntent = StartProgram.nextStarted(list);
            GalviDorEditActivity edit = Robolectric.buildActivity(GalviDorEditActivity.class, editIntent).setup().get();
            StartProgram.idle();

            StartProgram.tapText(edit.getWindow().getDecorView(), edit.getString(R.string.inventory_history_edit_cancel));
            // ShadowDialog records the most recent dialog shown, here the cancel confirmation
            // opened by the tap above.
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(confirm.isShowing());
            StartProgram.tapText(confirm.getWindow().getDecorView(), edit.getString(android.R.string.ok));
            // Polled rather than asserted, because the close follows work that the looper must
            // run.
            waitFor(edit::isFinishing);

            // One history is left, and the quantity is 12, which is 15 minus the cancelled
            // arrival's 3.
            assertEquals(1, server.inventoryHistories(EMAIL, bolt).size());
            assertEquals("12", server.inventory(EMAIL, bolt).get("quantity"));
            assertEquals(edit.getString(R.string.galvi_dor_canceled), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // Robolectric does not pass results between activities it built separately. The edit
            // screen's recorded result code and intent are therefore delivered to the list by
            // hand; without this the list never gets the result.
            Shadows.shadowOf(list).receiveResult(editIntent, Shadows.shadowOf(edit).getResultCode(), Shadows.shadowOf(edit).getResultIntent());
            // The arrival row must disappear while the older first-count row stays.
            waitFor(() -> !StartProgram.texts(list.getWindow().getDecorView()).contains("arrival"));
            assertTrue(StartProgram.texts(list.getWindow().getDecorView()).contains("first count"));
        } finally {
            server.shutdown();
        }
    }
}
