/*
 * Checks the stock detail screen against a stub server under Robolectric. openShow stores a stock
 * through the list test's helper, taps that stock's row, builds the detail activity from the
 * intent the list started, and polls until the title and quantity are shown. The tests then read
 * the shown texts, the intent the toolbar's edit item starts, and the value next to the "Updated
 * on" label.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListTest;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import com.norvirix.twics.inventorymanager.StartProgram;

/**
 * View stock from the program's start: log in, open the stock list from home's bottom tab, tap a
 * stock's row; the detail screen shows that stock's title and quantity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class InventoryShowTest {

    /**
     * Checks both the stock loaded into the screen and the texts it shows.
     */
    @Test
    public void rowTapShowsTheStock() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            // openShow returns even if its polling gives up, so a missing title or quantity fails
            // below with the collected texts in the message.
            InventoryShowActivity screen = openShow("Hex bolt M6", "12");
            java.util.List<String> texts = new java.util.ArrayList<>();
            collect(screen.getWindow().getDecorView(), texts);
            assertEquals("Hex bolt M6", screen.stock.getTitle());
            assertTrue("title shown: " + texts, texts.contains("Hex bolt M6"));
            assertTrue("quantity shown: " + texts, texts.contains("12"));
        } finally {
            server.shutdown();
        }
    }

    /** The stock screen's own toolbar shows the edit item; tapping it opens the editor on the stock. */
    @Test
    public void toolbarEditOpensTheEditor() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            InventoryShowActivity screen = openShow("Hex bolt M6", "12");
            android.view.Menu menu = screen.binding.getTopAppBar().getMenu();
            assertTrue("the toolbar's edit item", menu.findItem(com.norvirix.twics.inventorymanager.R.id.edit) != null
                    && menu.findItem(com.norvirix.twics.inventorymanager.R.id.edit).isVisible());
            assertTrue(menu.performIdentifierAction(com.norvirix.twics.inventorymanager.R.id.edit, 0));
            Intent edit = StartProgram.nextStarted(screen);
            assertEquals(com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity.class.getName(), edit.getComponent().getClassName());
            // The editor receives the stock as a serializable extra; matching common ids shows it
            // is the same stock.
            assertEquals(screen.stock.getCommonId(), ((com.norvirix.twics.inventorymanager.model.Stock) edit.getSerializableExtra("EXTRA_STOCK")).getCommonId());
        } finally {
            server.shutdown();
        }
    }

    /** The stock screen's "Updated on" row shows when the stock was last changed. */
    @Test
    public void updatedOnShowsTheDate() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        // The stock is stored on the server before it starts and opened by its id.
        String id = GalviDorListTest.addStock(server, "user@example.com", "Hex bolt M6", "12", "Shelf A");
        server.startAndPointApp();
        try {
            InventoryShowActivity screen = GalviDorListTest.openShow("user@example.com", "secret1", id);
            java.util.List<String> texts = new java.util.ArrayList<>();
            collect(screen.getWindow().getDecorView(), texts);
            // Finds the first shown text equal to the label; -1 means the row is missing.
            int label = texts.indexOf(screen.getString(com.norvirix.twics.inventorymanager.R.string.update_date));
            assertTrue("the Updated on row: " + texts, label >= 0 && screen.stock.getUpdateDate() > 0);
            // Takes the value as the text collected right after the label, which relies on collect
            // walking the views depth-first in order.
            assertEquals(texts.toString(), app.device.AppUtils.formatDateTime(screen.stock.getUpdateDate()), texts.get(label + 1));
        } finally {
            server.shutdown();
        }
    }

    /** From the start: the stock (title, quantity) stored, the list's row of it tapped, its screen shown. */
    public static InventoryShowActivity openShow(String title, String quantity) throws Exception {
        InventoryListActivity list = InventoryListTest.openList(new String[][]{{title, quantity}});
        RecyclerView rows = list.binding.includeList.recyclerView;
        InventoryListTest.waitForRows(rows, 1);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        java.util.List<String> rowTexts = new java.util.ArrayList<>();
        collect(row, rowTexts);
        assertTrue("the row shows the title: " + rowTexts, rowTexts.contains(title));
        row.performClick();
        Intent show = StartProgram.nextStarted(list);
        assertEquals(InventoryShowActivity.class.getName(), show.getComponent().getClassName());
        InventoryShowActivity screen = Robolectric.buildActivity(InventoryShowActivity.class, show).setup().get();
        java.util.List<String> texts = new java.util.ArrayList<>();
        // Polls up to 100 times, 50 ms apart (about 5 seconds), running the main looper and
        // collecting the texts again each pass; it returns the screen even if they never appear.
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // Clears the list so each pass holds only what is shown now.
            texts.clear();
            collect(screen.getWindow().getDecorView(), texts);
            if (texts.contains(title) && texts.contains(quantity)) {
                break;
            }
            Thread.sleep(50);
        }
        return screen;
    }

    static void collect(View view, java.util.List<String> texts) {
        // isShown needs this view and every ancestor to be visible and attached, so texts in
        // hidden sections are left out.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
