/*
 * Drives the stock list's long-press action sheet in Robolectric against a stub server. It checks
 * two Link attributes: one saved with text and an empty URL gives a menu whose tap only closes the
 * sheet, starting no activity and showing no dialog. The other has a URL, and its tap starts an
 * ACTION_VIEW intent for that URL. The test seeds the server, logs in, syncs, and opens the list
 * from the home screen. It lays the window out at a fixed pixel size so touch coordinates land on
 * real views, then calls longPress once for each link.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.list;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The stock list's action sheet (a long press on a row) shows a menu for each Link with its text. A Link saved with
 * text and no URL ("New21\n", as the editor stores a Link typed with text alone) has no URL: its menu's tap only
 * closes the sheet; a Link with a URL still opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LinkMenuNoUrlTest {

    @Test
    public void linkMenuWithNoUrlOpensNothing() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        server.addInventoryAttribute("user@example.com", "Link01", "Link");
        server.addInventoryAttribute("user@example.com", "Link02", "Link");
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "Drill");
        fields.put("quantity", "5");
        fields.put("user_group", "Company of user@example.com");
        // The field packs two attribute entries. Link01's value is New21, a newline and nothing
        // after it, so its URL part is empty. Link02's value is Site02, a newline and a URL.
        fields.put("optional_attributes", "Link01+*?$New21\n##$?*+##Link02+*?$Site02\nhttp://s02.example");
        server.addInventory("user@example.com", fields);
        server.startAndPointApp();
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        try {
            HomeActivity home = StartProgram.logInToHome("user@example.com", "secret1");
            // Brings the server's stock onto the device before the list opens, so the list has a
            // row to press.
            Stock.sync(home, false, new ArrayList<>());
            StartProgram.validatedNetwork();
            app.sync2.SyncTest.settle();
            home.findViewById(R.id.inventory_list).performClick();
            // The home screen's click only records an intent, which Robolectric does not launch,
            // so the list activity is built from the captured intent and taken through setup.
            InventoryListActivity list = Robolectric.buildActivity(InventoryListActivity.class, StartProgram.nextStarted(home)).setup().get();
            RecyclerView rows = list.binding.includeList.recyclerView;
            InventoryListTest.waitForRows(rows, 1);
            View window = list.getWindow().getDecorView();
            // Measuring and laying out the decor view at 1080 by 2340 pixels gives every row real
            // bounds. longPress needs those bounds to pick a touch point inside the row and for
            // the touch to reach it.
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 1080, 2340);
            idle();

            // A finger held on the row opens its action sheet with the two link menus.
            ActionSheet sheet = longPress(list, rows.findViewHolderForAdapterPosition(0).itemView);
            assertNotNull("the row's action sheet", sheet);
            // The link menus sit at positions 3 and 4, after three other entries of the sheet.
            assertEquals("New21", sheet.getMenus().get(3).getTitle());
            assertEquals("Site02", sheet.getMenus().get(4).getTitle());
            // Drops intents queued so far, so the next check sees only what the New21 tap starts.
            Shadows.shadowOf(list).clearNextStartedActivities();
            StartProgram.tapText(sheet.requireView(), "New21");
            assertNull("the link with no URL opens nothing", Shadows.shadowOf(list).getNextStartedActivity());
            assertTrue("no dialog shows: " + StartProgram.dialogTexts(), StartProgram.dialogTexts().isEmpty());
            assertNull("the sheet closed", StartProgram.openSheet(list));

            // The first tap closed the sheet, so a fresh long press is needed before the second
            // link can be tapped.
            sheet = longPress(list, rows.findViewHolderForAdapterPosition(0).itemView);
            StartProgram.tapText(sheet.requireView(), "Site02");
            Intent opened = Shadows.shadowOf(list).getNextStartedActivity();
            assertNotNull("the link with a URL opens its page", opened);
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            // The URL after the newline in Link02's value becomes the intent's data.
            assertEquals("http://s02.example", String.valueOf(opened.getData()));
        } finally {
            // Runs even when an assertion fails, so the server is shut down in every case.
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** A finger held on the middle of the view past the long-press time, then lifted; returns the sheet it opened. */
    static ActionSheet longPress(InventoryListActivity list, View view) {
        // Takes the view's centre in window coordinates: a row at (0, 300) sized 1080 by 200 is
        // pressed at (540, 400).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // Sending the event to the root view routes it through normal hit testing, as a real
        // finger would.
        view.getRootView().dispatchTouchEvent(down);
        down.recycle();
        // Advancing the main looper's clock by one second passes the long-press timeout, so the
        // long-click fires while the finger is still down.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The up event keeps the down event's start time, so it is read as the end of the same
        // gesture.
        MotionEvent up = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        view.getRootView().dispatchTouchEvent(up);
        up.recycle();
        idle();
        ActionSheet sheet = StartProgram.openSheet(list);
        // When no sheet opened, null is returned and the caller's assertion reports it.
        if (sheet != null) {
            // The sheet's dialog has its own window, laid out at the same size so tapText can find
            // and click its menus by text.
            View root = sheet.getDialog().getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2340);
            idle();
        }
        return sheet;
    }
}
