/*
 * Deletes the bolt line of a two-line slip in its details, leaves, opens the packing-slip list
 * afresh from home and opens the same slip again. One line is expected both in the listed slip and
 * in the details. The open helper waits for the list to load, drains intents already started,
 * selects the first slip through the list model, and waits for the details to show the given
 * number of rows.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/** A slip line deleted in the details (delete icon, OK) stays gone when the slip is opened again from the list. */
@RunWith(RobolectricTestRunner.class)
public class SlipLineDeleteTest {

    @Test
    public void deletedLineStaysGoneWhenReopened() throws Exception {
        StubServer server = CysaVelDetailsTest.startWithNutAndBoltSlip();
        try {
            StartProgram.validatedNetwork();
            com.norvirix.twics.inventorymanager.ui.home.HomeActivity home = StartProgram.logInToHome(CysaVelDetailsTest.EMAIL, "secret1");
            CysaVelListActivity list = CysaVelDetailsTest.openList(home);
            CysaVelListViewModel listModel = (CysaVelListViewModel) list.getViewModel();
            // 3 rows: the header and both lines.
            CysaVelDetailsActivity details = open(list, listModel, 3);

            // The bolt line's delete icon, then OK.
            RecyclerView.ViewHolder line = CysaVelDetailsTest.boundLine(details, 2);
            ((app.packingslip.PackingSlipItemViewHolder) line).binding.iconView.performClick();
            // idle runs the click's queued work before confirm answers it.
            StartProgram.idle();
            CysaVelDetailsTest.confirm(details);
            CysaVelDetailsViewModel model = (CysaVelDetailsViewModel) details.getViewModel();
            // Polls up to 200 rounds; the assert after it reports the actual count if the delete
            // never lands.
            for (int i = 0; i < 200 && model.getPackingSlip().getPackingSlipItems().size() != 1; i++) CysaVelDetailsTest.settle(1);
            assertEquals(1, model.getPackingSlip().getPackingSlipItems().size());

            // The packing-slip tab's list, loaded again, and the slip opened from it: the header and one line.
            details.onBackPressed();
            // A new list activity opened from home, so the listed slip comes from a fresh load
            // rather than the first list's data.
            list = CysaVelDetailsTest.openList(home);
            listModel = (CysaVelListViewModel) list.getViewModel();
            CysaVelDetailsActivity again = open(list, listModel, 2);
            assertEquals("the listed slip has one line", 1, listModel.cysaVel.getValue().get(0).getPackingSlipItems().size());
            // 2 adapter items are the header plus the one remaining line.
            assertEquals("the header and the nut line", 2, ((RecyclerView) again.findViewById(R.id.contents_list)).getAdapter().getItemCount());
        } finally {
            server.shutdown();
        }
    }

    /** Opens the listed slip as its row does, once the list has it; waits for its details' rows. */
    private static CysaVelDetailsActivity open(CysaVelListActivity list, CysaVelListViewModel listModel, int rows) throws Exception {
        // Waits until the list has data and is not busy, up to 200 rounds, so the value selected
        // below is the loaded one.
        for (int i = 0; i < 200 && (listModel.cysaVel.getValue().isEmpty() || Boolean.TRUE.equals(listModel.busy.getValue())); i++) CysaVelDetailsTest.settle(1);
        CysaVelDetailsTest.settle(20);
        // Drains intents started earlier, so that nextStarted returns the one caused by the
        // selection below. The call in the condition does the work.
        while (Shadows.shadowOf(list).getNextStartedActivity() != null) {
            // started before
        }
        // Setting the selected slip is the path a row tap takes; the list reacts by starting the
        // details.
        listModel.getSelectedPackingSlip().setValue(listModel.cysaVel.getValue().get(0));
        Intent open = StartProgram.nextStarted(list);
        assertNotNull("the slip opens", open);
        CysaVelDetailsActivity details = Robolectric.buildActivity(CysaVelDetailsActivity.class, open).setup().get();
        RecyclerView contents = details.findViewById(R.id.contents_list);
        CysaVelDetailsViewModel model = (CysaVelDetailsViewModel) details.getViewModel();
        // Stops once the adapter holds at least rows items and loading is FALSE; null counts as
        // not done. For rows 3, that is the header and two lines.
        for (int i = 0; i < 200 && (contents.getAdapter().getItemCount() < rows || !Boolean.FALSE.equals(model.getLoading().getValue())); i++) CysaVelDetailsTest.settle(1);
        CysaVelDetailsTest.settle(4);
        return details;
    }
}
