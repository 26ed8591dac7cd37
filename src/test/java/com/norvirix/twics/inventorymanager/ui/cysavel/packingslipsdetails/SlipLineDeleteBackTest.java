/*
 * Walks from the packing-slip list into a slip's details as a finger would, deletes the nut line
 * there, then goes Back and waits until the list no longer shows the nut. Each step waits on state
 * (on-screen text, loading, busy, line count) rather than on a fixed time. The details screen is
 * laid out again after each change, so the RecyclerView has view holders to find and tap.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails;

import static com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.waitFor;
import static org.junit.Assert.assertEquals;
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

import stubserver.StubServer;

/**
 * Slip Harbor Works opened from the list, its nut line deleted on screen (the bolt line moves up
 * into the nut's row): Back asks nothing, and the list it returns to no longer names the nut.
 */
@RunWith(RobolectricTestRunner.class)
public class SlipLineDeleteBackTest {

    @Test
    public void backAfterADeleteAsksNothingAndReloadsTheList() throws Exception {
        StubServer server = CysaVelDetailsTest.startWithNutAndBoltSlip();
        try {
            StartProgram.validatedNetwork();
            CysaVelListActivity list = CysaVelAndReceiveFilterTest.openPackingSlipList(StartProgram.logInToHome(CysaVelDetailsTest.EMAIL, "secret1"));
            View screen = list.getWindow().getDecorView();
            waitFor(() -> StartProgram.texts(screen).contains("Hex nut M8"));
            CysaVelDetailsTest.settle(20);
            // Tapping the first on-screen row, rather than calling into the model, runs the row's
            // own click handling. The intent it starts is then read and used to build the details.
            StartProgram.tapOnScreen(((RecyclerView) list.findViewById(R.id.recycler_view_7)).getChildAt(0));
            Intent open = StartProgram.nextStarted(list);
            assertNotNull("the slip opens", open);
            CysaVelDetailsActivity details = Robolectric.buildActivity(CysaVelDetailsActivity.class, open).setup().get();
            CysaVelDetailsViewModel model = (CysaVelDetailsViewModel) details.getViewModel();
            // Lines are read only after loading reports FALSE; a null value still counts as
            // loading.
            waitFor(() -> Boolean.FALSE.equals(model.getLoading().getValue()));
            layOut(details);

            // findViewHolderForAdapterPosition gives null for a position that is not laid out,
            // hence layOut just before. Position 0 is the header, so 1 is the first line.
            RecyclerView.ViewHolder nut = ((RecyclerView) details.findViewById(R.id.contents_list)).findViewHolderForAdapterPosition(1);
            assertEquals("Hex nut M8", ((app.packingslip.PackingSlipItemViewHolder) nut).binding.packingSlipItem.getTitle());
            StartProgram.tapOnScreen(((app.packingslip.PackingSlipItemViewHolder) nut).binding.iconView);
            CysaVelDetailsTest.confirm(details);
            // Both conditions must hold, the line count down to 1 and busy back to FALSE, before
            // Back is pressed.
            waitFor(() -> model.getPackingSlip().getPackingSlipItems().size() == 1 && Boolean.FALSE.equals(model.busy.getValue()));
            layOut(details);

            // The list receives the result for the same intent that opened the details, and it
            // must reload for the nut to drop out.
            StartProgram.backWithResult(details, list, open);
            waitFor(() -> !StartProgram.texts(screen).contains("Hex nut M8"));
        } finally {
            server.shutdown();
        }
    }

    /** Lays the screen out at a phone's size and runs what its rows queued. */
    private static void layOut(Activity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 4; i++) {
            // 1080 x 2340 exact pixels is 360 x 780 dp at the 3x xxhdpi density. Repeating
            // measure, layout and settle four times lets work that rows queue on one pass be laid
            // out on the next.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2340);
            CysaVelDetailsTest.settle(2);
        }
    }
}
