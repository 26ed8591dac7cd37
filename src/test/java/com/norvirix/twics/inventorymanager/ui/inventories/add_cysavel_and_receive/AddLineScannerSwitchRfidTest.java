/*
 * Checks that the packing slip's add-line scan screen follows the scan method chosen in
 * preferences while the screen is open. With UHF RFID enabled, a tag read through the connected
 * Sp1Reader must start another screen. After the method is switched to the external scanner and
 * the activity is paused and resumed, no TagListFragment may remain and a further read must start
 * nothing. The finally block stops the reader, lets sync settle and shuts the server down, whether
 * an assertion failed or not.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsTest;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanRfidTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.dispatch5.TagListFragment;
import app.scan.ScanMethod;
import devices.Sp1Reader;
import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The packing slip's add-line scan with the SP1 RFID reader (the stand-in device), from the program's
 * start: a tag opens the line input; after the scanner is changed to the external reader in the
 * settings, the screen comes back without the tag list, and a tag opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AddLineScannerSwitchRfidTest {

    static final String EMAIL = "switch@example.com";

    @Test
    public void tagListGoesWithTheRfidScanner() throws Exception {
        StubServer server = PackingSlipAddLineTest.slipServer(EMAIL);
        // RFID is enabled on the server for this user before login; the local scan method is set
        // separately after login.
        server.setEnabledFunctionForTest(EMAIL, "RFID");
        server.addInventory(EMAIL, "Pallet A", "5", "pcs", null, null, "E2801160600002054C7A0201");
        server.addInventory(EMAIL, "Pallet B", "5", "pcs", null, null, "E2801160600002054C7A0202");
        // Declared outside try so finally can stop it; it stays null when the test fails before
        // the reader connects.
        Sp1Reader reader = null;
        try {
            CustomScanRfidTest.bluetoothOn();
            HomeActivity home = PackingSlipAddLineTest.logInAndSync(EMAIL);
            AppPreferences.enableScanMethod(home, ScanMethod.UHF_RFID);
            // commit writes synchronously, so the value is stored before the scan screen is built.
            AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();
            CysaVelDetailsActivity details = CysaVelDetailsTest.openDetails(home);
            Intent scanIntent = PackingSlipAddLineTest.addFromSheet(details, "add_packing_slip_data");
            ActivityController<InventoryAddCysaVelAndReceiveScanActivity> controller =
                    Robolectric.buildActivity(InventoryAddCysaVelAndReceiveScanActivity.class, scanIntent).setup();
            PackingSlipAddLineTest.settle(4);
            reader = CustomScanRfidTest.connectReader();
            reader.readTag("E2801160600002054C7A0201", -40);
            assertNotNull("with RFID a tag opens the line input", StartProgram.nextStarted(controller.get()));

            // The scanner is changed to the external reader in the settings; back on the screen.
            AppPreferences.enableScanMethod(home, ScanMethod.EXTERNAL_SCANNER);
            // Pausing and then resuming replays leaving for the settings and coming back, the
            // lifecycle path in which the screen must pick up the changed method.
            controller.pause().resume();
            PackingSlipAddLineTest.settle(4);
            InventoryAddCysaVelAndReceiveScanActivity scan = controller.get();
            // Every fragment in the manager is checked, so a tag list left anywhere fails the
            // test.
            for (Fragment fragment : scan.getSupportFragmentManager().getFragments()) {
                assertEquals("the tag list is gone", false, fragment instanceof TagListFragment);
            }
            // Uses the second inventory's code, one that has not been read before.
            reader.readTag("E2801160600002054C7A0202", -40);
            assertNull("a tag opens nothing", StartProgram.nextStarted(scan));
        } finally {
            // reader is still null when setup failed before connectReader returned.
            if (reader != null) {
                reader.stop();
            }
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }
}
