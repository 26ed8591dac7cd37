package com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.customerlist.CustomerListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * Jobs of the packing slip details from the program's start that no other test reaches.
 * A customer picked for a packing slip, from the program's start: the slip's "Choose from the
 * customer list" link opens the packing-slip customers, and a tap on one puts it into the slip.
 */
@RunWith(RobolectricTestRunner.class)
public class SlipDetailsTest {

    @Test
    public void customerPickedFromTheListGoesIntoTheSlip() throws Exception {
        StubServer server = CysaVelDetailsTest.startWithNutSlip();
        server.addCustomer(CysaVelDetailsTest.EMAIL, "Baker Foods", "packing_slip");
        try {
            StartProgram.validatedNetwork();
            CysaVelDetailsActivity details = CysaVelDetailsTest.openDetails(StartProgram.logInToHome(CysaVelDetailsTest.EMAIL, "secret1"));
            android.os.SystemClock.sleep(1000);
            StartProgram.tapText(details.getWindow().getDecorView(), "Choose from the customer list");
            Intent pick = StartProgram.nextStarted(details);
            assertNotNull("the link opens the customer list", pick);
            assertEquals(CustomerListActivity.class.getName(), pick.getComponent().getClassName());
            assertEquals("packing_slip", pick.getStringExtra("CUSTOMER_TYPE"));

            CustomerListActivity customers = Robolectric.buildActivity(CustomerListActivity.class, pick).setup().get();
            for (int i = 0; i < 200 && !StartProgram.texts(customers.getWindow().getDecorView()).contains("Baker Foods"); i++) {
                CysaVelDetailsTest.settle(1);
            }
            android.os.SystemClock.sleep(1000);
            StartProgram.tapText(customers.getWindow().getDecorView(), "Baker Foods");
            Shadows.shadowOf(details).receiveResult(pick, Shadows.shadowOf(customers).getResultCode(), Shadows.shadowOf(customers).getResultIntent());
            CysaVelDetailsTest.settle(4);
            assertEquals("Baker Foods", ((CysaVelDetailsViewModel) details.getViewModel()).getPackingSlip().getCustomerName());
        } finally {
            server.shutdown();
        }
    }

    /**
     * The action sheet's "all delivered" row asks, in words, whether to mark every line delivered;
     * its OK marks the slip's lines, and the slip itself, delivered.
     */
    @Test
    public void allDeliveredAsksAndMarksEveryLine() throws Exception {
        StubServer server = CysaVelDetailsTest.startWithNutAndBoltSlip();
        try {
            StartProgram.validatedNetwork();
            CysaVelDetailsActivity details = CysaVelDetailsTest.openDetails(StartProgram.logInToHome(CysaVelDetailsTest.EMAIL, "secret1"));
            android.os.SystemClock.sleep(1000);
            StartProgram.tapText(details.getWindow().getDecorView(), "Actions");
            CysaVelDetailsTest.settle(4);
            StartProgram.pickSheetRow(details, "all_data_status_change_to_delivered");
            CysaVelDetailsTest.settle(4);
            org.junit.Assert.assertTrue(StartProgram.dialogTexts().toString(), StartProgram.dialogTexts().contains("Mark every line as delivered?"));
            CysaVelDetailsTest.confirm(details);
            for (com.norvirix.twics.inventorymanager.model.PackingSlipItem item
                    : ((CysaVelDetailsViewModel) details.getViewModel()).getEditedPackingSlip().getPackingSlipItems()) {
                assertEquals(item.getTitle(), "completed_delivery", item.getStatus());
            }
            // The slip itself is delivered too: the header says so.
            java.util.List<String> header = StartProgram.texts(CysaVelDetailsTest.boundHeader(details).itemView);
            org.junit.Assert.assertTrue(header.toString(), header.contains("Delivered"));
        } finally {
            server.shutdown();
        }
    }

    /** The action sheet's delete row, then OK in its confirm: the slip is gone from the server. */
    @Test
    public void slipDeletedFromItsActions() throws Exception {
        StubServer server = CysaVelDetailsTest.startWithNutSlip();
        try {
            StartProgram.validatedNetwork();
            CysaVelDetailsActivity details = CysaVelDetailsTest.openDetails(StartProgram.logInToHome(CysaVelDetailsTest.EMAIL, "secret1"));
            android.os.SystemClock.sleep(1000);
            StartProgram.tapText(details.getWindow().getDecorView(), "Actions");
            CysaVelDetailsTest.settle(4);
            StartProgram.pickSheetRow(details, "delete_packing_slip_data");
            CysaVelDetailsTest.confirm(details);
            for (int i = 0; i < 200 && !server.packingSlips(CysaVelDetailsTest.EMAIL).isEmpty(); i++) {
                CysaVelDetailsTest.settle(1);
            }
            assertEquals("[]", server.packingSlips(CysaVelDetailsTest.EMAIL).toString());
        } finally {
            server.shutdown();
        }
    }
}
