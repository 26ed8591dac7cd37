/*
 * Seeds one stock in a started stocktake, opens its work screen and taps the text Filter. It then
 * checks only the class named by the next started Intent; the search conditions activity itself is
 * never built.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.list.InventorySearchConditionListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The work list page's Filter button, from the program's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StocktakeWorkFilterButtonTest {

    /** It opens the search conditions. */
    @Test
    public void filterButtonOpensTheSearchConditions() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        server.addInventory(EMAIL, "Bolt", "5", "pcs", null, "Shelf A", "B-1");
        int id = server.addStocktake(EMAIL, "Spring count", "unit");
        server.startStocktake(EMAIL, id);
        server.startAndPointApp();
        try {
            StocktakeWorkActivity work = StocktakeWorkTest.openWork("Spring count");
            // The result is unused: the call waits until the Bolt row is laid out, so the tap
            // comes on a loaded list page.
            StocktakeWorkFilterTest.rowShowing(work, "Bolt");
            StartProgram.tapText(work.getWindow().getDecorView(), "Filter");
            Intent next = StocktakeListTest.nextStarted(work);
            assertEquals(InventorySearchConditionListActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            // In finally so the stub server stops even when the class check fails.
            server.shutdown();
        }
    }
}
