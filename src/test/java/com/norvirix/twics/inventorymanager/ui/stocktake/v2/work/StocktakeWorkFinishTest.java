package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.nodesWithText;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest.openListAfterSync;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest.openWork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Finishing a stocktake from its work screen, reached as StocktakeWorkTest reaches it (a class of its own:
 * each class is one start of the program, the Compose list takes no second start in one class).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StocktakeWorkFinishTest {

    /**
     * Finish stocktake (the work screen's overflow item, shown to a user with the stocktake authority):
     * the stocktake in progress is finished on the server, the work screen closes, and the list shows it
     * as finishing or completed.
     */
    @Test
    public void finishAStocktake() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        server.addInventory(EMAIL, "Bolt", "5", "pcs", null, null, "B-1");
        int id = server.addStocktake(EMAIL, "Spring count", "unit");
        server.startStocktake(EMAIL, id);
        server.startAndPointApp();
        try {
            StocktakeListActivity list = openListAfterSync();
            StocktakeWorkActivity work = openWork(list, "Spring count");
            android.view.Menu menu = work.binding.toolbar.getMenu();
            waitFor(() -> menu.findItem(R.id.action_stocktake_complete) != null, () -> "no menu");
            assertTrue(menu.findItem(R.id.action_stocktake_complete).isVisible());
            assertTrue(menu.performIdentifierAction(R.id.action_stocktake_complete, 0));
            waitFor(work::isFinishing, () -> "work screen still open; stocktake " + server.stocktake(id).get("status"));
            assertEquals("stocked", server.stocktake(id).get("status"));
            StocktakeListActivity again = Robolectric.buildActivity(StocktakeListActivity.class, list.getIntent()).setup().get();
            String completed = again.getString(R.string.stocktake_list_components_label_3);
            waitFor(() -> !nodesWithText(again, completed).isEmpty(), () -> "texts " + StocktakeListTest.allTexts(again));
        } finally {
            server.shutdown();
        }
    }
}
