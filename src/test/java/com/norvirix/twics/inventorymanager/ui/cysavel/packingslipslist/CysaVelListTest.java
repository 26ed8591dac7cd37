/*
 * Walks from login through home's packing-slip tab to the list, then into one slip's details, and
 * checks each screen against what the test seeds in a stub server. Each screen is built with
 * Robolectric from the intent the previous screen started, because a tap only records that intent.
 * Both screens fill asynchronously, so each check loops: it idles the main looper, measures and
 * lays out at 1080 by 1920, and searches the view tree for the expected text. It gives up after
 * 200 rounds, which is about 10 seconds of 50 ms sleeps. The helper findText searches down the
 * view tree and rowOf climbs up it to the view that takes the tap.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist;

import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.validatedNetwork;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * The packing slip list from the program's start: log in, tap home's packing-slip tab (shown on
 * a paid plan, set by the test), the server's slip shows in the list; tapping it opens its
 * details with the slip's line.
 */
@RunWith(RobolectricTestRunner.class)
public class CysaVelListTest {

    static final String EMAIL = "slips@example.com";
    static final String PASSWORD = "secret1";

    @Test
    public void serverSlipShowsAndOpensWithItsLine() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        // Packing slips are a paid function (PackingSlipAndPurchase: Lite and up).
        server.setPlanForTest(EMAIL, "standard");
        // addInventory returns the item's id, which becomes the slip's single line of 6 nuts.
        String commonId = server.addInventory(EMAIL, "Hex nut M8", "20", "pcs", null, null, "4900000000011");
        server.addPackingSlip(EMAIL, "Harbor Works", "weekly order", new String[] {commonId}, new String[] {"6"});
        server.startAndPointApp();
        try {
            validatedNetwork();
            HomeActivity home = logInToHome(EMAIL, PASSWORD);
            View tab = home.findViewById(R.id.packing_slips_list);
            // The tab is expected to be visible only because the user was put on a paid plan
            // above.
            assertEquals(View.VISIBLE, tab.getVisibility());
            // The loop condition pops one recorded intent per pass, draining whatever home started
            // on its way up, so the nextStarted call after the tap returns the tab's intent and
            // not an older one.
            while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
                // what home started before
            }
            tab.performClick();
            Intent next = nextStarted(home);
            assertNotNull("the tab starts the list", next);
            // Compares class names, because the intent's component holds a name and not a class.
            assertEquals(CysaVelListActivity.class.getName(), next.getComponent().getClassName());
            CysaVelListActivity list = Robolectric.buildActivity(CysaVelListActivity.class, next).setup().get();

            RecyclerView rows = list.binding.recyclerView;
            View row = null;
            // A RecyclerView creates no row views without a measure and layout pass, so each round
            // forces one before searching. The 50 ms sleep gives the background load time to land,
            // and a row still null after 200 rounds fails the assertion that follows the loop.
            for (int i = 0; i < 200 && row == null; i++) {
                idle();
                rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                rows.layout(0, 0, 1080, 1920);
                row = findText(rows, "Harbor Works");
                if (row == null) Thread.sleep(50);
            }
            assertNotNull("the server's slip shows in the list", row);
            // The list model holds the server's slip.
            assertEquals("Harbor Works", ((CysaVelListViewModel) list.getViewModel()).cysaVel.getValue().get(0).getCustomerName());

            // Tap the slip's row: its details open.
            while (Shadows.shadowOf(list).getNextStartedActivity() != null) {
                // nothing else
            }
            // Advances the main looper's clock by one second and runs everything posted within
            // that span before the row is tapped.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // The matched view is the TextView holding the text, which need not take clicks
            // itself, so rowOf climbs to the ancestor that does.
            rowOf(rows, row).performClick();
            Intent open = nextStarted(list);
            assertNotNull("the row opens the slip", open);
            assertEquals(CysaVelDetailsActivity.class.getName(), open.getComponent().getClassName());
            CysaVelDetailsActivity details = Robolectric.buildActivity(CysaVelDetailsActivity.class, open).setup().get();
            View line = null;
            // The same poll as for the list, run against the details' whole decor view until the
            // slip's line name appears.
            for (int i = 0; i < 200 && line == null; i++) {
                idle();
                View root = details.getWindow().getDecorView();
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
                line = findText(root, "Hex nut M8");
                if (line == null) Thread.sleep(50);
            }
            assertNotNull("the slip's line shows in its details", line);
        } finally {
            server.shutdown();
        }
    }

    /** The nearest view holding the inner view (or itself) that takes clicks: the row's tap target. */
    static View rowOf(RecyclerView rows, View inner) {
        // The inner view must lie inside rows; otherwise the climb passes the top of the view tree
        // and fails on a null or non-View parent.
        View v = inner;
        while (v != rows && !v.hasOnClickListeners()) v = (View) v.getParent();
        // Reaching rows means no view between the text and the list has a click listener.
        assertTrue("the row takes taps", v != rows);
        return v;
    }

    /**
     * Depth-first and pre-order, so the first match in child order wins, and any view whose text
     * merely contains the string matches. Only the TextView's own visibility is checked, so a
     * visible TextView inside a hidden parent still counts. It returns null when nothing matches.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText() != null && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
