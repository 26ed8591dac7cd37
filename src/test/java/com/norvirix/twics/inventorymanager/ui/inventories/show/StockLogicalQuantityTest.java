/*
 * Checks that a stock whose logical quantity has seven digits shows that value with digit grouping
 * in the stock screen's Logical quantity row. The stock is seeded on a plan under which the row
 * appears. The test polls for the row's label, climbs its parents until it reaches the row that
 * also holds the value, and compares the texts there. The recycler helper finds the screen's
 * RecyclerView by a depth-first search.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.show;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** A synced stock's logical quantity of seven digits shows on the stock's screen as the server has it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp-xxhdpi")
public class StockLogicalQuantityTest {

    @Test
    public void sevenDigitLogicalQuantityShowsWhole() throws Exception {
        StubServer server = new StubServer();
        server.addUser("logical@example.com", "secret1");
        // The logical quantity row shows on the plan that has the function.
        server.setPlanForTest("logical@example.com", "shipping");
        // The quantity "1234567" has seven digits, so the displayed value needs two group
        // separators.
        String bolt = GalviDorListTest.addStock(server, "logical@example.com", "Hex bolt M6", "1234567", "Shelf A");
        server.startAndPointApp();
        try {
            InventoryShowActivity show = GalviDorListTest.openShow("logical@example.com", "secret1", bolt);
            View root = show.getWindow().getDecorView();
            View title = null;
            // Polls up to 100 times, each time with an idle and a 20 ms sleep, so the wait is
            // about two seconds plus idle time before the null check fails.
            for (int i = 0; i < 100 && title == null; i++) {
                // Scrolls back to the top on each try, because the row is searched for near the
                // start of the list.
                recycler(root).scrollToPosition(0);
                idle();
                Thread.sleep(20);
                title = GalviDorListTest.find(root, "Logical quantity");
            }
            assertNotNull("the logical quantity row; shown: " + texts(root), title);
            ViewGroup row = (ViewGroup) title.getParent();
            // Climbs from the label's parent until a group holds at least two texts, the label and
            // its value, whatever nesting the row layout uses.
            while (texts(row).size() < 2) {
                row = (ViewGroup) row.getParent();
            }
            // 1234567 with grouping by thousands gives "1,234,567".
            assertTrue("the logical quantity row: " + texts(row), texts(row).contains("1,234,567"));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Depth first: returns the first RecyclerView in child order, the view itself when it is one,
     * or null when the tree has none.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
