package com.norvirix.twics.inventorymanager.ui.stocktake.list;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The previous scan screen's details panel, reached as OldStocktakeScanTest reaches the screen (a class of
 * its own: each class is one start of the program, the Compose list takes no second start in one class).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OldStocktakeScanPanelTest {

    /**
     * After a count the scanned stock's details panel (its place, among its fields) empties and hides with
     * the header, so the next scan does not show the last stock's details.
     */
    @Test
    public void countClearsTheStockPanel() throws Exception {
        StubServer server = OldStocktakeListTest.startWithBolt();
        try {
            com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity scan = OldStocktakeScanTest.readBoltWithTheReader();
            waitFor(() -> String.valueOf(scan.attributeListAdapter.getItems()).contains("Shelf A"), () -> "panel " + scan.attributeListAdapter.getItems());
            assertEquals(android.view.View.VISIBLE, scan.binding.getAttributeListLayout().getVisibility());
            OldStocktakeScanTest.count(scan, "8");
            assertEquals(0, scan.attributeListAdapter.getCount());
            assertEquals(android.view.View.GONE, scan.binding.getAttributeListLayout().getVisibility());
        } finally {
            server.shutdown();
        }
    }
}
