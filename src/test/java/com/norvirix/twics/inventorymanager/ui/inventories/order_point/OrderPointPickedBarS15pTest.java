package com.norvirix.twics.inventorymanager.ui.inventories.order_point;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.tapText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The order point list's "Order the picked stocks" bar shows only once a stock is picked (it stood
 * outside the bar the binding shows and hides, so it showed with nothing picked and did nothing);
 * a picked stock's Order opens the sheet to record it as a purchase.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class OrderPointPickedBarS15pTest {

    @Test
    public void orderBarShowsOnceAStockIsPicked() throws Exception {
        StubServer server = new StubServer();
        server.addUser(OrderPointTest.EMAIL, OrderPointTest.PASSWORD, "Taro", "Acme");
        server.setPlanForTest(OrderPointTest.EMAIL, "full_31_d");
        server.addInventory(OrderPointTest.EMAIL, OrderPointTest.stock("Bolt M6", "3", "5"));
        server.addInventory(OrderPointTest.EMAIL, OrderPointTest.stock("Nut M6", "0", "2"));
        server.startAndPointApp();
        try {
            HomeActivity home = logInToHome(OrderPointTest.EMAIL, OrderPointTest.PASSWORD);
            HomeViewModel vm = (HomeViewModel) home.getViewModel();
            Stock.sync(home, false, new ArrayList<>());
            for (int i = 0; i < 400 && vm.orderPointItems.getValue() == null; i++) {
                idle();
                Thread.sleep(50);
            }
            while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
                // what home started before
            }
            home.binding.listContainer.performClick();
            InventoryOrderPointListActivity list = Robolectric.buildActivity(InventoryOrderPointListActivity.class, nextStarted(home)).setup().get();
            View root = list.getWindow().getDecorView();
            OrderPointRowTapS14cTest.layOut(root);
            String order = list.getString(R.string.order_point_list_order_picked);
            assertFalse("nothing picked: no order bar", list.findViewById(R.id.order_point_list_v6).isShown());
            tapText(root, "Select");
            OrderPointRowTapS14cTest.layOut(root);
            tapText(root, "5");
            OrderPointRowTapS14cTest.layOut(root);
            assertTrue("a stock picked: the order bar shows", list.findViewById(R.id.order_point_list_v6).isShown());
            tapText(root, order);
            OrderPointRowTapS14cTest.layOut(root);
            assertNotNull("the order sheet", StartProgram.openSheet(list));
            assertTrue(StartProgram.texts(StartProgram.openSheet(list).getView()).contains(list.getString(2131887591)));
        } finally {
            server.shutdown();
        }
    }
}
