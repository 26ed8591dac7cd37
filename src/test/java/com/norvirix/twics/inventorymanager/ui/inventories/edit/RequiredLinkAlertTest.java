/*
 * Checks a stored stock with a required Link attribute left empty. After the title is changed and
 * Save is tapped, the requirement alert must show, the editor must stay open, and the server's
 * title must be unchanged after an explicit sync. Both alerts of the Link row, under its
 * display-text box and its URL box, must be visible with R.string.editable_field_required. Setup
 * uses StockChoiceOnlyChangeTest's helpers.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static com.norvirix.twics.inventorymanager.StartProgram.dialogTexts;
import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.tapOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.inventory.edit.LinkEditBinder;
import stubserver.StubServer;

/**
 * A stored stock with a required Link attribute left empty, its title changed and Save tapped: the requirement
 * alert shows and nothing is sent, and the Link row's alerts under its text and URL boxes read "This field is
 * required."
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class RequiredLinkAlertTest {

    @Test
    public void emptyRequiredLinkRowShowsTheWords() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        // Marks the Link attribute "Site" required, using the id that addInventoryAttribute
        // returns; the stock holds no value for it.
        server.setAttributeRequired("user@example.com", server.addInventoryAttribute("user@example.com", "Site", "Link"));
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "Drill");
        fields.put("quantity", "5");
        String id = StockChoiceOnlyChangeTest.serveStock(server, fields);
        try {
            InventoryEditActivity edit = StockChoiceOnlyChangeTest.openStoredEditor(id);
            // The title change gives the form an edit, so Save can be tapped.
            EditText title = InventoryEditTest.rowInput(edit.binding.recyclerView, app.inventory.edit.EditFocusBinder.class);
            title.requestFocus();
            title.setText("Drill 2");
            idle();
            tapOnScreen(edit.findViewById(R.id.action_save));
            // Polls every 50 ms for up to 10 seconds until the requirement alert appears or the
            // editor finishes.
            for (long end = System.currentTimeMillis() + 10_000; !dialogTexts().contains(edit.getString(R.string.requirement_alert))
                    && !edit.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(50)) {
                idle();
            }
            assertTrue("the requirement alert: " + dialogTexts(), dialogTexts().contains(edit.getString(R.string.requirement_alert)));
            assertFalse("the editor stays open", edit.isFinishing());
            // Settles, syncs and settles again. A still-unchanged title then shows that the
            // blocked save queued nothing.
            app.sync2.SyncTest.settle();
            Stock.sync(edit, true, new ArrayList<>());
            app.sync2.SyncTest.settle();
            assertEquals("the server's stock is unchanged", "Drill", server.inventory("user@example.com", id).get("title"));
            InventoryEditTest.layOut(edit.getWindow().getDecorView());
            // The row for key "_Site" is bound as a LinkEditBinder once the form is laid out
            // again.
            LinkEditBinder row = (LinkEditBinder) edit.binding.recyclerView.findViewHolderForAdapterPosition(edit.adapter.fieldKeys.indexOf("_Site"));
            for (TextView alert : new TextView[]{row.binding.alertDisplayTextRequired, row.binding.alertUrlRequired}) {
                // isShown only checks visibility up the tree, so a height above zero is also
                // required to show the alert was given room in the layout.
                assertTrue("the Link row's alert shows", alert.isShown() && alert.getHeight() > 0);
                assertEquals("the Link row's alert", edit.getString(R.string.editable_field_required), alert.getText().toString());
            }
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }
}
