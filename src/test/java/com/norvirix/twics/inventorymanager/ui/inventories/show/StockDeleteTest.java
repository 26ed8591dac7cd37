/*
 * Checks that confirming the stock screen's delete action finishes the screen, returns the stock's
 * id to the caller and marks the local stock deleted. The server is seeded with a user and one
 * stock before it starts, and it is shut down in a finally block.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.show;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The stock screen's "Delete this stock", confirmed, deletes the stock and hands its id back to the screen before. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StockDeleteTest {

    @Test
    public void deleteCardDeletesTheStock() throws Exception {
        StubServer server = new StubServer();
        server.addUser("delete@example.com", "secret1");
        // The stock is seeded before startAndPointApp, so it is already on the server when the
        // screen opens.
        String bolt = GalviDorListTest.addStock(server, "delete@example.com", "Hex bolt M6", "15", "Shelf A");
        server.startAndPointApp();
        try {
            InventoryShowActivity show = GalviDorListTest.openShow("delete@example.com", "secret1", bolt);
            View root = show.getWindow().getDecorView();
            // The window is measured and laid out at a fixed 1080 by 2340 pixels so that tapText
            // can hit the delete row.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2340);
            // Runs pending main-thread work so the screen's rows are bound before the tap.
            idle();
            tapText(root, "Delete this stock");
            assertTrue("the confirmation: " + com.norvirix.twics.inventorymanager.StartProgram.dialogTexts(),
                    com.norvirix.twics.inventorymanager.StartProgram.dialogTexts().contains("Delete this stock?"));
            // The confirmation must be the latest dialog, and OK is tapped inside its own window.
            tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
            idle();
            assertTrue(show.isFinishing());
            // The result Intent carries the deleted stock's id under "EXTRA_DELETE".
            assertEquals(bolt, Shadows.shadowOf(show).getResultIntent().getStringExtra("EXTRA_DELETE"));
            // The local Stock record must now report that it is deleted.
            assertTrue(Stock.get(show, bolt).isDeleted());
        } finally {
            server.shutdown();
        }
    }
}
