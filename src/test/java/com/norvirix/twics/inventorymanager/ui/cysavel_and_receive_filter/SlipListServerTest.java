/*
 * Tests the packing slip list against what the stub server returns, reading the result from the
 * rows as laid out on screen, not only from the model. One test marks one slip's second line
 * deleted and filters by stock name, expecting only the other slip. The other gives three slips
 * due dates and expects them listed earliest first. Both read the list through customers, which
 * returns an empty list while the model is busy or unloaded, so waitFor keeps polling until a
 * settled list appears.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter;

import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.texts;
import static com.norvirix.twics.inventorymanager.StartProgram.type;
import static com.norvirix.twics.inventorymanager.StartProgram.validatedNetwork;
import static com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The packing slip list as the server answers it: a deleted line matches no filter, and "not delivered yet" lists the earliest due first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SlipListServerTest {

    /**
     * Both tests log in with this address, but each builds its own server, so they share no data.
     */
    static final String EMAIL = "slip-order@example.com";

    @Test
    public void deletedLineDoesNotFindItsSlip() throws Exception {
        StubServer server = paidServer(EMAIL);
        String nut = server.addInventory(EMAIL, "Hex nut M8", "20", "pcs", null, null, "4900000000011");
        String washer = server.addInventory(EMAIL, "Washer 8mm", "50", "pcs", null, null, "4900000000028");
        // Harbor Works has two lines: the nut at index 0 and the washer at index 1. The line index
        // passed to setShippingLineForTest is this position.
        int harbor = server.addPackingSlip(EMAIL, "Harbor Works", "", new String[] {nut, washer}, new String[] {"6", "4"});
        server.setShippingLineForTest(EMAIL, harbor, 1, "del_flg", "true");
        server.addPackingSlip(EMAIL, "Lakeside Cafe", "", new String[] {washer}, new String[] {"2"});
        server.startAndPointApp();
        try {
            validatedNetwork();
            CysaVelListActivity list = openPackingSlipList(logInToHome(EMAIL, PASSWORD));
            waitFor(() -> customers(list).size() == 2);
            Intent open = openFilter(list, list.binding.actionButton);
            Activity filter = Robolectric.buildActivity(CysaVelAndReceiveFilterActivity.class, open).setup().get();
            // type finds the field by its stock-name hint and enters the text the filter will
            // search for.
            type(filter.getWindow().getDecorView(), filter.getString(R.string.filter_hint_stock_name), "Washer");
            Shadows.shadowOf(list).receiveResult(open, Activity.RESULT_OK, applyAndGoBack(filter, "Washer"));
            // Comparing to a one-element list checks both that Harbor Works dropped out and that
            // Lakeside Cafe is shown.
            waitFor(() -> customers(list).equals(Arrays.asList("Lakeside Cafe")));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void notDeliveredSlipsOpenEarliestDueFirst() throws Exception {
        StubServer server = paidServer(EMAIL);
        String nut = server.addInventory(EMAIL, "Hex nut M8", "20", "pcs", null, null, "4900000000011");
        // The slips are added in the order Harbor, Lakeside, Cedar. Sorted by due date they become
        // Harbor (04/10), Cedar (04/12), Lakeside (05/22), which is the order the assertion
        // expects.
        String[][] slips = {{"Harbor Works", "2020/04/10"}, {"Lakeside Cafe", "2020/05/22"}, {"Cedar Hall", "2020/04/12"}};
        for (String[] slip : slips) {
            int id = server.addPackingSlip(EMAIL, slip[0], "", new String[] {nut}, new String[] {"1"});
            // Index 0 is each slip's only line; its estimated delivery date is what the list
            // orders by.
            server.setShippingLineForTest(EMAIL, id, 0, "estimated_delivery_date", slip[1]);
        }
        server.startAndPointApp();
        try {
            validatedNetwork();
            CysaVelListActivity list = openPackingSlipList(logInToHome(EMAIL, PASSWORD));
            waitFor(() -> customers(list).size() == 3);
            assertEquals(Arrays.asList("Harbor Works", "Cedar Hall", "Lakeside Cafe"), customers(list));
        } finally {
            server.shutdown();
        }
    }

    /** The customers the list's rows show, top to bottom, once its loaded slips are laid out. */
    static List<String> customers(CysaVelListActivity list) {
        CysaVelListViewModel model = (CysaVelListViewModel) list.getViewModel();
        List<String> shown = new ArrayList<>();
        // An empty answer while nothing is loaded or the model reports busy keeps callers from
        // matching a stale or half-loaded list.
        if (model.cysaVel.getValue() == null || Boolean.TRUE.equals(model.busy.getValue())) return shown;
        RecyclerView rows = list.findViewById(R.id.recycler_view_7);
        // A RecyclerView creates its child rows only after measure and layout, so the rows are
        // laid out here at 1080 by 2000 pixels before they are read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            for (String text : texts(rows.getChildAt(i))) {
                // Each row's texts are scanned for the three known names. A row whose texts hold a
                // name twice adds it twice, so the result counts matches, not rows.
                for (String name : new String[] {"Harbor Works", "Lakeside Cafe", "Cedar Hall"}) if (text.contains(name)) shown.add(name);
            }
        }
        return shown;
    }
}
