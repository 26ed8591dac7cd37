/*
 * Checks that values typed into the destination rows of a move screen with many items reach the
 * server, even after the row list has been scrolled away and back. The setup builds the stock by
 * hand with 12 items, then reuses MoveVariantDestinationScanTest.openMoveOfL1 to reach the move
 * screen.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.inventory.moveinput.VariantItemViewHolder;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * The variant move with 12 setting items on a phone (1080 x 2340 px), from the program's start: the
 * values n01, n02 and n04 typed into destination rows 1, 2 and 4, the list scrolled to its end and
 * back, 5 to move and a finger's tap on Move: the server holds the typed variant with 5.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MoveVariantRowsTest {

    @Test
    public void typedRowsKeepTheirValuesAndMoveIsTapped() throws Exception {
        StubServer server = new StubServer();
        String email = InventoryVariantListTest.EMAIL;
        server.addUser(email, InventoryVariantListTest.PASSWORD);
        server.setPlanForTest(email, "full_31_d");
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "Paint white");
        fields.put("quantity", "30");
        fields.put("unit", "can");
        fields.put("user_group", "Company of " + email);
        String paint = server.addInventory(email, fields);
        String[] labels = new String[12];
        // Item 0 is labelled Lot; the rest are Item 02 to Item 12, each numbered i + 1 in two
        // digits.
        for (int i = 0; i < 12; i++) labels[i] = i == 0 ? "Lot" : String.format("Item %02d", i + 1);
        List<Long> items = server.addVariantSetting(email, paint, labels);
        Map<Long, String> l1 = new HashMap<>(), l2 = new HashMap<>();
        // Every item gets a value on both lots: Lot gets L-1 or L-2, and item i gets a plus i or b
        // plus i.
        for (int i = 0; i < 12; i++) {
            l1.put(items.get(i), i == 0 ? "L-1" : "a" + i);
            l2.put(items.get(i), i == 0 ? "L-2" : "b" + i);
        }
        server.addInventoryVariant(email, paint, "C-1", "20", l1);
        server.addInventoryVariant(email, paint, "C-2", "10", l2);
        server.startAndPointApp();
        try {
            MoveVariantInputActivity move = MoveVariantDestinationScanTest.openMoveOfL1(paint);
            RecyclerView rows = move.binding.recyclerView;
            for (int i : new int[]{0, 1, 3}) {
                // Rows 0, 1 and 3 get n01, n02 and n04: each number is the row's position plus
                // one.
                EditText box = ((VariantItemViewHolder) rows.findViewHolderForAdapterPosition(i)).binding.valueEdit;
                box.setText(String.format("n%02d", i + 1));
            }
            // Scrolling 20000 px each way goes far past the 12 rows, so the first rows' views can
            // be recycled and rebound before the move, and the typed values have to survive that.
            rows.scrollBy(0, 20000);
            StartProgram.idle();
            rows.scrollBy(0, -20000);
            StartProgram.idle();
            move.binding.getInputTransferringQuantity().setText("5");
            InventoryVariantListTest.waitFor(() -> move.binding.searchButton.isEnabled());
            // Under Robolectric, SystemClock.sleep moves the test clock on by 600 ms.
            android.os.SystemClock.sleep(600);
            StartProgram.tapOnScreen(move.binding.searchButton);
            // Three variants once the move is done: L-1, L-2 and the new one built from the typed
            // values.
            InventoryVariantListTest.waitFor(() -> server.variantQuantities(email, paint).size() == 3);
            // The expected key lists the 12 destination values in item order joined by a slash:
            // n01, n02, an empty item 3, n04, then eight empty items. So untyped rows stayed
            // empty, and the 5 moved went to this new variant.
            assertEquals("5", server.variantQuantities(email, paint).get("n01/n02//n04////////"));
        } finally {
            server.shutdown();
        }
    }
}
