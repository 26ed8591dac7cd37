/*
 * Logs in against a server holding one packing slip, runs the first sync, opens the shipping check
 * scan and scans the slip's code once before pressing back. The back press must raise a dialog
 * asking to discard the counts while the screen stays open, and Discard in that dialog must finish
 * it.
 */
package com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.scan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Leaving the shipping check scan after a scan asks first, in words that say what Discard drops
 * (the scanned counts), and Discard then leaves the check.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipCheckDiscardTest {

    static final String EMAIL = "discard-ship@example.com";
    static final String CODE = "4900000000042";

    @Test
    public void backAfterAScanAsksToDiscardTheCounts() throws Exception {
        StubServer server = ZenbeRelScanTest.startWithNutSlip(EMAIL, CODE);
        try {
            HomeActivity home = StartProgram.logInToHome(EMAIL, "secret1");
            // The first sync puts the slip's stock in the local store, which the scan needs before
            // the code can count.
            app.sync2.SyncTest.firstSync(home);
            ZenbeRelScanActivity scan = ZenbeRelScanTest.openCheckScan(home);
            scan.handle(CODE);
            StartProgram.idle();
            scan.onBackPressed();
            StartProgram.idle();
            java.util.List<String> texts = StartProgram.dialogTexts();
            assertTrue("the dialog says what is discarded: " + texts, texts.contains("Discard the scanned counts?"));
            assertFalse("the check stays until the answer", scan.isFinishing());
            // tapText searches only the latest dialog's view tree, so the Discard button is looked
            // up there and nowhere else.
            StartProgram.tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Discard");
            assertTrue("Discard leaves the check", scan.isFinishing());
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }
}
