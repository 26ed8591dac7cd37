package com.norvirix.twics.inventorymanager.ui.receive.receivingdetails;

import static org.junit.Assert.assertTrue;

import com.norvirix.twics.inventorymanager.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The receiving details' action sheet from the program's start: a finger's tap on the "Actions"
 * bar under the list (the strip whose tap reaches the base coordinator) opens the sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class ReceivingActionsBarTest {

    static final String EMAIL = "actions-bar@example.com";

    @Test
    public void tapOnActionsBarOpensTheSheet() throws Exception {
        StubServer server = new StubServer();
        ReceivingDetailsTest.startWithOnePurchase(server, EMAIL);
        try {
            StartProgram.validatedNetwork();
            ReceivingDetailsActivity details = ReceivingDetailsTest.openDetails(StartProgram.logInToHome(EMAIL, "secret1"), 200);
            android.os.SystemClock.sleep(1000);
            StartProgram.tapText(details.getWindow().getDecorView(), "Actions");
            StartProgram.idle();
            assertTrue("the tap on Actions opens the action sheet", StartProgram.openSheet(details) != null);
        } finally {
            server.shutdown();
        }
    }
}
