/*
 * Seeds 60 slips, more than the list's first page, opens the list, and scrolls it to its end. It
 * then taps the row's "Load more" button and checks that the model holds all 60 slips, newest
 * first, with no footer row left. The slips are numbered D000001 to D000060 in the order they are
 * added, which the asserts on the first and last entries rely on.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist;

import static com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.openPackingSlipList;
import static com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.PackingSlip;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** A packing-slip list of more than a page (60 slips): scrolled to its end, its "Load more" row brings the oldest, D000001, last. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SlipListLoadMoreTest {

    @Test
    public void scrollingReachesTheOldestSlip() throws Exception {
        String email = "slip-pages@example.com";
        StubServer server = new StubServer();
        server.addUser(email, "secret1");
        server.setPlanForTest(email, "standard");
        String nut = server.addInventory(email, "Hex nut M8", "20", "pcs", null, null, "4900000000011");
        for (int i = 1; i <= 60; i++) server.addPackingSlip(email, "Harbor " + i, "m", new String[] {nut}, new String[] {"1"});
        server.startAndPointApp();
        try {
            StartProgram.validatedNetwork();
            CysaVelListActivity list = openPackingSlipList(StartProgram.logInToHome(email, "secret1"));
            CysaVelListViewModel model = (CysaVelListViewModel) list.getViewModel();
            RecyclerView rows = list.findViewById(R.id.recycler_view_7);
            // Waits until the first page has arrived, at least 20 slips, before scrolling, so that
            // there is content to scroll through.
            waitFor(() -> model.cysaVel.getValue() != null && model.cysaVel.getValue().size() >= 20);
            // Scrolls 1500 px per step, idling so new rows bind, until the list cannot scroll
            // further down or 100 steps have passed.
            for (int t = 0; t < 100 && rows.canScrollVertically(1); t++) {
                rows.scrollBy(0, 1500);
                StartProgram.idle();
            }
            View more = null;
            // Only the currently attached children are searched, and the last one with a shown
            // loading_button is the one kept.
            for (int c = 0; c < rows.getChildCount(); c++) {
                View button = rows.getChildAt(c).findViewById(R.id.loading_button);
                if (button != null && button.isShown()) more = button;
            }
            assertNotNull("the list's end offers the next page", more);
            // The button's text is compared with the English string as it stands.
            assertEquals("Load more", ((TextView) more).getText().toString());
            StartProgram.tapOnScreen(more);
            // Waits for all 60 slips and the end of loading, so the size checks below do not see a
            // page still arriving.
            waitFor(() -> model.cysaVel.getValue().size() == 60 && !Boolean.TRUE.equals(model.busy.getValue()));
            List<PackingSlip> slips = model.cysaVel.getValue();
            assertEquals("newest first", "D000060", slips.get(0).getNum());
            assertEquals("the oldest last", "D000001", slips.get(59).getNum());
            // An item count equal to the slip count means the load-more row was dropped once no
            // page is left.
            assertEquals("no more row after the last page", 60, rows.getAdapter().getItemCount());
        } finally {
            server.shutdown();
        }
    }
}
