/*
 * Seeds a stub server with one user, one stocked nut item and a packing slip holding that nut,
 * points the app at it, logs in and opens the slip's details. It then taps the text "Actions" and
 * checks that an action sheet is open. The server is shut down in a finally block, so it is freed
 * even when a step or an assertion fails.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails;

import static org.junit.Assert.assertTrue;

import com.norvirix.twics.inventorymanager.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The packing slip details' action sheet from the program's start: a finger's tap on the "Actions"
 * bar under the list (the list's bottom margin, cysa_vel_details_bottom_margin) opens the sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class SlipActionsBarTest {

    /**
     * Login that is seeded on the server and typed into the app; it is separate from
     * CysaVelDetailsTest.EMAIL.
     */
    static final String EMAIL = "slip-actions-bar@example.com";

    @Test
    public void tapOnActionsBarOpensTheSheet() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.setPlanForTest(EMAIL, "standard");
        String nut = server.addInventory(EMAIL, "Hex nut M8", "20", "pcs", null, null, "4900000000011");
        server.addPackingSlip(EMAIL, "Harbor Works", "weekly order", new String[] {nut}, new String[] {"6"});
        server.startAndPointApp();
        try {
            StartProgram.validatedNetwork();
            CysaVelDetailsActivity details = CysaVelDetailsTest.openDetails(StartProgram.logInToHome(EMAIL, "secret1"));
            android.os.SystemClock.sleep(1000);
            StartProgram.tapText(details.getWindow().getDecorView(), "Actions");
            CysaVelDetailsTest.settle(4);
            // The check passes only when openSheet finds a sheet for the details screen, that is,
            // when it returns non-null.
            assertTrue("the tap on Actions opens the action sheet", StartProgram.openSheet(details) != null);
        } finally {
            server.shutdown();
        }
    }
}
