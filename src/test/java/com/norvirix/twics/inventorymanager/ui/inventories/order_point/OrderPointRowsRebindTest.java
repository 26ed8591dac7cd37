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
            for (int position = 0; position < 3; position++) {
                RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
                assertNotNull("row " + position + " shows", holder);
                String title = vm.displayItems.get(position).inventoryOrderPoint.getTitle();
                assertTrue("row " + position + " reads " + title, texts(holder.itemView).contains(title));
                OrderPointListBinding2 row = DataBindingUtil.getBinding(holder.itemView);
                assertEquals("row " + position + ": no Order while picking", View.GONE, row.negativeButton.getVisibility());
                assertEquals("row " + position + ": no Mark as processed while picking", View.GONE, row.positiveButton.getVisibility());
            }
        } finally {
            server.shutdown();
        }
    }
}
