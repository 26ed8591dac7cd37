/*
 * Checks that Save on a stored stock is blocked while a required Text attribute is empty. The
 * requirement alert must show, the editor must stay open, and after an explicit sync the server's
 * title must be unchanged. Once the attribute is filled, Save must close the editor, and the
 * server must end up with the new title and the attribute's value. firstInput finds the attribute
 * row's text box for filling.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static com.norvirix.twics.inventorymanager.StartProgram.dialogTexts;
import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.tapOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.Stock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * A stored stock, a required text attribute left empty and the title changed: Save shows the
 * requirement alert and sends nothing; once the attribute is filled, Save saves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class RequiredAttributeSaveTest {

    @Test
    public void emptyRequiredAttributeStopsSaveUntilFilled() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        // Marks the Text attribute "Maker" required, using the id that addInventoryAttribute
        // returns. The stored stock has no value for it.
        server.setAttributeRequired("user@example.com", server.addInventoryAttribute("user@example.com", "Maker", "Text"));
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "Drill");
        fields.put("quantity", "5");
        String id = StockChoiceOnlyChangeTest.serveStock(server, fields);
        try {
            InventoryEditActivity edit = StockChoiceOnlyChangeTest.openStoredEditor(id);
            // Changing the title gives the form an edit, so Save is lit.
            EditText title = InventoryEditTest.rowInput(edit.binding.recyclerView, app.inventory.edit.EditFocusBinder.class);
            title.requestFocus();
            title.setText("Drill 2");
            idle();
            View save = edit.findViewById(R.id.action_save);
            assertTrue("Save is lit", save.isEnabled());
            tapOnScreen(save);
            // Polls every 50 ms for up to 10 seconds until the requirement alert appears or the
            // editor finishes. A finish means it saved, which the next assertions report.
            for (long end = System.currentTimeMillis() + 10_000; !dialogTexts().contains(edit.getString(R.string.requirement_alert))
                    && !edit.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(50)) {
                idle();
            }
            assertTrue("the requirement alert: " + dialogTexts(), dialogTexts().contains(edit.getString(R.string.requirement_alert)));
            assertFalse("the editor stays open", edit.isFinishing());
            // Settles, syncs explicitly and settles again. Any upload the blocked save had queued
            // would then have reached the server, so an unchanged title shows nothing was sent.
            app.sync2.SyncTest.settle();
            Stock.sync(edit, true, new ArrayList<>());
            app.sync2.SyncTest.settle();
            assertEquals("the server's stock is unchanged", "Drill", server.inventory("user@example.com", id).get("title"));
            InventoryEditTest.layOut(edit.getWindow().getDecorView());
            // The "_Maker" row is bound as a RequiredFieldBinder2, and its label must be visible.
            assertEquals("the empty required row shows its alert", View.VISIBLE,
                    ((app.inventory.edit.RequiredFieldBinder2) edit.binding.recyclerView.findViewHolderForAdapterPosition(
                            edit.adapter.fieldKeys.indexOf("_Maker"))).binding.label.getVisibility());

            // Taps the R.string.openr button in the latest dialog, then lays out again so the
            // Maker row is bound.
            StartProgram.tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), edit.getString(R.string.openr));
            InventoryEditTest.layOut(edit.getWindow().getDecorView());
            EditText maker = firstInput(StockEditTextAttributeRowsTest.row(edit, "_Maker"));
            maker.requestFocus();
            maker.setText("Fendel");
            idle();
            // With the attribute filled, this save must close the editor.
            tapOnScreen(edit.findViewById(R.id.action_save));
            InventoryEditTest.waitForFinish(edit);
            app.sync2.SyncTest.settle();
            Stock.sync(edit, true, new ArrayList<>());
            // Polls every 100 ms for up to 30 seconds until the server's title becomes "Drill 2".
            for (long end = System.currentTimeMillis() + 30_000; !"Drill 2".equals(server.inventory("user@example.com", id).get("title"))
                    && System.currentTimeMillis() < end; Thread.sleep(100)) {
                idle();
            }
            assertEquals("Drill 2", server.inventory("user@example.com", id).get("title"));
            // The stored attributes must contain the name and the value joined by "+*?$".
            assertTrue(String.valueOf(server.inventory("user@example.com", id).get("optional_attributes")),
                    String.valueOf(server.inventory("user@example.com", id).get("optional_attributes")).contains("Maker+*?$Fendel"));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * Depth-first search that returns the view itself if it is an EditText. Otherwise it returns
     * the first EditText found among its children, in forChildren's order, or null when there is
     * none. The found[0] check keeps the first match from being overwritten by later children.
     */
    private static EditText firstInput(View view) {
        if (view instanceof EditText) return (EditText) view;
        EditText[] found = new EditText[1];
        StartProgram.forChildren(view, child -> { if (found[0] == null) found[0] = firstInput(child); });
        return found[0];
    }
}
