/*
 * Runs the stock move flow end to end against a stub server. openTransfer goes from Shelf A's
 * details through the move screen to the quantity transfer screen, with Shelf B as the
 * destination. The main test enters 3 and taps the move card twice: the first tap previews the
 * move (10 becomes 7, 2 becomes 5) and the second saves it. It then checks the device's stocks
 * and, after a sync, the server's. A second test checks that the transfer screen shows both
 * starting quantities. EMAIL and PASSWORD are shared with the destination-list test in the same
 * package.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.move;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;

import stubserver.StubServer;

/**
 * Move stock from the program's start: log in, stock list tab, the stock's details, the footer's
 * "Move stock" -> the move screen lists the same stock at other places; picking one opens the
 * quantity transfer, 3 typed in its quantity dialog, the move card tapped twice (preview, then
 * save): the source goes down and the destination up by 3 on the device, and the app's stock sync
 * sends both quantities to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class InventoryMoveTest {

    /**
     * Package-visible so the destination-list test logs in with the same account.
     */
    static final String EMAIL = "move@example.com";
    static final String PASSWORD = "secret1";

    @Test
    public void movedQuantityLeavesOnePlaceAndReachesTheOther() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "full_31_d");
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        fields.put("title", "Hex bolt M6");
        fields.put("quantity", "10");
        fields.put("place", "Shelf A");
        fields.put("unit", "pcs");
        fields.put("user_group", "Company of " + EMAIL);
        // Shelf A is built field by field to include the unit pcs, which appears in the move
        // message checked below.
        String shelfA = server.addInventory(EMAIL, fields);
        // Holds Shelf B's common id, which openTransfer compares with the picked row's stock.
        String shelfB = GalviDorListTest.addStock(server, EMAIL, "Hex bolt M6", "2", "Shelf B");
        server.startAndPointApp();
        try {
            InventoryQuantityTransferActivity transfer = openTransfer(shelfA, shelfB);
            StartProgram.idle();
            // Tapping the click area opens the quantity dialog.
            transfer.binding.getClickArea().performClick();
            StartProgram.idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertNotNull("the quantity dialog", dialog);
            // Takes the first EditText in the dialog's view tree as its input.
            EditText input = (EditText) findEdit(dialog.getWindow().getDecorView());
            input.setText("3");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StartProgram.idle();
            assertTrue("the move card is enabled by the quantity", transfer.binding.getCard().isEnabled());
            // Quantity and unit appear in full-width parentheses: 3 with unit pcs gives （3pcs）.
            assertEquals("（3pcs）", transfer.binding.getMessageText().getText().toString());
            transfer.binding.getCard().performClick();
            StartProgram.idle();
            inventory.move.ConfirmableViewModel model = (inventory.move.ConfirmableViewModel) transfer.getViewModel();
            // The message lists the view model's values, so a failure shows where the preview
            // stopped.
            assertTrue("the first tap previews the move; quantity " + model.quantityInput.getValue()
                    + " from " + model.fromStock.getValue().getQuantity() + " to " + model.toStock.getValue().getQuantity()
                    + " status " + transfer.binding.getMessageText().getText(), transfer.hasChanges);
            // compareTo is used because BigDecimal equals also compares scale, so 7 and 7.0 would
            // differ. Worked: 10 minus 3 is 7, and 2 plus 3 is 5.
            assertEquals(0, new BigDecimal("7").compareTo(model.fromStock.getValue().getQuantity()));
            assertEquals(0, new BigDecimal("5").compareTo(model.toStock.getValue().getQuantity()));
            // The cards "After the move" show the quantities after the move.
            transfer.binding.executePendingBindings();
            assertTrue(StartProgram.texts(transfer.binding.getFromLayout().getRoot()).toString(),
                    StartProgram.texts(transfer.binding.getFromLayout().getRoot()).contains("7"));
            assertTrue(StartProgram.texts(transfer.binding.getToLayout().getRoot()).toString(),
                    StartProgram.texts(transfer.binding.getToLayout().getRoot()).contains("5"));
            // A second tap right after the first is taken as the same tap.
            android.os.SystemClock.sleep(1000);
            transfer.binding.getCard().performClick();
            // The save finishes the screen; the test waits for that before reading stored data.
            GalviDorListTest.waitFor(transfer::isFinishing);

            Context context = RuntimeEnvironment.getApplication();
            // The device's stored stocks now hold the moved quantities.
            assertEquals(0, new BigDecimal("7").compareTo(Stock.get(context, shelfA).getQuantity()));
            assertEquals(0, new BigDecimal("5").compareTo(Stock.get(context, shelfB).getQuantity()));

            // The app's stock sync sends the changed stocks up.
            Stock.sync(context, true, new ArrayList<>());
            // The server keeps quantities as strings, so they are parsed to BigDecimal and
            // compared by value.
            assertEquals(0, new BigDecimal("7").compareTo(new BigDecimal(server.inventory(EMAIL, shelfA).get("quantity"))));
            assertEquals(0, new BigDecimal("5").compareTo(new BigDecimal(server.inventory(EMAIL, shelfB).get("quantity"))));
        } finally {
            server.shutdown();
        }
    }

    /** The move screen shows each stock's quantity in its row: 10 at Shelf A, 2 at Shelf B. */
    @Test
    public void moveScreenShowsBothQuantities() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "full_31_d");
        String shelfA = GalviDorListTest.addStock(server, EMAIL, "Hex bolt M6", "10", "Shelf A");
        String shelfB = GalviDorListTest.addStock(server, EMAIL, "Hex bolt M6", "2", "Shelf B");
        server.startAndPointApp();
        try {
            InventoryQuantityTransferActivity transfer = openTransfer(shelfA, shelfB);
            // Pushes the bound values into the views before they are searched.
            transfer.binding.executePendingBindings();
            assertNotNull("10 shown at Shelf A", GalviDorListTest.find(transfer.binding.getFromLayout().getRoot(), "10"));
            assertNotNull("2 shown at Shelf B", GalviDorListTest.find(transfer.binding.getToLayout().getRoot(), "2"));
        } finally {
            server.shutdown();
        }
    }

    /**
     * From the start: logged in, the stock shelfA's details, "Move stock", the row of shelfB picked:
     * the quantity transfer screen ("Move quantity") between the two.
     */
    static InventoryQuantityTransferActivity openTransfer(String shelfA, String shelfB) throws Exception {
        InventoryShowActivity show = GalviDorListTest.openShow(EMAIL, PASSWORD, shelfA);
        GalviDorListTest.find(show.getWindow().getDecorView(), show.getString(R.string.inventory_show_move)).performClick();
        Intent moveIntent = StartProgram.nextStarted(show);
        assertNotNull("the move screen is started", moveIntent);
        assertEquals(InventoryMoveActivity.class.getName(), moveIntent.getComponent().getClassName());

        InventoryMoveActivity move = Robolectric.buildActivity(InventoryMoveActivity.class, moveIntent).setup().get();
        RecyclerView rows = move.binding.recyclerView;
        // Polls up to 200 rounds, about ten seconds, until exactly one row is listed and has a
        // view holder. The source is not a destination, so one row is Shelf B.
        for (int i = 0; i < 200 && !(rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null); i++) {
            StartProgram.idle();
            Thread.sleep(50);
        }
        assertEquals("the same stock at the other place is listed; keyword '" + move.binding.keyword.getText()
                + "' toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), 1, rows.getAdapter().getItemCount());
        // Gives the row more time to be laid out when the count was reached before its view holder
        // existed.
        for (int i = 0; i < 100 && rows.findViewHolderForAdapterPosition(0) == null; i++) {
            StartProgram.idle();
            Thread.sleep(50);
        }
        // The message includes sizes, so a list laid out with no height can be told apart from a
        // missing row.
        assertNotNull("the row is laid out; list " + rows.getWidth() + "x" + rows.getHeight() + " header "
                + move.binding.itemLayout.getRoot().getHeight() + " screen " + move.getWindow().getDecorView().getHeight(),
                rows.findViewHolderForAdapterPosition(0));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent transferIntent = StartProgram.nextStarted(move);
        assertNotNull("the transfer screen is started", transferIntent);
        assertEquals(InventoryQuantityTransferActivity.class.getName(), transferIntent.getComponent().getClassName());
        // Checks that the picked row's stock is Shelf B.
        assertEquals(shelfB, ((Stock) transferIntent.getSerializableExtra("EXTRA_TO_STOCK")).getCommonId());

        // Robolectric does not launch the transfer screen, so it is built from the captured
        // intent.
        return Robolectric.buildActivity(InventoryQuantityTransferActivity.class, transferIntent).setup().get();
    }

    /**
     * Returns the first EditText found depth-first under the view, or null when there is none.
     */
    static android.view.View findEdit(android.view.View view) {
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
