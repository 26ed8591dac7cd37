package com.norvirix.twics.inventorymanager.ui.inventories.show;

import static com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest.find;
import static com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest.openShow;
import static com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.StartProgram;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** A stock's Link field on its screen: a tap on the link's URL opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class StockLinkFieldS15jTest {

    /** The URL's tap stopped the program (its click handler, ViewActionHandler kind 4, had no case). */
    @Test
    public void linkUrlTapOpensTheLink() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        server.addInventoryAttribute("user@example.com", "Manual", "Link");
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "Drill");
        fields.put("quantity", "5");
        fields.put("user_group", "Company of user@example.com");
        fields.put("optional_attributes", "Manual+*?$Guide\nhttps://example.com/drill");
        String id = server.addInventory("user@example.com", fields);
        server.startAndPointApp();
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        try {
            // Logged in, the sync brings the company's fields down; the stock opened again shows them.
            InventoryShowActivity first = openShow("user@example.com", "secret1", id);
            app.sync2.SyncTest.settle();
            InventoryShowActivity show = Robolectric.buildActivity(InventoryShowActivity.class, first.getIntent()).setup().get();
            RecyclerView rows = show.binding.recyclerView;
            View[] url = {null};
            waitFor(() -> {
                rows.scrollToPosition(show.adapter.getItemCount() - 1);
                url[0] = find(show.getWindow().getDecorView(), "https://example.com/drill");
                return url[0] != null;
            });
            while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // the screens started on the way here
            }
            StartProgram.tapOnScreen(url[0]);
            StartProgram.idle();
            Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the URL's tap opens the link", opened);
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://example.com/drill", String.valueOf(opened.getData()));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }
}
