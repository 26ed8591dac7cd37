/*
 * Feeds the order-point list twelve stocks, or the same twelve plus one point built in the test.
 * It checks what the recycled row bindings show. The first test enters selection mode and reads
 * the first three holders through their data binding. The second edits the intent of an opened
 * list, builds a new activity from it, and scrolls until the added thirteenth row is bound. It
 * then compares that row's panels with those of a row that has a stock.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.order_point;

import static com.norvirix.twics.inventorymanager.StartProgram.tapText;
import static com.norvirix.twics.inventorymanager.StartProgram.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OrderPointListBinding2;
import app.databinding.OrderPointListItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * With twelve stocks below their order point, Select rebinds the rows: each shown row reads its
 * own stock and hides its Order and "Mark as processed" buttons while picking (the row binding's
 * setters marked no dirty bit, so a rebind changed nothing).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class OrderPointRowsRebindTest {

    @Test
    public void pickingRowsReadTheirOwnStocksWithoutButtons() throws Exception {
        StubServer server = new StubServer();
        server.addUser(OrderPointTest.EMAIL, OrderPointTest.PASSWORD, "Taro", "Acme");
        server.setPlanForTest(OrderPointTest.EMAIL, "full_31_d");
        // Each stock holds 1 against an order point of 5, so all twelve are below and listed.
        for (int i = 1; i <= 12; i++) {
            server.addInventory(OrderPointTest.EMAIL, OrderPointTest.stock("Stock " + i, "1", "5"));
        }
        server.startAndPointApp();
        try {
            InventoryOrderPointListActivity list = OrderPointRowTapTest.openOrderPointList();
            View root = list.getWindow().getDecorView();
            OrderPointRowTapTest.layOut(root);
            tapText(root, "Select");
            OrderPointRowTapTest.layOut(root);
            RecyclerView rows = list.binding.recyclerView;
            InventoryOrderPointListViewModel vm = (InventoryOrderPointListViewModel) list.getViewModel();
            assertEquals(12, vm.displayItems.size());
            // Only the first three positions are checked, since rows further down may not be bound
            // at this screen size.
            for (int position = 0; position < 3; position++) {
                // This returns null for a position with no bound holder, which the next assertion
                // reports.
                RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
                assertNotNull("row " + position + " shows", holder);
                String title = vm.displayItems.get(position).inventoryOrderPoint.getTitle();
                assertTrue("row " + position + " reads " + title, texts(holder.itemView).contains(title));
                // The binding is read from the row view, so the check sees the visibility the
                // binding set.
                OrderPointListBinding2 row = DataBindingUtil.getBinding(holder.itemView);
                assertEquals("row " + position + ": no Order while picking", View.GONE, row.negativeButton.getVisibility());
                assertEquals("row " + position + ": no Mark as processed while picking", View.GONE, row.positiveButton.getVisibility());
            }
        } finally {
            server.shutdown();
        }
    }

    /**
     * An order point with no common id (no stock on the device) at the end of a long list: scrolled
     * to, it is bound in a holder that showed a stock before, and shows no stock part (before, the
     * scrolled-off row's stock stayed on it).
     */
    @Test
    public void rowWithoutStockDropsTheRecycledStock() throws Exception {
        StubServer server = new StubServer();
        server.addUser(OrderPointTest.EMAIL, OrderPointTest.PASSWORD, "Taro", "Acme");
        server.setPlanForTest(OrderPointTest.EMAIL, "full_31_d");
        for (int i = 1; i <= 12; i++) {
            server.addInventory(OrderPointTest.EMAIL, OrderPointTest.stock("Stock " + i, "1", "5"));
        }
        server.startAndPointApp();
        try {
            InventoryOrderPointListActivity first = OrderPointRowTapTest.openOrderPointList();
            // The intent is copied so the one the first activity holds is left unchanged.
            android.content.Intent intent = new android.content.Intent(first.getIntent());
            java.util.ArrayList<com.norvirix.twics.inventorymanager.model.InventoryOrderPoint> points =
                    intent.getParcelableArrayListExtra("inventory_order_point_list");
            assertEquals(12, points.size());
            // Gson builds a thirteenth point directly from JSON, with 1 against 5. It was never
            // added to the server, unlike the twelve stocks above.
            points.add(new com.google.gson.Gson().fromJson("{\"id\": 999, \"title\": \"Loose part\", \"quantity\": 1, \"order_point_quantity\": 5}",
                    com.norvirix.twics.inventorymanager.model.InventoryOrderPoint.class));
            // The list is written back under the same key the activity reads, so the new activity
            // gets 13 points.
            intent.putParcelableArrayListExtra("inventory_order_point_list", points);
            InventoryOrderPointListActivity list = org.robolectric.Robolectric.buildActivity(InventoryOrderPointListActivity.class, intent).setup().get();
            View root = list.getWindow().getDecorView();
            OrderPointRowTapTest.layOut(root);
            RecyclerView rows = list.binding.recyclerView;
            // Position 0 is a stock the server knows, and it sets the baseline that a row with a
            // stock shows stockPanel.
            OrderPointListItemBinding top = DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(0).itemView);
            assertEquals("a row with a stock shows its stock part", View.VISIBLE, top.stockPanel.getVisibility());
            // The list scrolls 200 px at a time, up to 60 times, re-laying out each time, until
            // position 12 is bound. Scrolling makes that row reuse a holder that was bound to a
            // stock before.
            for (int i = 0; i < 60 && rows.findViewHolderForAdapterPosition(12) == null; i++) {
                rows.scrollBy(0, 200);
                OrderPointRowTapTest.layOut(root);
            }
            RecyclerView.ViewHolder last = rows.findViewHolderForAdapterPosition(12);
            assertNotNull("the last row shows", last);
            OrderPointListItemBinding loose = DataBindingUtil.getBinding(last.itemView);
            // The bound holder's text is checked first, to confirm it reads the added point.
            assertTrue(texts(last.itemView).contains("Loose part"));
            assertEquals("no stock part on the row without a stock", View.GONE, loose.stockPanel.getVisibility());
            // The expand panel still shows, so hiding stockPanel did not blank the whole row.
            assertEquals(View.VISIBLE, loose.expandPanel.getVisibility());
        } finally {
            server.shutdown();
        }
    }
}
