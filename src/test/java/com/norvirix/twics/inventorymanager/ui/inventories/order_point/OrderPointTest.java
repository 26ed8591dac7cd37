package com.norvirix.twics.inventorymanager.ui.inventories.order_point;

import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.InventoriesOrderPointBelow;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

import app.inventory.order.OrderPointDisplayData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * Order points from the program's start: log in (a plan with the order point function), home
 * fetches the stocks below their order point from the server and shows their count; tapping the
 * order message opens the list, which shows only those stocks.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPointTest {

    static final String EMAIL = "user@example.com";
    static final String PASSWORD = "secret1";

    @Test
    public void onlyStocksBelowTheirOrderPointShow() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD, "Taro", "Acme");
        server.setPlanForTest(EMAIL, "full_31_d");
        String bolt = server.addInventory(EMAIL, stock("Bolt M6", "3", "5"));
        server.addInventory(EMAIL, stock("Washer", "10", "5"));
        server.addInventory(EMAIL, stock("Nut M6", "0", "2"));
        server.addInventory(EMAIL, stock("Screw", "5", "5"));
        server.addInventory(EMAIL, stock("Spring", "1", null));
        server.startAndPointApp();
        try {
            HomeActivity home = logInToHome(EMAIL, PASSWORD);
            HomeViewModel vm = (HomeViewModel) home.getViewModel();
            // The stocks come to the device with the app's own stock download (the list's warning
            // switch works on the stored stocks).
            Stock.sync(home, false, new ArrayList<>());
            for (int i = 0; i < 100 && Stock.get(home, bolt) == null; i++) {
                idle();
                Thread.sleep(50);
            }
            assertNotNull(Stock.get(home, bolt));
            for (int i = 0; i < 100 && vm.orderPointItems.getValue() == null; i++) {
                idle();
                Thread.sleep(50);
            }
            InventoriesOrderPointBelow below = vm.orderPointItems.getValue();
            assertNotNull("home fetched the order points", below);
            assertEquals(2, below.getTotalCount());
            idle();
            assertTrue(String.valueOf(((app.databinding.HomeFragmentBinding) home.binding).orderCountText.getText()).contains("2"));
            assertEquals(View.VISIBLE, home.binding.listContainer.getVisibility());

            while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
                // what home started before
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // The order message (count of stocks below their order point) opens the list.
            home.binding.listContainer.performClick();
            Intent next = nextStarted(home);
            assertNotNull("the order message starts a screen", next);
            assertEquals(InventoryOrderPointListActivity.class.getName(), next.getComponent().getClassName());
            InventoryOrderPointListActivity list = Robolectric.buildActivity(InventoryOrderPointListActivity.class, next).setup().get();
            idle();
            InventoryOrderPointListViewModel listVm = (InventoryOrderPointListViewModel) list.getViewModel();
            List<String> titles = new ArrayList<>();
            for (OrderPointDisplayData row : listVm.displayItems) titles.add(row.inventoryOrderPoint.getTitle());
            assertEquals(java.util.Arrays.asList("Bolt M6", "Nut M6"), titles);
            assertTrue(list.binding.recyclerView.getAdapter().getItemCount() >= 2);

            // Warnings off: in selection mode the checked stock is marked processed; its warning
            // is disabled and stored, and it moves to the disabled block at the end.
            assertTrue(list.binding.getToolBar().getMenu().performIdentifierAction(R.id.menu_select, 0));
            assertEquals(Boolean.TRUE, listVm.isEditMode.getValue());
            listVm.checkedItems.add(listVm.displayItems.get(0));
            listVm.finishSelection(list, false);
            idle();
            assertEquals(Boolean.FALSE, listVm.isEditMode.getValue());
            assertTrue(Stock.get(list, bolt).mIsCheckedOrderPointWarningDisabled);
            assertEquals("Nut M6", listVm.displayItems.get(0).inventoryOrderPoint.getTitle());
            assertEquals("Bolt M6", listVm.displayItems.get(1).inventoryOrderPoint.getTitle());
            assertTrue(listVm.displayItems.get(1).isWarningDisabled);
            assertTrue(!listVm.displayItems.get(0).isWarningDisabled);

            // Warnings on again for that stock: it is back among the warnings, first again.
            listVm.stockList.setValue(Stock.get(list, bolt));
            idle();
            assertTrue(!Stock.get(list, bolt).mIsCheckedOrderPointWarningDisabled);
            assertEquals("Bolt M6", listVm.displayItems.get(0).inventoryOrderPoint.getTitle());
            assertTrue(!listVm.displayItems.get(0).isWarningDisabled);
        } finally {
            server.shutdown();
        }
    }

    /** The free plan has no order point function: home asks the server for none and its order message opens nothing. */
    @Test
    public void freePlanFetchesNoOrderPoints() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD, "Taro", "Acme");
        server.addInventory(EMAIL, stock("Bolt M6", "3", "5"));
        server.startAndPointApp();
        try {
            HomeActivity home = logInToHome(EMAIL, PASSWORD);
            HomeViewModel vm = (HomeViewModel) home.getViewModel();
            for (int i = 0; i < 20; i++) {
                idle();
                Thread.sleep(50);
            }
            assertEquals(null, vm.orderPointItems.getValue());
            assertEquals(View.GONE, home.binding.listContainer.getVisibility());
            while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
                // what home started before
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            home.binding.listContainer.performClick();
            idle();
            assertEquals(null, Shadows.shadowOf(home).getNextStartedActivity());
        } finally {
            server.shutdown();
        }
    }

    static java.util.Map<String, String> stock(String title, String quantity, String orderPoint) {
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        fields.put("title", title);
        fields.put("quantity", quantity);
        fields.put("unit", "pcs");
        if (orderPoint != null) fields.put("order_point_quantity", orderPoint);
        fields.put("user_group", "Acme");
        return fields;
    }
}
