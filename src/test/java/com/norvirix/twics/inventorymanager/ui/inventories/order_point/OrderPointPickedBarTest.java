/*
 * Opens the order-point list with the shared helpers and checks the view order_point_list_v6
 * before and after a row is picked. It then taps the picked-stocks order label and checks that a
 * sheet opens containing a given resource string. A layOut follows every tap, so the next lookup
 * sees rebound views.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.order_point;

import static com.norvirix.twics.inventorymanager.StartProgram.tapText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The order point list's "Order the picked stocks" bar shows only once a stock is picked;
 * a picked stock's Order opens the sheet to record it as a purchase.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class OrderPointPickedBarTest {

    @Test
    public void orderBarShowsOnceAStockIsPicked() throws Exception {
        StubServer server = new StubServer();
        server.addUser(OrderPointTest.EMAIL, OrderPointTest.PASSWORD, "Taro", "Acme");
        server.setPlanForTest(OrderPointTest.EMAIL, "full_31_d");
        // Bolt (3 against 5) and Nut (0 against 2) are both below, so two rows show.
        server.addInventory(OrderPointTest.EMAIL, OrderPointTest.stock("Bolt M6", "3", "5"));
        server.addInventory(OrderPointTest.EMAIL, OrderPointTest.stock("Nut M6", "0", "2"));
        server.startAndPointApp();
        try {
            InventoryOrderPointListActivity list = OrderPointRowTapTest.openOrderPointList();
            View root = list.getWindow().getDecorView();
            OrderPointRowTapTest.layOut(root);
            // The label comes from resources, so the tap matches whatever text the bar shows.
            String order = list.getString(R.string.order_point_list_order_picked);
            assertFalse("nothing picked: no order bar", list.findViewById(R.id.order_point_list_v6).isShown());
            // Select switches the list into picking, where a row tap picks instead of acting.
            tapText(root, "Select");
            OrderPointRowTapTest.layOut(root);
            // "5" is only on the Bolt row, since Nut's order point is 2, so this tap picks Bolt.
            tapText(root, "5");
            OrderPointRowTapTest.layOut(root);
            assertTrue("a stock picked: the order bar shows", list.findViewById(R.id.order_point_list_v6).isShown());
            tapText(root, order);
            OrderPointRowTapTest.layOut(root);
            assertNotNull("the order sheet", StartProgram.openSheet(list));
            assertTrue(StartProgram.texts(StartProgram.openSheet(list).getView()).contains(list.getString(2131887591)));
        } finally {
            server.shutdown();
        }
    }
}
