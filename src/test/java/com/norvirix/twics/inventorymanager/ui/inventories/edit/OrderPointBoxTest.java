/*
 * Checks the editor's order-point row for a stock whose quantity of 6 is above its order point of
 * 2, with the order-point warning disabled. The alert checkbox must not be shown. After a save in
 * which only the title changed, the server must still hold order_point_warning_disabled as "1".
 * The stock is served and the editor opened through StockChoiceOnlyChangeTest's helpers.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;


import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.databinding.InventoryEditBinding3;
import app.inventory.edit.EditModeBinder;
import stubserver.StubServer;

/** A stock above its order point whose alert is off: the editor shows no alert box (its section is for a stock under its order point) and saving another field keeps the alert off. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class OrderPointBoxTest {

    @Test
    public void alertOffStaysOffAboveTheOrderPoint() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "Torque wrench");
        fields.put("quantity", "6");
        fields.put("order_point_quantity", "2");
        fields.put("order_point_warning_disabled", "1");
        String id = StockChoiceOnlyChangeTest.serveStock(server, fields);
        try {
            InventoryEditActivity edit = StockChoiceOnlyChangeTest.openStoredEditor(id);
            // Takes the form row bound by an EditModeBinder and casts its binding to
            // InventoryEditBinding3 to reach requiredCheckBox.
            InventoryEditBinding3 orderPoint = (InventoryEditBinding3) ((EditModeBinder) InventoryEditPickerTest.formRow(edit, EditModeBinder.class)).binding;
            assertFalse("no alert box above the order point", orderPoint.requiredCheckBox.isShown());
            // The title is the only field changed, so any change to the warning flag on the server
            // would come from the save itself.
            EditText title = InventoryEditTest.rowInput(edit.binding.recyclerView, app.inventory.edit.EditFocusBinder.class);
            title.requestFocus();
            title.setText("Torque wrench 1/2");
            idle();
            // The stock is found on the server by its new title.
            Map<String, String> onServer = StockEditTextAttributeRowsTest.saveAndFindOnServer(server, edit, edit, "Torque wrench 1/2", "");
            assertEquals("1", onServer.get("order_point_warning_disabled"));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }
}
