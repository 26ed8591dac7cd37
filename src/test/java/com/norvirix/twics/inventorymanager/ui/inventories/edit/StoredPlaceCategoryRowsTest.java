/*
 * Puts a stock with a place and two categories on the stub server and opens its editor as a stored
 * stock. It reads the place and category rows, found by their holder classes, as the lists of
 * non-empty texts a person sees. Comparing each against an exact two-item list checks that the
 * label and the value each appear once and that no other text, such as a placeholder, is shown.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static org.junit.Assert.assertEquals;

import com.norvirix.twics.inventorymanager.StartProgram;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.databinding.InventoryEditBinding10;
import app.databinding.InventoryEditBinding5;
import app.inventory.edit.EditFieldBinder;
import app.inventory.edit.PhotoSectionHolder;
import stubserver.StubServer;

/** A stored stock's editor shows its place and its categories once each in their rows, with no placeholder over a filled place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class StoredPlaceCategoryRowsTest {

    @Test
    public void storedStocksEditorShowsPlaceAndCategory() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "Hex bolt M6");
        fields.put("quantity", "12");
        fields.put("place", "Shelf A-3");
        // Categories are stored joined by a comma; the category row is expected to show them with
        // a space after the comma.
        fields.put("category", "Fasteners,Tools");
        String id = StockChoiceOnlyChangeTest.serveStock(server, fields);
        try {
            InventoryEditActivity edit = StockChoiceOnlyChangeTest.openStoredEditor(id);
            InventoryEditBinding5 place = (InventoryEditBinding5) ((EditFieldBinder) InventoryEditPickerTest.formRow(edit, EditFieldBinder.class)).binding;
            InventoryEditBinding10 category = (InventoryEditBinding10) ((PhotoSectionHolder) InventoryEditPickerTest.formRow(edit, PhotoSectionHolder.class)).binding;
            // The message carries the actual list, so a failure shows any repeated or extra text.
            assertEquals("place row: " + shown(place.getRoot()), List.of("Place", "Shelf A-3"), shown(place.getRoot()));
            assertEquals("category row: " + shown(category.getRoot()), List.of("Category", "Fasteners, Tools"), shown(category.getRoot()));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** The row's texts that a person sees (shown, not empty). */
    private static List<String> shown(android.view.View row) {
        List<String> out = new ArrayList<>();
        for (String text : StartProgram.texts(row)) {
            // Empty texts are dropped, so only texts with content are compared.
            if (!text.isEmpty()) out.add(text);
        }
        return out;
    }
}
