/*
 * Checks that, on a stored stock's editor, tapping the text of
 * R.string.inventory_edit_quantity_change_by_difference opens a dialog showing
 * R.string.quantity_input_message. The stock is served and the editor opened with
 * StockChoiceOnlyChangeTest's helpers, and the finally block settles sync work and shuts down the
 * stub server.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static org.junit.Assert.assertTrue;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The quantity row's top label reads its action, and a tap on it opens the change-by-difference dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class QuantityLabelTest {

    @Test
    public void quantityLabelOpensChangeByDifference() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "Drill");
        fields.put("quantity", "5");
        String id = StockChoiceOnlyChangeTest.serveStock(server, fields);
        try {
            InventoryEditActivity edit = StockChoiceOnlyChangeTest.openStoredEditor(id);
            // The 3000dp-tall screen config lets openStoredEditor lay out the whole form, so
            // tapText can find the label in the decor view.
            StartProgram.tapText(edit.getWindow().getDecorView(), edit.getString(R.string.inventory_edit_quantity_change_by_difference));
            // The failure message includes every dialog text, to show what opened instead.
            assertTrue("the dialog: " + StartProgram.dialogTexts(), StartProgram.dialogTexts().contains(edit.getString(R.string.quantity_input_message)));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }
}
