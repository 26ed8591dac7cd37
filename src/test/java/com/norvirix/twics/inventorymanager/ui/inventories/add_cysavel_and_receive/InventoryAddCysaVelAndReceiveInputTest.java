/*
 * Runs the slip add-line route twice against a started StubServer, calling
 * PackingSlipAddLineTest's static helpers in a fixed order: seed and start the server, log in and
 * sync, open the slip's details, pick the sheet's add row, open the scan screen, read the bolt's
 * code and open the input screen. Each test then sets one extra field on the input screen,
 * confirms a quantity of 5 and polls the server's slip until a second line exists and the input
 * screen is finishing. It then checks that the field reached the server. The finally block lets
 * sync work settle before the server shuts down.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The add-line input screen's estimated date row, from the program's start (the route of
 * PackingSlipAddLineTest, whose helpers this uses): a tap on the row opens the date picker; the
 * picked day shows in the row and goes to the server with the line (the slip's line has it as its
 * estimated delivery date).
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryAddCysaVelAndReceiveInputTest {

    /**
     * Each test builds its own server through slipServer, so both tests can seed this same user.
     */
    static final String EMAIL = "adddate@example.com";

    @Test
    public void pickedEstimatedDateGoesWithTheLine() throws Exception {
        StubServer server = PackingSlipAddLineTest.slipServer(EMAIL);
        try {
            HomeActivity home = PackingSlipAddLineTest.logInAndSync(EMAIL);
            CysaVelDetailsActivity details = com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsTest.openDetails(home);
            Intent scanIntent = PackingSlipAddLineTest.addFromSheet(details, "add_packing_slip_data");
            InventoryAddCysaVelAndReceiveScanActivity scan = PackingSlipAddLineTest.openScan(scanIntent);
            InventoryAddCysaVelAndReceiveInputActivity input = PackingSlipAddLineTest.readAndOpenInput(scan);

            // The date row opens the picker; 15 March 2027 is picked.
            android.os.SystemClock.sleep(1000);
            input.binding.actionLayout.performClick();
            StartProgram.idle();
            // The instanceof check guards the casts below, and it fails the test if the row opened
            // nothing or opened another kind of dialog.
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The picker's months are zero-based, so updateDate(2027, 2, 15) below is 15 March
            // 2027. The positive button hands that date to the screen.
            assertTrue("the date row opens the date picker", dialog instanceof DatePickerDialog && dialog.isShowing());
            ((DatePickerDialog) dialog).updateDate(2027, 2, 15);
            ((DatePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StartProgram.idle();
            // Flushes pending data-binding updates so the row's text shows the picked date before
            // it is read.
            input.binding.executePendingBindings();
            // Relies on the date text being the row's second child; reordering the row's layout
            // breaks this lookup.
            TextView shown = (TextView) input.binding.actionLayout.getChildAt(1);
            // The day is shown as zero-padded year/month/day: 15 March 2027 becomes "2027/03/15".
            assertEquals("the row shows the picked day", "2027/03/15", shown.getText().toString());

            PackingSlipAddLineTest.confirmQuantity(input, "5");
            // The supplier re-reads the server's slip deliveries on each round, for up to 200
            // rounds of 50 ms. The last read is returned even on timeout, so the size check below
            // reports a timeout as a failure.
            JsonArray lines = PackingSlipAddLineTest.awaitSecondLine(() -> PackingSlipAddLineTest.slipLines(server, EMAIL), input);
            assertEquals("the slip has a second line", 2, lines.size());
            JsonObject added = lines.get(1).getAsJsonObject();
            assertEquals("Hex bolt M8", added.get("title").getAsString());
            // Checking for presence first gives a clear failure instead of a NullPointerException
            // from getAsString.
            assertNotNull(added.get("estimated_delivery_date"));
            assertEquals("the line's estimated delivery date", "2027/03/15", added.get("estimated_delivery_date").getAsString());
            assertTrue("the input screen closes once the server has the line", input.isFinishing());
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** The unit price typed on the input screen goes to the server with the line. */
    @Test
    public void typedUnitPriceGoesWithTheLine() throws Exception {
        StubServer server = PackingSlipAddLineTest.slipServer(EMAIL);
        try {
            HomeActivity home = PackingSlipAddLineTest.logInAndSync(EMAIL);
            CysaVelDetailsActivity details = com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsTest.openDetails(home);
            Intent scanIntent = PackingSlipAddLineTest.addFromSheet(details, "add_packing_slip_data");
            InventoryAddCysaVelAndReceiveScanActivity scan = PackingSlipAddLineTest.openScan(scanIntent);
            InventoryAddCysaVelAndReceiveInputActivity input = PackingSlipAddLineTest.readAndOpenInput(scan);

            // The unit price row must be visible before anything is typed into it.
            assertEquals("the unit price row shows", android.view.View.VISIBLE, input.binding.getUnitPriceLayout().getVisibility());
            // The server's unit_price is expected to equal this 120, while the quantity goes in
            // separately through confirmQuantity's getQuantityTextView.
            input.binding.quantityInput.setText("120");
            StartProgram.idle();

            PackingSlipAddLineTest.confirmQuantity(input, "5");
            JsonArray lines = PackingSlipAddLineTest.awaitSecondLine(() -> PackingSlipAddLineTest.slipLines(server, EMAIL), input);
            assertEquals("the slip has a second line", 2, lines.size());
            JsonObject added = lines.get(1).getAsJsonObject();
            assertEquals("Hex bolt M8", added.get("title").getAsString());
            // Both an absent field and a JSON null are rejected here, since getAsDouble throws on
            // JsonNull.
            assertTrue("the line has a unit price", added.get("unit_price") != null && !added.get("unit_price").isJsonNull());
            // A delta of 0.0 demands an exact match, which holds because 120 is exactly
            // representable as a double.
            assertEquals("the line's unit price is the typed one", 120.0, added.get("unit_price").getAsDouble(), 0.0);
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }
}
