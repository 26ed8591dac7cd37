/*
 * Checks the filter screen's "Date to" condition, from login to the packing slip list. Two slips
 * get delivery dates on either side of the chosen day. The field opens the date picker, which is
 * answered, and the filter's answer is handed back to the list. The test then waits until the list
 * holds only the earlier slip and the view model's filter carries the chosen day as its end date.
 * The shared helpers of the filter test class supply the paid server, the list and filter openers,
 * the apply step and the polling.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.tapOnScreen;
import static com.norvirix.twics.inventorymanager.StartProgram.validatedNetwork;
import static com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The filter screen's date condition from the program's start: a tap on "Date to" opens the date
 * picker, the picked day shows in the field, and applied, the packing slip list keeps only the
 * slips delivered on that day or before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class ShippingFilterDateTest {

    @Test
    public void packingSlipListFilteredByDatePicked() throws Exception {
        String email = "filter-date@example.com";
        StubServer server = paidServer(email);
        String nut = server.addInventory(email, "Hex nut M8", "20", "pcs", null, null, "4900000000011");
        // addPackingSlip returns the new slip's id, which setPackingSlipDeliveryDate needs in
        // order to date that slip.
        int old = server.addPackingSlip(email, "Harbor Works", "january order", new String[] {nut}, new String[] {"6"});
        server.setPackingSlipDeliveryDate(email, old, "2020/01/15");
        int later = server.addPackingSlip(email, "Lakeside Cafe", "february order", new String[] {nut}, new String[] {"2"});
        server.setPackingSlipDeliveryDate(email, later, "2020/02/10");
        server.startAndPointApp();
        try {
            validatedNetwork();
            CysaVelListActivity list = openPackingSlipList(logInToHome(email, PASSWORD));
            CysaVelListViewModel model = (CysaVelListViewModel) list.getViewModel();
            waitFor(() -> size(model.cysaVel.getValue()) == 2);

            Intent open = openFilter(list, list.binding.actionButton);
            // visible() on top of setup() attaches and shows the window, so the tap below reaches
            // a shown field.
            Activity filter = Robolectric.buildActivity(CysaVelAndReceiveFilterActivity.class, open).setup().visible().get();
            EditText dateTo = findField(filter.getWindow().getDecorView(), filter.getString(R.string.filter_hint_date_to));
            idle();
            tapOnScreen(dateTo);
            // ShadowDialog.getLatestDialog reports the last dialog shown, so this checks that the
            // tap itself opened a DatePickerDialog.
            assertTrue("the date picker opens", ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePickerDialog months are zero-based, so 0 is January and this picks 31 January
            // 2020. The field then shows it as 2020/01/31.
            picker.updateDate(2020, 0, 31);
            // The positive button delivers the picked day to the screen's date callback.
            // updateDate alone only moves the picker's wheels.
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals("2020/01/31", dateTo.getText().toString());

            Intent answer = applyAndGoBack(filter, "2020/01/31");
            Shadows.shadowOf(list).receiveResult(open, Activity.RESULT_OK, answer);
            // The name check makes this wait for the filtered reload, not just any one-row state.
            // Harbor Works, delivered 2020/01/15, is on or before 2020/01/31; Lakeside Cafe,
            // delivered 2020/02/10, is not.
            waitFor(() -> size(model.cysaVel.getValue()) == 1 && "Harbor Works".equals(model.cysaVel.getValue().get(0).getCustomerName()));
            // The end date is held in the same slash form the field shows.
            assertEquals("2020/01/31", model.filterParams.getValue().getEndDate());
        } finally {
            server.shutdown();
        }
    }
}
