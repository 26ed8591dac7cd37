/*
 * Holds the end-to-end picking test and two helpers that the other order-point tests call.
 * openOrderPointList logs in, syncs, waits for home's order-point reply, clicks the order message
 * and builds the started list activity. layOut gives the window a fixed size between idles. The
 * test enters selection mode, taps the Bolt row, checks the view model's checked items and then
 * polls the stored flag after tapping the mark label.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.order_point;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import stubserver.StubServer;

/** The order point list's rows take a finger: in selection mode a tapped row is picked and "Mark the picked stocks as processed" marks it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class OrderPointRowTapTest {

    @Test
    public void tappedRowIsPickedAndMarkedAsProcessed() throws Exception {
        StubServer server = new StubServer();
        server.addUser(OrderPointTest.EMAIL, OrderPointTest.PASSWORD, "Taro", "Acme");
        server.setPlanForTest(OrderPointTest.EMAIL, "full_31_d");
        String bolt = server.addInventory(OrderPointTest.EMAIL, OrderPointTest.stock("Bolt M6", "3", "5"));
        server.addInventory(OrderPointTest.EMAIL, OrderPointTest.stock("Nut M6", "0", "2"));
        server.startAndPointApp();
        try {
            InventoryOrderPointListActivity list = openOrderPointList();
            // This lets the new activity's posted work finish before the first layout.
            idle();
            View root = list.getWindow().getDecorView();
            layOut(root);
            tapText(root, "Select");
            layOut(root);
            // The row's order point figure lies on the row's card: a finger there picks the row.
            tapText(root, "5");
            InventoryOrderPointListViewModel listVm = (InventoryOrderPointListViewModel) list.getViewModel();
            // Exactly one item is checked: the tap on "5" hit only the Bolt row, since Nut's order
            // point is 2.
            assertEquals(1, listVm.checkedItems.size());
            assertEquals("Bolt M6", listVm.checkedItems.get(0).inventoryOrderPoint.getTitle());
            layOut(root);
            tapText(root, "Mark the picked stocks as processed");
            // Marking finishes after the tap returns, so the loop polls the stored flag for up to
            // about five seconds.
            for (int i = 0; i < 100 && !Stock.get(list, bolt).mIsCheckedOrderPointWarningDisabled; i++) {
                idle();
                Thread.sleep(50);
            }
            assertTrue(Stock.get(list, bolt).mIsCheckedOrderPointWarningDisabled);
        } finally {
            server.shutdown();
        }
    }

    /**
     * The first idle applies pending posts before measuring. The fixed size gives every view
     * bounds for text taps, and the second idle runs work posted during layout.
     */
    static void layOut(View root) {
        idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        idle();
    }

    /** From the start: log in to home, sync, and once home has the order-point reply, tap its order message: the order-point list. */
    static InventoryOrderPointListActivity openOrderPointList() throws Exception {
        HomeActivity home = logInToHome(OrderPointTest.EMAIL, OrderPointTest.PASSWORD);
        HomeViewModel vm = (HomeViewModel) home.getViewModel();
        Stock.sync(home, false, new ArrayList<>());
        // This wait allows up to 400 rounds of 50 ms, about twenty seconds, which is longer than
        // the tests' own waits. Later steps still run if the reply never comes.
        for (int i = 0; i < 400 && vm.orderPointItems.getValue() == null; i++) {
            idle();
            Thread.sleep(50);
        }
        // Earlier started intents are drained so nextStarted returns the one from the click below.
        while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
            // what home started before
        }
        // performClick calls the click listener directly, with no screen coordinates or layout
        // needed.
        home.binding.listContainer.performClick();
        // setup takes the activity through create, start and resume, so its views and view model
        // are ready.
        return Robolectric.buildActivity(InventoryOrderPointListActivity.class, nextStarted(home)).setup().get();
    }
}
