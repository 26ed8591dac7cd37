/*
 * Sets up three Hex bolt M6 stocks at Shelf A, B and C, and opens Shelf A's move screen through
 * openMove. It then checks the destination list. Typing Shelf C narrows the list to one row, and
 * clearing the keyword brings back two: Shelf A is the source, so it is never listed. The footer's
 * action sheet leads to a scan whose code matches Shelf C's stock, and the move screen then passes
 * that stock as the destination to the quantity transfer.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.move;

import static com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest.addStock;
import static com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest.find;
import static com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest;
import com.norvirix.twics.inventorymanager.ui.scansearch.barcode.ScanSearchBarcodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The move screen's destination list from the program's start (stock details, "Move stock"): a
 * keyword narrows it and a cleared keyword shows every place again; the footer's Actions opens "Filter by scanning a code",
 * and the scanned stock becomes the move's destination.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class InventoryMoveDestinationListTest {

    @Test
    public void clearedKeywordListsEveryPlaceAgain() throws Exception {
        StubServer server = new StubServer();
        InventoryMoveActivity move = openMove(server);
        try {
            move.binding.keyword.setText("Shelf C");
            // settled idles 500 ms and returns true, so each waitFor poll first moves the clock
            // past the keyword's wait and then checks the count.
            waitFor(() -> settled(move) && move.adapter.getItemCount() == 1);
            move.binding.keyword.setText("");
            // Two rows are Shelf B and Shelf C.
            waitFor(() -> settled(move) && move.adapter.getItemCount() == 2);
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void scannedStockBecomesTheDestination() throws Exception {
        StubServer server = new StubServer();
        InventoryMoveActivity move = openMove(server);
        try {
            // The footer ignores taps within 600 ms of the clock's start (a single-click listener).
            android.os.SystemClock.sleep(1000);
            StartProgram.tapText(move.getWindow().getDecorView(), move.getString(R.string.cysa_vel_details_title_2));
            // Chooses the scan_filter row from the sheet that the footer tap opened.
            StartProgram.pickSheetRow(move, "scan_filter");
            Intent scanIntent = StartProgram.nextStarted(move);
            ScanSearchBarcodeActivity scan = Robolectric.buildActivity(ScanSearchBarcodeActivity.class, scanIntent).setup().get();
            // Reads the same code that Shelf C's stock carries.
            StartProgram.bhtRead(scan, "4901234567803");
            waitFor(scan::isFinishing);
            // Robolectric does not deliver the scan screen's result, so its code and intent are
            // handed back by hand. The move screen then starts the transfer.
            Shadows.shadowOf(move).receiveResult(scanIntent, Shadows.shadowOf(scan).getResultCode(), Shadows.shadowOf(scan).getResultIntent());
            Intent transfer = StartProgram.nextStarted(move);
            assertEquals(InventoryQuantityTransferActivity.class.getName(), transfer.getComponent().getClassName());
            // The destination extra is a serialized Stock; its place shows which stock the scan
            // matched.
            assertEquals("Shelf C", ((Stock) transfer.getSerializableExtra("EXTRA_TO_STOCK")).getPlace());
        } finally {
            server.shutdown();
        }
    }

    /** Hex bolts at Shelf A (10), B and C (code 4901234567803); Shelf A's details, then "Move stock". */
    static InventoryMoveActivity openMove(StubServer server) throws Exception {
        server.addUser(InventoryMoveTest.EMAIL, InventoryMoveTest.PASSWORD);
        server.setPlanForTest(InventoryMoveTest.EMAIL, "full_31_d");
        // Shelf A's id is kept so its details screen can be opened.
        String shelfA = addStock(server, InventoryMoveTest.EMAIL, "Hex bolt M6", "10", "Shelf A");
        addStock(server, InventoryMoveTest.EMAIL, "Hex bolt M6", "2", "Shelf B");
        // Shelf C is built field by field so it can carry a code.
        java.util.Map<String, String> c = new java.util.LinkedHashMap<>();
        c.put("title", "Hex bolt M6");
        c.put("quantity", "4");
        c.put("place", "Shelf C");
        c.put("code", "4901234567803");
        c.put("user_group", "Company of " + InventoryMoveTest.EMAIL);
        server.addInventory(InventoryMoveTest.EMAIL, c);
        server.startAndPointApp();
        InventoryShowActivity show = GalviDorListTest.openShow(InventoryMoveTest.EMAIL, InventoryMoveTest.PASSWORD, shelfA);
        // Turns on the BHT scan method before the move screen starts; the test later reads a code
        // with bhtRead.
        preferences.AppPreferences.enableScanMethod(show, app.scan.ScanMethod.BHT);
        find(show.getWindow().getDecorView(), show.getString(R.string.inventory_show_move)).performClick();
        InventoryMoveActivity move = Robolectric.buildActivity(InventoryMoveActivity.class, StartProgram.nextStarted(show)).setup().get();
        // Waits until both other places, Shelf B and Shelf C, are listed.
        waitFor(() -> move.adapter.getItemCount() == 2);
        // The laid-out window gives the footer real bounds, so tapText can find and tap it.
        android.view.View root = move.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2340, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        return move;
    }

    /** Lets the keyword's 400 ms wait pass and runs what it queued. */
    static boolean settled(InventoryMoveActivity move) {
        // 500 ms covers the 400 ms wait with some margin. Returning true lets the call lead a
        // condition joined with && inside waitFor.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        return true;
    }
}
