package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.nodesWithText;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The list of 50 stocktakes, scrolled to the oldest, a stocktake opened and Back: the list reloads its
 * first page and scrolling reaches the oldest again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StocktakeListBackTest {

    @Test
    public void theOldestIsReachedAgainAfterComingBack() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        server.setPlanForTest(EMAIL, "standard");
        server.startStocktake(EMAIL, server.addStocktake(EMAIL, "Oldest count", "unit"));
        for (int i = 1; i <= 49; i++) server.addStocktake(EMAIL, "Count " + i, "unit");
        server.startAndPointApp();
        try {
            // Home's stocktake tile, its list under a controller so that it can be left and come back to.
            StocktakeListActivity first = StocktakeWorkTest.openListAfterSync();
            first.finish();
            ActivityController<StocktakeListActivity> controller =
                    Robolectric.buildActivity(StocktakeListActivity.class, first.getIntent()).setup();
            StocktakeListActivity list = controller.get();
            scrollToOldest(list);
            StocktakeWorkActivity work = StocktakeWorkTest.openWork(list, "Oldest count");
            controller.pause().stop();
            work.finish();
            controller.restart().start().resume();
            // Back on the list, its first page is loaded again (the list's end in view may load page 2 at once);
            // scrolling reaches the oldest again.
            waitFor(() -> ((StocktakeListViewModel) list.getViewModel()).stocktakes.getValue().size() < 50, () -> "no reload");
            scrollToOldest(list);
            java.util.List<com.norvirix.twics.inventorymanager.model.Stocktake> rows = ((StocktakeListViewModel) list.getViewModel()).stocktakes.getValue();
            org.junit.Assert.assertEquals(50, rows.stream().map(s -> s.getTitle()).distinct().count());
        } finally {
            server.shutdown();
        }
    }

    static void scrollToOldest(StocktakeListActivity list) throws Exception {
        waitFor(() -> {
            if (!nodesWithText(list, "Oldest count").isEmpty()) return true;
            StocktakePagesTest.scrollDown(list);
            return false;
        }, () -> "never reached the oldest; texts " + StocktakeListTest.allTexts(list));
    }
}
