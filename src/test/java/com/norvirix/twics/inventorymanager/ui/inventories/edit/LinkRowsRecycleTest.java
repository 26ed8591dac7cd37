/*
 * Checks that text typed into Link rows of the stock editor is kept when the RecyclerView recycles
 * those rows. Twenty-two Link attributes and their values are stored on a stub server, and the
 * display text of three rows is replaced. The form is then scrolled far down and back up, and the
 * saved stock is read back from the server. Setup and save use helpers from
 * StockChoiceOnlyChangeTest and StockEditTextAttributeRowsTest, so the server is built before the
 * editor opens and is shut down in the finally block.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.inventory.edit.LinkEditBinder;
import stubserver.StubServer;

/** 22 Link fields: three typed, the form scrolled (its rows recycled) to the end and back, saved: each field keeps its own value on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LinkRowsRecycleTest {

    @Test
    public void recycledLinkRowsKeepTheirOwnValues() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        StringBuilder links = new StringBuilder();
        for (int n = 1; n <= 22; n++) {
            server.addInventoryAttribute("user@example.com", String.format("Link%02d", n), "Link");
            links.append(n > 1 ? "##$?*+##" : "").append(String.format("Link%02d+*?$Site%02d\nhttp://s%02d.example", n, n, n));
        }
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "Drill");
        fields.put("quantity", "5");
        fields.put("optional_attributes", links.toString());
        String id = StockChoiceOnlyChangeTest.serveStock(server, fields);
        try {
            InventoryEditActivity edit = StockChoiceOnlyChangeTest.openStoredEditor(id);
            RecyclerView form = edit.binding.recyclerView;
            View window = edit.getWindow().getDecorView();
            for (String n : new String[] {"01", "02", "04"}) {
                // The adapter's fieldKeys hold attribute names prefixed with "_", so row 01 is
                // found at the index of "_Link01".
                int position = edit.adapter.fieldKeys.indexOf("_Link" + n);
                ((LinearLayoutManager) form.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                // Measuring and laying out the whole window at 1080×2340 pixels after the scroll
                // binds the target row, so findViewHolderForAdapterPosition returns its holder
                // instead of null.
                window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
                window.layout(0, 0, 1080, 2340);
                idle();
                LinkEditBinder row = (LinkEditBinder) form.findViewHolderForAdapterPosition(position);
                // The name box gets focus before its text is set, as it would during a user's
                // typing.
                row.binding.nameInput.requestFocus();
                row.binding.nameInput.setText("New" + n);
            }
            // Scrolls 40 steps of 600 pixels down, 24,000 in all, and then the same distance up.
            // Holders leave the screen and can be rebound to other positions, and idle() after
            // each step lets the layout run.
            for (int step : new int[] {600, -600}) {
                for (int i = 0; i < 40; i++) {
                    form.scrollBy(0, step);
                    idle();
                }
            }
            Map<String, String> onServer = StockEditTextAttributeRowsTest.saveAndFindOnServer(server, edit, edit, "Drill", "Link01");
            Map<String, String> saved = new LinkedHashMap<>();
            // Splits the server's text back with the same separators, escaped for regex. Each name
            // maps to its display text plus newline and URL.
            for (String attribute : onServer.get("optional_attributes").split("##\\$\\?\\*\\+##")) {
                saved.put(attribute.split("\\+\\*\\?\\$")[0], attribute.split("\\+\\*\\?\\$")[1]);
            }
            for (int n = 1; n <= 22; n++) {
                String text = n == 1 || n == 2 || n == 4 ? "New" : "Site";
                assertEquals(String.format("Link%02d", n), String.format("%s%02d\nhttp://s%02d.example", text, n, n), saved.get(String.format("Link%02d", n)));
            }
        } finally {
            // Background sync work is settled before the server stops, whether the test passed or
            // failed.
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }
}
