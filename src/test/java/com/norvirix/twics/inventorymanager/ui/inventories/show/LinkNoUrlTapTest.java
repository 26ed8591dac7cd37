package com.norvirix.twics.inventorymanager.ui.inventories.show;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest.openShow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.LinkEmptyRowTest;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * 24 Link fields on the stock screen, by turns with a URL, one-line text only, text saved with no URL ("New..\n",
 * as the editor stores a Link typed with text alone) and no value. Dragged down and back up,
 * no row without a URL takes a tap or opens anything; a row with a URL still opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LinkNoUrlTapTest {

    @Test
    public void linksWithNoUrlTakeNoTapAfterRecycling() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        StringBuilder links = new StringBuilder();
        for (int n = 1; n <= 24; n++) {
            server.addInventoryAttribute("user@example.com", String.format("Link%02d", n), "Link");
            String value = n % 4 == 0 ? String.format("Site%02d\nhttp://s%02d.example", n, n)
                    : n % 4 == 1 ? String.format("Site%02d", n) : n % 4 == 2 ? String.format("New%02d\n", n) : null;
            if (value != null) {
                links.append(links.length() > 0 ? "##$?*+##" : "").append(String.format("Link%02d+*?$", n)).append(value);
            }
        }
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "Drill");
        fields.put("quantity", "5");
        fields.put("user_group", "Company of user@example.com");
        fields.put("optional_attributes", links.toString());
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
            View window = show.getWindow().getDecorView();
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 1080, 2340);
            idle();
            ShadowApplication started = Shadows.shadowOf(RuntimeEnvironment.getApplication());
            while (started.getNextStartedActivity() != null) {
                // the screens started on the way here
            }
            java.util.Set<String> tried = new java.util.HashSet<>();
            for (int pass = 0; pass < 2; pass++) {
                for (int i = 0; i < 40; i++) {
                    for (int n = 1; n <= 24; n++) {
                        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(show.adapter.items.indexOf(String.format("_Link%02d", n)));
                        if (n % 4 == 0 || row == null || !whole(window, row.itemView) || !tried.add(pass + "/" + n)) {
                            continue;
                        }
                        // No place of the row (name, text, URL strip) takes a tap, and a finger on its last strip opens nothing.
                        ViewGroup place = (ViewGroup) row.itemView;
                        for (int c = 0; c < place.getChildCount(); c++) {
                            assertFalse(String.format("Link%02d's place %d takes no tap", n, c), place.getChildAt(c).isClickable());
                        }
                        StartProgram.tapOnScreen(place.getChildAt(place.getChildCount() - 1));
                        idle();
                        assertNull(String.format("a tap on Link%02d's URL place opens nothing", n), started.getNextStartedActivity());
                    }
                    if (!rows.canScrollVertically(pass == 0 ? 1 : -1)) {
                        break;
                    }
                    LinkEmptyRowTest.drag(window, pass == 0 ? 1900 : 700, pass == 0 ? 700 : 1900);
                }
            }
            assertTrue("rows without a URL were tried on the way down and up: " + tried, tried.size() > 30);
            assertNotNull("Site05 shows its text", find(window, "Site05"));
            assertNotNull("New02 shows its text", find(window, "New02"));
            // A Link with a URL still opens its page.
            rows.scrollToPosition(show.adapter.items.indexOf("_Link04"));
            idle();
            RecyclerView.ViewHolder linked = rows.findViewHolderForAdapterPosition(show.adapter.items.indexOf("_Link04"));
            View url = find(linked.itemView, "http://s04.example");
            assertNotNull("Link04 shows its URL", url);
            StartProgram.tapOnScreen(url);
            idle();
            Intent opened = started.getNextStartedActivity();
            assertNotNull("the URL's tap opens the link", opened);
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("http://s04.example", String.valueOf(opened.getData()));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** Whether [view] shows whole inside the screen's list, under the toolbar and above the screen's end. */
    private static boolean whole(View window, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && at[1] >= 400 && at[1] + view.getHeight() <= 2200;
    }

    /** The shown text view under [view] whose text starts with [text], or null. */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
