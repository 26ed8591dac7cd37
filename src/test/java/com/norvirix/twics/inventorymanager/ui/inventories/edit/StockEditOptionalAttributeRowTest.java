/*
 * Registers one text attribute, Maker, logs in and opens a new stock's editor. It then checks that
 * the form lists a field for that attribute and binds the field's row.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static org.junit.Assert.assertTrue;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** With an optional attribute (Maker, text) the editor of a new stock opens and draws a row for it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class StockEditOptionalAttributeRowTest {

    @Test
    public void editorWithAnOptionalAttributeShowsItsRow() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1", "Taro", "Acme");
        server.setPlanForTest("user@example.com", "full_31_d");
        server.addInventoryAttribute("user@example.com", "Maker", "Text");
        server.startAndPointApp();
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        try {
            HomeActivity home = StartProgram.logInToHome("user@example.com", "secret1");
            app.sync2.SyncTest.settle();
            InventoryEditActivity edit = InventoryEditTest.openNewStockEditor(home);
            // The form is drawn through the attribute's row.
            InventoryEditTest.layOut(edit.binding.recyclerView);
            // Optional attribute fields are keyed by an underscore followed by the attribute's
            // title.
            assertTrue(edit.adapter.fieldKeys.contains("_Maker"));
            // A holder exists only for a row that was laid out, so a non-null one shows the row
            // was drawn and not just listed. The tall test screen lets the layout reach it.
            assertTrue(edit.binding.recyclerView.findViewHolderForAdapterPosition(edit.adapter.fieldKeys.indexOf("_Maker")) != null);
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }
}
