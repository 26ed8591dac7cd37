/*
 * Checks that a search keyword survives leaving and reopening a stocktake's work screen. The test
 * logs in and syncs through StocktakeWorkTest.openListAfterSync, then opens the stocktake in
 * progress. It types "Nut" so only one of its two stocks stays listed, then finishes the screen.
 * It opens the same stocktake again from the same list activity and expects the search field to
 * read "Nut" with one row shown.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * A keyword typed in a stocktake's search field, the stocktake left and opened again: the field shows
 * the keyword that filters its list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StocktakeWorkKeywordTest {

    @Test
    public void keptKeywordShowsInTheField() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        server.addInventory(EMAIL, "Bolt", "5", "pcs", null, null, "B-1");
        server.addInventory(EMAIL, "Nut", "7", "pcs", null, null, "N-1");
        server.startStocktake(EMAIL, server.addStocktake(EMAIL, "Spring count", "unit"));
        server.startAndPointApp();
        try {
            StocktakeListActivity list = StocktakeWorkTest.openListAfterSync();
            StocktakeWorkActivity work = StocktakeWorkTest.openWork(list, "Spring count");
            StocktakeWorkTest.searchField(work.getWindow().getDecorView()).setText("Nut");
            // Waiting for one row means the keyword has filtered the list before the screen is
            // left.
            waitFor(() -> adapterCount(work) == 1, () -> "rows " + adapterCount(work));
            work.finish();

            StocktakeWorkActivity again = StocktakeWorkTest.openWork(list, "Spring count");
            View decor = again.getWindow().getDecorView();
            // One row rather than two shows that the reopened list is filtered, not just that the
            // field is filled.
            waitFor(() -> adapterCount(again) == 1, () -> "rows " + adapterCount(again));
            assertEquals("Nut", StocktakeWorkTest.searchField(decor).getText().toString());
        } finally {
            server.shutdown();
        }
    }

    /**
     * Row count of the item list found under the decor view, the RecyclerView whose adapter is a
     * StocktakeWorkListAdapter.
     */
    private static int adapterCount(StocktakeWorkActivity work) {
        return StocktakeWorkTest.itemList(work.getWindow().getDecorView()).getAdapter().getItemCount();
    }
}
