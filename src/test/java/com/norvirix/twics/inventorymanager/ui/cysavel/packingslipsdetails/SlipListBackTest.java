/*
 * Deletes one line of a packing slip from its details screen and checks that, after going back,
 * the list screen no longer shows that line's name. The row tap on the list only records the
 * intent it starts, so the test builds the details activity from that intent itself. It deletes
 * the bolt line through its delete icon and the confirm dialog, then delivers the details' result
 * to the list through the list's shadow so that the list reloads. The stub server stays up for the
 * whole test and is shut down in the finally block even when an assertion fails.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails;

import static com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/** A line of slip Harbor Works deleted in its details: back on the list, its row no longer names the line. */
@RunWith(RobolectricTestRunner.class)
public class SlipListBackTest {

    @Test
    public void backFromDetailsShowsTheDeletedLineGone() throws Exception {
        StubServer server = CysaVelDetailsTest.startWithNutAndBoltSlip();
        try {
            StartProgram.validatedNetwork();
            CysaVelListActivity list = CysaVelAndReceiveFilterTest.openPackingSlipList(StartProgram.logInToHome(CysaVelDetailsTest.EMAIL, "secret1"));
            View screen = list.getWindow().getDecorView();
            // The list fills asynchronously, so the bolt line's name must be on screen before
            // there is a row to tap.
            waitFor(() -> StartProgram.texts(screen).contains("Hex bolt M8"));
            CysaVelDetailsTest.settle(20);

            // The Harbor Works row, tapped, opens the slip; the bolt line's delete icon, then OK.
            StartProgram.tapOnScreen(((RecyclerView) list.findViewById(R.id.recycler_view_7)).getChildAt(0));
            // Robolectric records the started intent instead of launching the activity, so this
            // intent is the only way to reach the details screen.
            Intent open = StartProgram.nextStarted(list);
            assertNotNull("the slip opens", open);
            CysaVelDetailsActivity details = Robolectric.buildActivity(CysaVelDetailsActivity.class, open).setup().get();
            CysaVelDetailsViewModel model = (CysaVelDetailsViewModel) details.getViewModel();
            // The details' lines must be loaded and bound before the delete icon of the line at
            // position 2 can be clicked.
            waitFor(() -> Boolean.FALSE.equals(model.getLoading().getValue()));
            CysaVelDetailsTest.settle(4);
            ((app.packingslip.PackingSlipItemViewHolder) CysaVelDetailsTest.boundLine(details, 2)).binding.iconView.performClick();
            // Runs the click's queued work so the confirm dialog is showing before confirm taps
            // it.
            StartProgram.idle();
            CysaVelDetailsTest.confirm(details);
            // One line left and the model no longer busy means the delete has finished, so back
            // does not race a request still in flight.
            waitFor(() -> model.getPackingSlip().getPackingSlipItems().size() == 1 && Boolean.FALSE.equals(model.busy.getValue()));

            // Back sets the details' result, and the next line hands that result to the list with
            // RESULT_OK, in place of the platform's own return path.
            details.onBackPressed();
            Shadows.shadowOf(list).receiveResult(open, Activity.RESULT_OK, Shadows.shadowOf(details).getResultIntent());
            // The reload after the result is asynchronous, so the test waits for the name to go
            // before asserting; the assertion message carries the screen's texts for diagnosis.
            waitFor(() -> !StartProgram.texts(screen).contains("Hex bolt M8"));
            assertFalse("the row names no deleted line: " + StartProgram.texts(screen), StartProgram.texts(screen).contains("Hex bolt M8"));
        } finally {
            server.shutdown();
        }
    }
}
