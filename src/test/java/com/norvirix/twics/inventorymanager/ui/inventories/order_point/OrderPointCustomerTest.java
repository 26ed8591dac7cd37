/*
 * Seeds two stocks below their order points, each with a purchase from a different supplier, then
 * opens the order-point list through the helpers shared from OrderPointRowTapTest. It checks each
 * row's text, taps one row's "Mark as processed" and polls the stored Stock flags until the tapped
 * one flips. The local helpers row and shownText find views by their visible text. They work only
 * on views that have been laid out, so every lookup follows a layOut call.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.order_point;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.tapOnScreen;
import static com.norvirix.twics.inventorymanager.StartProgram.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.model.Stock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Two stocks stocked in from two suppliers, both under their order points: each row of the
 * order-point list names its own last customer, and "Mark as processed" tapped on one customer's
 * row leaves the other customer's stock under its alert.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class OrderPointCustomerTest {

    @Test
    public void eachRowNamesItsCustomerAndMarksOnlyItsStocks() throws Exception {
        StubServer server = new StubServer();
        server.addUser(OrderPointTest.EMAIL, OrderPointTest.PASSWORD, "Taro", "Acme");
        server.setPlanForTest(OrderPointTest.EMAIL, "full_31_d");
        // OrderPointTest.stock takes title, quantity and order point. Bolt has 3 against 5 and Nut
        // has 0 against 2, so both are under their order points.
        String bolt = server.addInventory(OrderPointTest.EMAIL, OrderPointTest.stock("Bolt M6", "3", "5"));
        String nut = server.addInventory(OrderPointTest.EMAIL, OrderPointTest.stock("Nut M6", "0", "2"));
        // Each purchase ties one supplier name to one stock id. The row assertions below expect
        // that name to appear on the matching row.
        server.addPurchase(OrderPointTest.EMAIL, "Alpha Supply", bolt, "2", "purchased");
        server.addPurchase(OrderPointTest.EMAIL, "Beta Parts", nut, "4", "purchased");
        server.startAndPointApp();
        try {
            InventoryOrderPointListActivity list = OrderPointRowTapTest.openOrderPointList();
            View root = list.getWindow().getDecorView();
            // Rows only exist as child views after measure and layout, so row() would throw
            // without this.
            OrderPointRowTapTest.layOut(root);
            View boltRow = row(list.binding.recyclerView, "Bolt M6");
            View nutRow = row(list.binding.recyclerView, "Nut M6");
            assertTrue(texts(boltRow).toString(), texts(boltRow).contains("Alpha Supply"));
            assertTrue(texts(nutRow).toString(), texts(nutRow).contains("Beta Parts"));

            // The Bolt row is searched on its own, so the match cannot come from the Nut row's
            // button.
            View processed = shownText(boltRow, "Mark as processed");
            assertNotNull("the Bolt M6 row shows Mark as processed", processed);
            tapOnScreen(processed);
            // The flag is read from the stored stock, and the loop waits for it rather than
            // asserting at once. There are at most 100 rounds of idle plus 50 ms, about five
            // seconds, and the assertion after the loop fails if the flag never flips.
            for (int i = 0; i < 100 && !Stock.get(list, bolt).mIsCheckedOrderPointWarningDisabled; i++) {
                idle();
                Thread.sleep(50);
            }
            assertTrue(Stock.get(list, bolt).mIsCheckedOrderPointWarningDisabled);
            // The Nut stock must keep its warning, which proves the tap marked only its own row's
            // stocks.
            assertFalse(Stock.get(list, nut).mIsCheckedOrderPointWarningDisabled);
            // The list is laid out again and the Nut row is looked up afresh, because the earlier
            // view may have been rebound or recycled after the change.
            OrderPointRowTapTest.layOut(root);
            assertNotNull("the Nut M6 row is still unprocessed", shownText(row(list.binding.recyclerView, "Nut M6"), "Mark as processed"));
        } finally {
            server.shutdown();
        }
    }

    /** The shown row of the list that reads the title. */
    static View row(RecyclerView rows, String title) {
        // Only children attached to the RecyclerView are searched, not every adapter item, so a
        // row scrolled off the screen is not found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(title)) return rows.getChildAt(i);
        }
        // A missing row fails the test with the title in the message, instead of returning null.
        throw new AssertionError(title + " shows");
    }

    /** The shown text view (or button) under view with the text. */
    static View shownText(View view, String text) {
        // contentEquals compares the shown CharSequence exactly. isShown is false if this view or
        // any ancestor is not visible, so a GONE button is skipped.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        // The search is depth-first in child order and returns the first match. It returns null
        // when nothing under the view matches.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = shownText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
