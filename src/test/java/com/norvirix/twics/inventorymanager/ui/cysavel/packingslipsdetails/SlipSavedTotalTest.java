package com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails;

import static com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * A slip of 6 Hex nut M8 at 10 (total 60): the line's quantity typed as 9 and saved, the details
 * stay open and their header's "Total amount" shows the server's new total, 90, as the purchase
 * details do after a save.
 */
@RunWith(RobolectricTestRunner.class)
public class SlipSavedTotalTest {

    @Test
    public void savedQuantityShowsTheServersTotal() throws Exception {
        StubServer server = new StubServer();
        server.addUser(CysaVelDetailsTest.EMAIL, "secret1");
        server.setPlanForTest(CysaVelDetailsTest.EMAIL, "standard");
        String nut = server.addInventory(CysaVelDetailsTest.EMAIL, "Hex nut M8", "20", "pcs", null, null, "4900000000011");
        server.addPackingSlip(CysaVelDetailsTest.EMAIL, "Harbor Works", "weekly order", new String[] {nut}, new String[] {"6"}, new String[] {"10"});
        server.startAndPointApp();
        try {
            StartProgram.validatedNetwork();
            CysaVelDetailsActivity details = CysaVelDetailsTest.openDetails(StartProgram.logInToHome(CysaVelDetailsTest.EMAIL, "secret1"));
            RecyclerView contents = details.findViewById(R.id.contents_list);
            assertTrue(StartProgram.texts(row(contents, 0)).contains("60"));
            ((app.packingslip.PackingSlipItemViewHolder) contents.getChildViewHolder(row(contents, 1))).binding.quantityTextView.setText("9");
            ((com.google.android.material.appbar.MaterialToolbar) details.findViewById(R.id.toolbar_2)).getMenu().performIdentifierAction(R.id.item, 0);
            CysaVelDetailsTest.confirm(details);
            waitFor(() -> StartProgram.texts(row(contents, 0)).contains("90"));
        } finally {
            server.shutdown();
        }
    }

    /** The list scrolled to the row at the position and laid out at a phone's size: that row's view. */
    static View row(RecyclerView contents, int position) {
        contents.scrollToPosition(position);
        View root = contents.getRootView();
        for (int i = 0; i < 3; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2340);
            StartProgram.idle();
        }
        return contents.findViewHolderForAdapterPosition(position).itemView;
    }
}
