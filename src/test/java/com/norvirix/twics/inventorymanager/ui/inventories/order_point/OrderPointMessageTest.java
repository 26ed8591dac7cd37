/*
 * Logs in, syncs stocks and waits until home holds both the Bolt stock and the order-point reply.
 * It then taps the text of home's order count message on the laid-out screen. The assertion is on
 * the next started intent, which must name InventoryOrderPointListActivity.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.order_point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * From the program's start: home shows how many stocks are below their order point; a finger's
 * tap on that message opens the list of those stocks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class OrderPointMessageTest {

    @Test
    public void tapOnTheOrderMessageOpensTheStocksBelowTheirOrderPoint() throws Exception {
        StubServer server = new StubServer();
        server.addUser(OrderPointTest.EMAIL, OrderPointTest.PASSWORD, "Taro", "Acme");
        server.setPlanForTest(OrderPointTest.EMAIL, "full_31_d");
        String bolt = server.addInventory(OrderPointTest.EMAIL, OrderPointTest.stock("Bolt M6", "3", "5"));
        // The Washer has 10 against an order point of 5, so only Bolt is below, and home still
        // gets an order-point reply to show.
        server.addInventory(OrderPointTest.EMAIL, OrderPointTest.stock("Washer", "10", "5"));
        server.startAndPointApp();
        try {
            HomeActivity home = StartProgram.logInToHome(OrderPointTest.EMAIL, OrderPointTest.PASSWORD);
            HomeViewModel vm = (HomeViewModel) home.getViewModel();
            Stock.sync(home, false, new ArrayList<>());
            // The loop waits on both conditions, the Bolt stock stored and the reply held by the
            // view model, for up to 100 rounds of 50 ms.
            for (int i = 0; i < 100 && (Stock.get(home, bolt) == null || vm.orderPointItems.getValue() == null); i++) {
                StartProgram.idle();
                Thread.sleep(50);
            }
            assertNotNull("home fetched the order points", vm.orderPointItems.getValue());
            // Intents home started earlier are drained, so nextStarted below returns only the one
            // caused by the tap.
            while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
                // what home started before
            }
            android.view.View root = home.getWindow().getDecorView();
            // The decor view gets an exact pixel size and bounds, which tapText needs to locate
            // and hit the message.
            root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(2340, android.view.View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2340);
            // Advancing the main looper by one second runs any posts delayed on it before the tap.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // The tap target is the message's current text, which carries the count, so no fixed
            // string is needed.
            StartProgram.tapText(root, String.valueOf(((app.databinding.HomeFragmentBinding) home.binding).orderCountText.getText()));
            Intent next = StartProgram.nextStarted(home);
            assertNotNull("the message opens a screen", next);
            assertEquals(InventoryOrderPointListActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.shutdown();
        }
    }
}
