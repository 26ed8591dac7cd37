package com.norvirix.twics.inventorymanager.ui.receive.receivingdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListPopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.PurchaseStatus;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivinglist.ReceivingListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowListPopupWindow;

import stubserver.StubServer;

/**
 * Receiving details from the program's start: home's receiving tab (paid plan, set by the test)
 * lists the server's ordered purchase; in its details the line's status button sets it purchased
 * and the top bar's save sends it: the server's purchase and line are purchased and the stock
 * goes up by the line's quantity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class ReceivingDetailsTest {

    static final String EMAIL = "receiver@example.com";

    @Test
    public void linePurchasedAndSavedReachesTheServer() throws Exception {
        StubServer server = new StubServer();
        String commonId = startWithOnePurchase(server, EMAIL);
        try {
            StartProgram.validatedNetwork();
            HomeActivity home = StartProgram.logInToHome(EMAIL, "secret1");
            ReceivingDetailsActivity details = openDetails(home, 200);
            RecyclerView contents = details.findViewById(R.id.contents_list);
            RecyclerView.Adapter adapter = contents.getAdapter();

            // The line's status button offers the statuses; pick "purchased".
            RecyclerView.ViewHolder line = adapter.createViewHolder(contents, adapter.getItemViewType(1));
            adapter.bindViewHolder(line, 1);
            android.os.SystemClock.sleep(1000);
            ((app.receive.PurchaseItemBinder) line).binding.saveButton.performClick();
            StartProgram.idle();
            ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
            assertNotNull("the status button opens the status list", popup);
            popup.performItemClick(PurchaseStatus.Companion.getStatusInDisplayOrder().indexOf(PurchaseStatus.PURCHASED));
            StartProgram.idle();
            ReceivingDetailsViewModel model = (ReceivingDetailsViewModel) details.getViewModel();
            assertEquals(Boolean.TRUE, model.isDirty.getValue());

            // Save from the top bar and confirm.
            com.google.android.material.appbar.MaterialToolbar bar = details.findViewById(R.id.toolbar_2);
            assertTrue("the save item", bar.getMenu().performIdentifierAction(R.id.menu_delete_button, 0));
            for (int i = 0; i < 4; i++) {
                StartProgram.idle();
                Thread.sleep(50);
            }
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertNotNull("a confirm dialog", dialog);
            StartProgram.click(dialog.getWindow().getDecorView(), details.getString(R.string.button_ok));
            JsonObject purchase = null;
            for (int i = 0; i < 200; i++) {
                purchase = JsonParser.parseString(server.purchases(EMAIL).get(0)).getAsJsonObject();
                if ("purchased".equals(purchase.get("status").getAsString())) break;
                StartProgram.idle();
                Thread.sleep(50);
            }
            assertEquals("purchased", purchase.get("status").getAsString());
            assertEquals("purchased", purchase.getAsJsonArray("purchase_items").get(0).getAsJsonObject().get("status").getAsString());
            assertEquals("10 + 7", "17", server.inventory(EMAIL, commonId).get("quantity"));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Home's receiving tab -> the purchase list -> the purchase's row -> its details (the header and
     * the line shown). Then up to reloadRounds rounds of 50 ms for the details' own load (session
     * check, then the purchase fetched again on an executor), which replaces the purchase it opened
     * with: an edit or a scan's result taken before it lands would be dropped.
     */
    public static ReceivingDetailsActivity openDetails(HomeActivity home, int reloadRounds) throws Exception {
        while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
            // what home started on its own
        }
        home.findViewById(R.id.receiving_list).performClick();
        Intent next = StartProgram.nextStarted(home);
        assertNotNull("the receiving tab starts the list", next);
        ReceivingListActivity list = Robolectric.buildActivity(ReceivingListActivity.class, next).setup().get();
        RecyclerView rows = list.binding.recyclerView;
        // The list loads on the screen's executor.
        StartProgram.waitAndLayOut(rows, 1, 600);
        app.purchase.PurchaseViewModel listModel = (app.purchase.PurchaseViewModel) list.getViewModel();
        assertEquals("ready=" + listModel.ready.getValue() + " purchases=" + listModel.purchases.getValue()
                + " error=" + listModel.errorResource.getValue() + " busy=" + listModel.busy.getValue(),
                1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).findViewById(R.id.container).performClick();
        Intent open = StartProgram.nextStarted(list);
        assertNotNull("the row opens the details", open);
        ReceivingDetailsActivity details = Robolectric.buildActivity(ReceivingDetailsActivity.class, open).setup().get();
        RecyclerView contents = details.findViewById(R.id.contents_list);
        ReceivingDetailsViewModel opened = (ReceivingDetailsViewModel) details.getViewModel();
        Object first = opened.getPurchase();
        StartProgram.waitForItems(contents, 2, 200);
        assertEquals("the header and the purchase's line", 2, contents.getAdapter().getItemCount());
        for (int i = 0; i < reloadRounds && (opened.getPurchase() == first || Boolean.TRUE.equals(opened.busy.getValue())); i++) {
            StartProgram.idle();
            Thread.sleep(50);
        }
        return details;
    }

    /**
     * The replacement server with one user (password secret1) on the standard plan, a stock "Hex bolt M6"
     * (10 pcs, code 4901234567894) and an ordered purchase of 7 of it from Acme Supply, started and pointed
     * at by the app; the stock's common id.
     */
    public static String startWithOnePurchase(StubServer server, String email) throws Exception {
        server.addUser(email, "secret1");
        server.setPlanForTest(email, "standard");
        String bolt = server.addInventory(email, "Hex bolt M6", "10", "pcs", null, null, "4901234567894");
        server.addPurchase(email, "Acme Supply", bolt, "7", "ordered");
        server.startAndPointApp();
        return bolt;
    }
}
