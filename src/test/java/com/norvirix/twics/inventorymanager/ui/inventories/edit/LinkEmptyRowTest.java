/*
 * A stored stock gets 22 Link attributes, with values only for those whose number is not a
 * multiple of 3. The editor is dragged to its end, so rows scroll off and their holders are reused
 * for later rows. The empty Link21 must then show empty boxes. After text is typed into it, the
 * test drags back, taps Save with real touch events, syncs, and parses the stock's
 * optional_attributes from the server. drag and tap dispatch touch events to the window's decor
 * view, so the editor's scroll and toolbar handling are exercised.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.inventory.edit.LinkEditBinder;
import stubserver.StubServer;

/**
 * 22 Link fields, every third one with no stored value, the editor dragged to its end: the empty Link21's boxes
 * show empty and a text typed into it is saved with an empty URL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LinkEmptyRowTest {

    /**
     * The test checks the recycled empty row first, then the saved data on the server.
     */
    @Test
    public void emptyLinkRowShowsEmptyAfterRecyclingAndSavesWithNoUrl() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        StringBuilder links = new StringBuilder();
        for (int n = 1; n <= 22; n++) {
            server.addInventoryAttribute("user@example.com", String.format("Link%02d", n), "Link");
            // Numbers 3, 6, 9, 12, 15, 18 and 21 are skipped, so seven Links have an attribute but
            // no stored value.
            if (n % 3 != 0) {
                links.append(links.length() > 0 ? "##$?*+##" : "").append(String.format("Link%02d+*?$Site%02d\nhttp://s%02d.example", n, n, n));
            }
        }
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "Drill");
        fields.put("quantity", "5");
        fields.put("optional_attributes", links.toString());
        // serveStock stores the stock on the server with these fields and returns its id, which is
        // used to open the editor and read the stock back.
        String id = StockChoiceOnlyChangeTest.serveStock(server, fields);
        try {
            InventoryEditActivity edit = StockChoiceOnlyChangeTest.openStoredEditor(id);
            RecyclerView form = edit.binding.recyclerView;
            View window = edit.getWindow().getDecorView();
            // The whole window is laid out so that touch coordinates in drag and tap match what
            // the views show.
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 1080, 2340);
            idle();
            // Each drag moves the finger up 1200 px, scrolling down. At most 80 drags are made,
            // stopping once the form can't scroll down any further.
            for (int i = 0; i < 80 && form.canScrollVertically(1); i++) {
                drag(window, 1900, 700);
            }
            assertTrue("the editor reached its end", !form.canScrollVertically(1));
            // The adapter position comes from Link21's key "_Link21" in fieldKeys. At the form's
            // end that row is laid out, so its holder is not null.
            LinkEditBinder row = (LinkEditBinder) form.findViewHolderForAdapterPosition(edit.adapter.fieldKeys.indexOf("_Link21"));
            assertEquals("Link21's text box", "", row.binding.nameInput.getText().toString());
            assertEquals("Link21's URL box", "", row.binding.descriptionInput.getText().toString());
            row.binding.nameInput.requestFocus();
            row.binding.nameInput.setText("New21");
            idle();
            // The form is dragged back up to its top before saving, at most 80 drags.
            for (int i = 0; i < 80 && form.canScrollVertically(-1); i++) {
                drag(window, 700, 1900);
            }
            View save = edit.findViewById(R.id.action_save);
            assertTrue("Save is lit", save.isEnabled());
            // The Save control is tapped with touch events at its window position, not with
            // performClick.
            tap(window, save);
            InventoryEditTest.waitForFinish(edit);
            app.sync2.SyncTest.settle();
            com.norvirix.twics.inventorymanager.model.Stock.sync(edit, true, new java.util.ArrayList<>());
            Map<String, String> saved = new LinkedHashMap<>();
            // This polls until Link21 appears, for at most 30 s. The loop's update step sleeps 100
            // ms, and saved is rebuilt each round from the server's current attributes.
            for (long end = System.currentTimeMillis() + 30_000; !saved.containsKey("Link21") && System.currentTimeMillis() < end; Thread.sleep(100)) {
                idle();
                saved.clear();
                // Entries are split on the escaped entry separator. Each is split once on the name
                // separator (limit 2), and a missing value becomes "".
                for (String attribute : String.valueOf(server.inventory("user@example.com", id).get("optional_attributes")).split("##\\$\\?\\*\\+##")) {
                    String[] part = attribute.split("\\+\\*\\?\\$", 2);
                    saved.put(part[0], part.length > 1 ? part[1] : "");
                }
            }
            // Typed text with an empty URL is saved as "New21\n". Link13 keeps its stored value,
            // and Link18, which had no value and was not touched, is absent.
            assertEquals("Link21 on the server", "New21\n", saved.get("Link21"));
            assertEquals("Link13 on the server", "Site13\nhttp://s13.example", saved.get("Link13"));
            assertEquals("Link18 on the server", null, saved.get("Link18"));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** A finger's slow drag down the form's middle from y [from] to y [to], held still before it lifts. */
    public static void drag(View window, int from, int to) {
        // All event times count from one start time t. Down is at t, the ten moves are at t + 30
        // ms to t + 300 ms, and up is at t + 900 ms.
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, from, 0);
        window.dispatchTouchEvent(down);
        down.recycle();
        for (int step = 1; step <= 10; step++) {
            // Step k puts the finger at from + (to - from) * k / 10. For 1900 to 700, step 5 is at
            // y 1300.
            MotionEvent move = MotionEvent.obtain(t, t + step * 30L, MotionEvent.ACTION_MOVE, 540, from + (to - from) * step / 10f, 0);
            window.dispatchTouchEvent(move);
            move.recycle();
        }
        // The finger lifts 600 ms after the last move at the same point, so the drag ends still
        // and does not fling.
        MotionEvent up = MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 540, to, 0);
        window.dispatchTouchEvent(up);
        up.recycle();
        // Advancing the main looper 300 ms lets scrolling and delayed touch work run before the
        // next drag.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        idle();
    }

    /** A finger's tap at the middle of [view]'s place in the window. */
    private static void tap(View window, View view) {
        int[] at = new int[2];
        // getLocationInWindow gives the view's window coordinates, and its centre is where the tap
        // lands.
        view.getLocationInWindow(at);
        // A hidden or zero-sized control could not receive the tap, so the test fails early here.
        assertTrue("the control shows with a size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Advancing the looper 300 ms lets delayed click handling run before the caller checks the
        // result.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        idle();
    }
}
