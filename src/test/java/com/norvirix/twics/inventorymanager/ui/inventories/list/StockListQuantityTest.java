/*
 * Opens the stock list with one stock of quantity 12 from a stub server. It checks that the first
 * laid-out row's texts include the title, the Quantity label and 12.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.list;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The stock list's rows show each stock's quantity (the list's Quantity field is on at first). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class StockListQuantityTest {

    @Test
    public void rowShowsTheStocksQuantity() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            InventoryListActivity list = InventoryListTest.openList(new String[][]{{"Hex bolt M6", "12"}});
            RecyclerView rows = list.binding.includeList.recyclerView;
            InventoryListTest.waitForRows(rows, 1);
            // Measuring and laying out the RecyclerView at 1080 by 2000 pixels makes it attach row
            // views, so child 0 is the first row.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 2000);
            java.util.List<String> shown = StartProgram.texts(rows.getChildAt(0));
            // contains matches whole text items, so 12 must be a text on its own, not part of a
            // longer string.
            assertTrue("the row shows Hex bolt M6 with Quantity 12: " + shown,
                    shown.contains("Hex bolt M6") && shown.contains("Quantity") && shown.contains("12"));
        } finally {
            server.shutdown();
        }
    }
}
