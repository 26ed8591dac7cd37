/*
 * Follows a line added from the stock list back through the chain of screens that opened one
 * another: details started the scan screen, the scan screen started the stock list, and the list
 * started the line input. Robolectric only records results, so the test hands each finished
 * screen's result code and intent to its parent with receiveResult, child first, and checks that
 * the list and the scan screen finish when they receive them. The details must then show two
 * lines: the slip's own nut line and the added one.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.activity.CustomActionListTest;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsTest;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * A line added from the stock list (slip details > add > "Choose from the stock list" > a row >
 * "Add this line"): the list closes, and so does the scan screen, and the details show the line.
 */
@RunWith(RobolectricTestRunner.class)
public class AddLineStockListClosesScanTest {

    @Test
    public void lineAddedFromTheStockListClosesTheListAndReachesTheDetails() throws Exception {
        StubServer server = AddLineStockListTest.groupSlipServer();
        try {
            CysaVelDetailsActivity details = CysaVelDetailsTest.openDetails(PackingSlipAddLineTest.logInAndSync(PackingSlipAddLineTest.EMAIL));
            Intent scanIntent = PackingSlipAddLineTest.addFromSheet(details, "add_packing_slip_data");
            InventoryAddCysaVelAndReceiveScanActivity scan = PackingSlipAddLineTest.openScan(scanIntent);
            InventoryAddCysaVelAndReceiveSelectActivity list = AddLineStockListTest.openStockList(scan);
            RecyclerView rows = AddLineStockListTest.first(list.findViewById(android.R.id.content), RecyclerView.class);
            // The list must show exactly two rows before one is picked; the lambda yields null
            // until the count is two.
            CustomActionListTest.waitFor(() -> rows.getAdapter().getItemCount() == 2 ? true : null);
            CustomActionListTest.layout(rows);
            // Position 0 is the first stock row; tap waits past the single-click guard before it
            // touches the screen.
            AddLineStockListTest.tap(list, rows.findViewHolderForAdapterPosition(0).itemView);
            InventoryAddCysaVelAndReceiveInputActivity input = Robolectric.buildActivity(
                    InventoryAddCysaVelAndReceiveInputActivity.class, StartProgram.nextStarted(list)).setup().get();
            PackingSlipAddLineTest.settle(4);
            // Confirms a quantity of 3; the wait below lasts until the server's slip has a second
            // line, so the input's result exists before it is passed up.
            PackingSlipAddLineTest.confirmQuantity(input, "3");
            PackingSlipAddLineTest.awaitSecondLine(() -> PackingSlipAddLineTest.slipLines(server, PackingSlipAddLineTest.EMAIL), input);

            // The input's own start intent and its result go to the list, which must finish when
            // it receives them.
            Shadows.shadowOf(list).receiveResult(input.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(input).getResultIntent());
            StartProgram.idle();
            assertTrue("the stock list closes with the added line", list.isFinishing());
            // The list's result code and intent are forwarded unchanged, so whatever the list set
            // reaches the scan screen.
            Shadows.shadowOf(scan).receiveResult(list.getIntent(), Shadows.shadowOf(list).getResultCode(), Shadows.shadowOf(list).getResultIntent());
            StartProgram.idle();
            assertTrue("the scan screen closes with it", scan.isFinishing());
            // details started the scan screen with scanIntent, so that intent matches the original
            // request.
            Shadows.shadowOf(details).receiveResult(scanIntent, Shadows.shadowOf(scan).getResultCode(), Shadows.shadowOf(scan).getResultIntent());
            CysaVelDetailsViewModel model = (CysaVelDetailsViewModel) details.getViewModel();
            // Two lines are expected: the six nuts already on the slip and the line just added.
            assertEquals("the details show the added line", 2,
                    PackingSlipAddLineTest.awaitTwoLines(() -> model.getPackingSlip().getPackingSlipItems()).size());
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }
}
