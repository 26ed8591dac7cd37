/*
 * Tests that changing only a selectable attribute on a stored stock is saved. It also holds the
 * setup helpers the sibling editor tests call. serveStock stores a stock and starts the stub
 * server, and openStoredEditor logs in, opens that stock's screen and opens its editor. serveStock
 * must run first, because the login and sync in openStoredEditor go to the server it starts.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** On a stored stock, a choice attribute changed alone is a change: Save saves it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class StockChoiceOnlyChangeTest {

    @Test
    public void storedStocksChoiceChangedAloneIsSaved() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        // A Selectable attribute whose choices, Red and Blue, are given as JSON; the stock stores
        // Red.
        server.addInventoryAttribute("user@example.com", "Colour", "Selectable", "{\"selectable\":[\"Red\",\"Blue\"]}");
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "Drill");
        fields.put("quantity", "5");
        fields.put("optional_attributes", "Colour+*?$Red");
        String id = StockChoiceOnlyChangeTest.serveStock(server, fields);
        try {
            InventoryEditActivity edit = StockChoiceOnlyChangeTest.openStoredEditor(id);
            ListView choices = StockEditDateChoiceLinkAttributeTest.openColourChoices(edit);
            // Clicks the list item at position 2 with id 2; the save below expects Blue to be
            // stored.
            choices.performItemClick(null, 2, 2);
            idle();
            // Saves and finds the stock on the server by its title; the test then checks that the
            // text holds "Colour+*?$Blue".
            Map<String, String> onServer = StockEditTextAttributeRowsTest.saveAndFindOnServer(server, edit, edit, "Drill", "Colour+*?$Blue");
            assertTrue(onServer.get("optional_attributes"), onServer.get("optional_attributes").contains("Colour+*?$Blue"));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** Stores the stock [fields] for user@example.com's company, starts the server and points the app at it; returns its id. */
    static String serveStock(StubServer server, Map<String, String> fields) throws Exception {
        // Sets the stock's user_group to the user's company, replacing any value the caller gave.
        // The caller's map is changed in place.
        fields.put("user_group", "Company of user@example.com");
        String id = server.addInventory("user@example.com", fields);
        // The stock is stored before the server starts, and the fresh WorkManager and validated
        // network come after, before any login.
        server.startAndPointApp();
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        return id;
    }

    /** Logs user@example.com in, opens stored stock [id]'s screen and its editor (Edit), laid out whole. */
    static InventoryEditActivity openStoredEditor(String id) throws Exception {
        InventoryShowActivity show = GalviDorListTest.openShow("user@example.com", "secret1", id);
        // Lets work from the login and the show screen settle before Edit is chosen.
        app.sync2.SyncTest.settle();
        assertTrue(show.binding.getTopAppBar().getMenu().performIdentifierAction(R.id.edit, 0));
        InventoryEditActivity edit = Robolectric.buildActivity(InventoryEditActivity.class, StartProgram.nextStarted(show)).setup().get();
        // Idles so the editor's queued setup runs, then lays out the whole window so every form
        // row has a bound holder.
        idle();
        InventoryEditTest.layOut(edit.getWindow().getDecorView());
        return edit;
    }
}
