/*
 * Drives the variant move's destination scan from login against a stub server. The source is lot
 * L-1, and the code read is one that two lots share, so the scan screen must start the variant
 * choice. Each result is then relayed by hand back up the chain, from the choice to the scan
 * screen and then to the move screen. The move screen must end up showing the picked lot with its
 * quantity.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListTest;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexActivity;
import com.norvirix.twics.inventorymanager.ui.scansearch.barcode.ScanSearchBarcodeActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The variant move's "Scan the destination" with the reader, from the program's start: moving from lot L-1,
 * code C-2, which lots L-1 and L-2 share, opens the variant choice, and the lot
 * picked there, L-2, is the move's destination with its 10 cans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class MoveDestinationSharedCodeTest {

    @Test
    public void sharedCodeOffersTheLots() throws Exception {
        StubServer server = new StubServer();
        // Both code arguments are C-2, which gives the two lots the shared code that this test
        // depends on.
        String paint = MoveVariantDestinationScanTest.seedPaint(server, "C-2", "C-2");
        server.startAndPointApp();
        try {
            MoveVariantInputActivity move = MoveVariantDestinationScanTest.openMoveOfL1(paint);
            ScanSearchBarcodeActivity scan = MoveVariantDestinationScanTest.openDestinationScan(move);
            // The intent that the move screen started the scan screen with is kept. The wait below
            // compares against it, and receiveResult later needs it to match the move screen's
            // pending request.
            Intent scanIntent = Shadows.shadowOf(move).peekNextStartedActivityForResult().intent;
            StocktakeWorkTest.read(StocktakeWorkTest.catcher(scan.getWindow().getDecorView()), "C-2");
            // The scan screen's own start heads the app-wide record until the variant lookup (off the main thread) starts the choice.
            InventoryVariantListTest.waitFor(() -> Shadows.shadowOf(scan).peekNextStartedActivityForResult().intent != scanIntent);
            Intent choiceIntent = Shadows.shadowOf(scan).peekNextStartedActivityForResult().intent;
            assertEquals(InventoryVariantVelroBexActivity.class.getName(), choiceIntent.getComponent().getClassName());

            InventoryVariantVelroBexActivity choice = Robolectric.buildActivity(InventoryVariantVelroBexActivity.class, choiceIntent).setup().get();
            InventoryVariantListTest.waitFor(() -> InventoryVariantListTest.texts(choice.getWindow().getDecorView()).contains("L-2"));
            // Picking L-2 rather than the source L-1 shows that the destination comes from this
            // pick.
            StartProgram.tapText(choice.getWindow().getDecorView(), "L-2");
            InventoryVariantListTest.waitFor(choice::isFinishing);
            // Robolectric delivers no results by itself, so each finished screen's code and intent
            // are passed to the screen that started it, together with the intent of that request.
            Shadows.shadowOf(scan).receiveResult(choiceIntent, Shadows.shadowOf(choice).getResultCode(), Shadows.shadowOf(choice).getResultIntent());
            InventoryVariantListTest.waitFor(scan::isFinishing);
            // The scan screen must have finished, as the wait above ensures, before its result is
            // read and passed on.
            Shadows.shadowOf(move).receiveResult(scanIntent, Shadows.shadowOf(scan).getResultCode(), Shadows.shadowOf(scan).getResultIntent());
            // The text "10can" is L-2's quantity of 10 joined to the unit "can", as the screen
            // shows it. This confirms that the destination carries L-2's own stock.
            InventoryVariantListTest.waitFor(() -> InventoryVariantListTest.texts(move.getWindow().getDecorView()).contains("L-2")
                    && InventoryVariantListTest.texts(move.getWindow().getDecorView()).contains("10can"));
        } finally {
            // The shutdown sits in finally, so the server stops even when a wait times out.
            server.shutdown();
        }
    }
}
