/*
 * Checks that the receiving settings switch hides the total amount line on the receiving list. A
 * stub server is seeded with two purchases of one stock, and the list must first show their total.
 * The settings are opened through the top bar's menu item and built from the recorded intent. The
 * switch is found by a depth-first search and turned off. The test then finishes the settings and
 * delivers a cancelled result to the list. The list must react by hiding the line and clearing
 * canExport while keeping both purchases.
 */
package com.norvirix.twics.inventorymanager.ui.receive.settings;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.validatedNetwork;
import static com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.drain;
import static com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.openReceivingList;
import static com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.receive.receivinglist.ReceivingListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.purchase.PurchaseViewModel;
import stubserver.StubServer;

/**
 * The receiving settings from the program's start: the receiving list shows the listed
 * purchases' total amount; its top bar's settings item opens the settings, whose switch turns the
 * total off; back on the list the total line is gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class ReceivingSettingTest {

    @Test
    public void switchHidesTheListsTotalAmount() throws Exception {
        String email = "settings-buyer@example.com";
        StubServer server = new StubServer();
        // The plan is set for the test so the receiving list is available to this user.
        server.addUser(email, "secret1");
        server.setPlanForTest(email, "standard");
        // addInventory returns the stock's id, and both purchases refer to that id.
        String bolt = server.addInventory(email, "Hex bolt M6", "10", "pcs", null, null, "4901234567894");
        // 7 x 200 + 3 x 150 = 1850
        server.addPurchase(email, "Acme Supply", bolt, "7", "ordered", "200");
        // The second purchase adds 3 × 150 = 450 to the first one's 7 × 200 = 1400.
        server.addPurchase(email, "Birch Parts", bolt, "3", "ordered", "150");
        server.startAndPointApp();
        try {
            validatedNetwork();
            // openReceivingList goes from the logged-in home to the receiving list activity.
            ReceivingListActivity list = openReceivingList(logInToHome(email, "secret1"));
            PurchaseViewModel model = (PurchaseViewModel) list.getViewModel();
            // The total line is taken once. The same view is checked before and after the settings
            // change.
            TextView total = totalLine(list);
            // Loading is asynchronous. The test waits until both purchases are in the model and
            // the visible line already contains 1850, so the exact-text assert does not race the
            // load.
            waitFor(() -> model.purchases.getValue() != null && model.purchases.getValue().size() == 2
                    && total.getVisibility() == View.VISIBLE && total.getText().toString().contains("1850"));
            // The whole text is compared, so the currency sign and the label format are part of
            // the check.
            assertEquals("Total amount = ¥1850", total.getText().toString());

            // The top bar's settings item.
            drain(list);
            // performIdentifierAction returns true only when the item with this id was handled.
            assertTrue("the settings item", list.binding.getTopAppBar().getMenu().performIdentifierAction(R.id.action_setting, 0));
            Intent open = nextStarted(list);
            assertNotNull("the settings item opens the settings", open);
            assertEquals(ReceivingSettingActivity.class.getName(), open.getComponent().getClassName());
            // The settings activity is built from the recorded intent, because Robolectric only
            // records the start.
            ReceivingSettingActivity settings = Robolectric.buildActivity(ReceivingSettingActivity.class, open).setup().get();
            idle();
            // The switch is searched from the decor view, so it is found wherever the settings
            // layout places it.
            SwitchCompat toggle = findSwitch(settings.getWindow().getDecorView());
            assertNotNull("the settings' switch", toggle);
            // The switch starts checked, which matches the total being visible before the change.
            assertTrue("the total is shown by default", toggle.isChecked());
            toggle.performClick();
            idle();
            assertFalse(toggle.isChecked());
            // Back (the top bar's navigation finishes the screen).
            settings.finish();
            // The result is RESULT_CANCELED with no data. The list must pick up the new setting on
            // return, not from result extras.
            Shadows.shadowOf(list).receiveResult(open, Activity.RESULT_CANCELED, null);

            // Hiding the line happens asynchronously, so the test waits before checking the model.
            waitFor(() -> total.getVisibility() != View.VISIBLE);
            // canExport must turn false along with the hidden total line.
            assertEquals(Boolean.FALSE, model.canExport.getValue());
            // The list itself stays.
            assertEquals(2, model.purchases.getValue().size());
        } finally {
            server.shutdown();
        }
    }

    /** The list's total amount line (the binding's status text, shown while canExport). */
    static TextView totalLine(ReceivingListActivity list) {
        // The list's binding is cast to StockListBinding to reach statusText, the view that shows
        // the total.
        return ((app.databinding.StockListBinding) list.binding).statusText;
    }

    /**
     * Searches depth-first in child order, checking the view itself before its children, and
     * returns the first SwitchCompat it meets.
     */
    static SwitchCompat findSwitch(View view) {
        if (view instanceof SwitchCompat) return (SwitchCompat) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                // The first match in an earlier child's subtree wins, and later children are not
                // searched.
                SwitchCompat found = findSwitch(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        // null means no SwitchCompat exists anywhere in this subtree.
        return null;
    }
}
