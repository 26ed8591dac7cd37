/*
 * Checks how the stock screen handles a tap on a Link field value. A value without a scheme, which
 * no activity resolves, shows an error dialog and the screen stays. A value with an https scheme
 * starts a view Intent with that address. The server is seeded with two Link attributes and a
 * stock that holds a value for each. A login and sync bring those fields down, and the stock
 * screen is then rebuilt from the same Intent to show them. Activity resolution is switched on and
 * a browser activity for http and https is registered before any tap, so the two values resolve
 * differently.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.show;

import static com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest.find;
import static com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest.openShow;
import static com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.StartProgram;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * A stock's Link field on its screen: a tap on the link's URL opens it. A URL typed without a scheme
 * ("saw.example"), which no app on a device takes, shows the stock list's "Cannot open the link" dialog and the
 * screen stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class StockLinkFieldTest {

    @Test
    public void linkUrlTapOpensTheLink() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        server.addInventoryAttribute("user@example.com", "Manual", "Link");
        // Both attributes have the Link type, so each value is shown as a tappable address.
        server.addInventoryAttribute("user@example.com", "Handbook", "Link");
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "Drill");
        fields.put("quantity", "5");
        fields.put("user_group", "Company of user@example.com");
        // The Manual value has a scheme and the Handbook value has none, so each tap exercises a
        // different branch.
        fields.put("optional_attributes", "Manual+*?$Guide\nhttps://example.com/drill##$?*+##Handbook+*?$Saw manual\nsaw.example");
        String id = server.addInventory("user@example.com", fields);
        server.startAndPointApp();
        // Resets WorkManager before the app syncs, so no work from an earlier test runs here.
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        try {
            // Logged in, the sync brings the company's fields down; the stock opened again shows them.
            InventoryShowActivity first = openShow("user@example.com", "secret1", id);
            // Waits for the sync started by the login to finish before the screen is built again.
            app.sync2.SyncTest.settle();
            // A second stock screen is built from the first screen's Intent, so it loads the
            // fields the sync brought down.
            InventoryShowActivity show = Robolectric.buildActivity(InventoryShowActivity.class, first.getIntent()).setup().get();
            RecyclerView rows = show.binding.recyclerView;
            // The array holds both found views because the lambda cannot assign to locals. Index 0
            // is the value with a scheme and index 1 is the one without.
            View[] url = {null, null};
            waitFor(() -> {
                // The Link rows come last, so each poll scrolls to the final adapter item before
                // searching.
                rows.scrollToPosition(show.adapter.getItemCount() - 1);
                url[0] = find(show.getWindow().getDecorView(), "https://example.com/drill");
                url[1] = find(show.getWindow().getDecorView(), "saw.example");
                return url[0] != null && url[1] != null;
            });
            // As on a device: a view request starts only where an app takes it, and a browser takes http and https.
            ShadowApplication started = Shadows.shadowOf(RuntimeEnvironment.getApplication());
            // With checks on, Robolectric fails a startActivity call that no registered activity
            // resolves, as on a device.
            started.checkActivities(true);
            ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
            IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
            web.addCategory(Intent.CATEGORY_DEFAULT);
            web.addDataScheme("http");
            web.addDataScheme("https");
            Shadows.shadowOf(show.getPackageManager()).addActivityIfNotPresent(browser);
            // The filter matches VIEW Intents in the default category with an http or https scheme
            // only, so the value without a scheme resolves to nothing.
            Shadows.shadowOf(show.getPackageManager()).addIntentFilterForActivity(browser, web);
            // Drains the Intents started so far, so the next one read belongs to the link tap.
            while (started.getNextStartedActivity() != null) {
                // the screens started on the way here
            }
            // The value without a scheme is tapped first, while the dialog check can rely on no
            // other dialog being open.
            StartProgram.tapOnScreen(url[1]);
            StartProgram.idle();
            List<String> dialog = StartProgram.dialogTexts();
            assertTrue("the dialog shows: " + dialog, dialog.contains("Cannot open the link")
                    && dialog.contains("No app on this device can open the link's address."));
            assertFalse("the stock screen stays", show.isFinishing());
            StartProgram.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close");
            StartProgram.idle();
            // The dialog must be gone before the next tap, so the second tap reaches the screen
            // and not the dialog.
            assertTrue("the dialog closed", StartProgram.dialogTexts().isEmpty());
            StartProgram.tapOnScreen(url[0]);
            StartProgram.idle();
            // The Intent started by the tap on the value with a scheme.
            Intent opened = started.getNextStartedActivity();
            assertNotNull("the URL's tap opens the link", opened);
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://example.com/drill", String.valueOf(opened.getData()));
        } finally {
            // Waits for pending sync work to run out before the server is stopped, including when
            // an assertion failed.
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }
}
