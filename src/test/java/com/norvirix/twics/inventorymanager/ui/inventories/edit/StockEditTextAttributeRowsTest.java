/*
 * Drives the new-stock editor against a stub server and holds two helpers that other editor tests
 * here call. row finds a laid-out form row by its field key, and saveAndFindOnServer saves, syncs
 * and polls the server for the stored stock. One test fills number, text and long-text attribute
 * rows and checks their values on the server. The other registers no attributes and checks the
 * Notes row's label and placeholder.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The stock editor's optional attribute rows (a number and a text one) and its Notes row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class StockEditTextAttributeRowsTest {

    /**
     * Attributes are registered before the server starts and the app is pointed at it. With
     * withAttributes false, none are registered.
     */
    private static StubServer start(boolean withAttributes) throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1", "Taro", "Acme");
        server.setPlanForTest("user@example.com", "full_31_d");
        if (withAttributes) {
            server.addInventoryAttribute("user@example.com", "Weight", "Number");
            server.addInventoryAttribute("user@example.com", "Maker", "Text");
            server.addInventoryAttribute("user@example.com", "Remarks", "LongText");
        }
        server.startAndPointApp();
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        return server;
    }

    /** Saves the editor, syncs, and waits (up to 30 s) for the server's stock of the title whose attributes hold the text. */
    static Map<String, String> saveAndFindOnServer(StubServer server, android.content.Context home, InventoryEditActivity edit, String title, String attributeText) throws Exception {
        // The editor is saved and closed before the sync, so the sync runs after the save has
        // finished.
        InventoryEditTest.clickSave(edit);
        InventoryEditTest.waitForFinish(edit);
        app.sync2.SyncTest.settle();
        com.norvirix.twics.inventorymanager.model.Stock.sync(home, true, new java.util.ArrayList<>());
        Map<String, String> onServer = null;
        // Up to 300 passes with a 100 ms sleep each give the wait of about 30 seconds. The loop
        // stops after the first pass that finds a match.
        for (int i = 0; i < 300 && onServer == null; i++) {
            idle();
            for (String id : server.inventoryCommonIds("user@example.com")) {
                Map<String, String> s = server.inventory("user@example.com", id);
                // String.valueOf turns a missing attributes value into the text "null", so such a
                // stock matches only if the searched text is part of that word. Within one pass,
                // the last matching id wins.
                if (title.equals(s.get("title")) && String.valueOf(s.get("optional_attributes")).contains(attributeText)) {
                    onServer = s;
                }
            }
            Thread.sleep(100);
        }
        // The failure message lists the user's stock ids on the server, to show what was there
        // when none matched.
        assertTrue("the stock with its attributes on the server: " + server.inventoryCommonIds("user@example.com"), onServer != null);
        return onServer;
    }

    static ViewGroup row(InventoryEditActivity edit, String key) {
        // indexOf gives -1 for an absent key, and an unbound row has no holder. Either way the
        // holder is null and the next line throws, so callers lay the form out first.
        RecyclerView.ViewHolder holder = edit.binding.recyclerView.findViewHolderForAdapterPosition(edit.adapter.fieldKeys.indexOf(key));
        return (ViewGroup) holder.itemView;
    }

    /** A new stock with a number (Weight), a text (Maker) and a long-text (Remarks) attribute: the rows read their titles and the typed values reach the server. */
    @Test
    public void numberAndTextAttributesAreSavedToTheServer() throws Exception {
        StubServer server = start(true);
        try {
            HomeActivity home = StartProgram.logInToHome("user@example.com", "secret1");
            app.sync2.SyncTest.settle();
            InventoryEditActivity edit = InventoryEditTest.openNewStockEditor(home);
            // The form is drawn through the number row and the rows after it.
            InventoryEditTest.layOut(edit.binding.recyclerView);
            ViewGroup weight = row(edit, "_Weight");
            ViewGroup maker = row(edit, "_Maker");
            ViewGroup remarks = row(edit, "_Remarks");
            // Child 0 of each attribute row is its title label, and child 2 is the input that the
            // next lines fill.
            assertEquals("Weight", ((TextView) weight.getChildAt(0)).getText().toString());
            assertEquals("Maker", ((TextView) maker.getChildAt(0)).getText().toString());
            assertEquals("Remarks", ((TextView) remarks.getChildAt(0)).getText().toString());
            EditText title = InventoryEditTest.rowInput(edit.binding.recyclerView, app.inventory.edit.EditFocusBinder.class);
            title.requestFocus();
            title.setText("Scale pan");
            ((EditText) weight.getChildAt(2)).setText("12.5");
            ((EditText) maker.getChildAt(2)).setText("Fendel");
            ((EditText) remarks.getChildAt(2)).setText("Keep dry");
            idle();
            // Matched by title and by Fendel in the attributes; each value is then checked in the
            // title, +*?$, value form.
            Map<String, String> onServer = saveAndFindOnServer(server, home, edit, "Scale pan", "Fendel");
            assertTrue(onServer.get("optional_attributes"), onServer.get("optional_attributes").contains("Weight+*?$12.5"));
            assertTrue(onServer.get("optional_attributes"), onServer.get("optional_attributes").contains("Maker+*?$Fendel"));
            assertTrue(onServer.get("optional_attributes"), onServer.get("optional_attributes").contains("Remarks+*?$Keep dry"));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** The Notes row reads "Notes" over its input, whose placeholder names it. */
    @Test
    public void notesRowHasItsLabelAndHint() throws Exception {
        StubServer server = start(false);
        try {
            HomeActivity home = StartProgram.logInToHome("user@example.com", "secret1");
            app.sync2.SyncTest.settle();
            InventoryEditActivity edit = InventoryEditTest.openNewStockEditor(home);
            InventoryEditTest.layOut(edit.binding.recyclerView);
            // The Notes row is keyed etc. Its child 1 is the TextInputLayout whose placeholder
            // text is read.
            ViewGroup notes = row(edit, "etc");
            assertEquals("Notes", ((TextView) notes.getChildAt(0)).getText().toString());
            assertEquals("Type the Notes here", String.valueOf(((TextInputLayout) notes.getChildAt(1)).getPlaceholderText()));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }
}
