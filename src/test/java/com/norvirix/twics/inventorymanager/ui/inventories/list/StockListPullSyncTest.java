package com.norvirix.twics.inventorymanager.ui.inventories.list;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import stubserver.StubServer;

/**
 * The stock list's pull-down, from the program's start: a stock added on the server after the list
 * opened; the pull's refresh listener runs the sync, and once it ends the list shows the new stock
 * and its spinner stops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class StockListPullSyncTest {

    @Test
    public void pullDownSyncShowsTheNewStockAndStops() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            InventoryListActivity list = InventoryListTest.openList(new String[][]{{"Hex bolt M6", "12"}});
            InventoryListTest.waitForRows(list.binding.includeList.recyclerView, 1);
            server.addInventory("user@example.com", Map.of("title", "Flat washer", "quantity", "40",
                    "user_group", "Company of user@example.com"));
            SwipeRefreshLayout pull = list.binding.includeList.refreshLayout;
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            pull.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
            // The sync's one-second waits (SyncWaitRunnable) run on the test's clock.
            for (int i = 0; i < 1200 && !InventoryListTest.listedTitles(list).contains("Flat washer"); i++) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
                Thread.sleep(50);
            }
            assertTrue("the new stock is listed", InventoryListTest.listedTitles(list).contains("Flat washer"));
            list.binding.executePendingBindings();
            assertFalse("the spinner stops", pull.isRefreshing());
        } finally {
            server.shutdown();
        }
    }
}
