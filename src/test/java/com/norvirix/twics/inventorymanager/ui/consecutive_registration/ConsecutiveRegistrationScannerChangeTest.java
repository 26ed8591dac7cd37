package com.norvirix.twics.inventorymanager.ui.consecutive_registration;

import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanRfidTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.scan.ScanMethod;
import devices.Sp1Reader;
import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * Consecutive registration opened with the camera (a new install's scanner), its scanner changed in the
 * settings one after the other, from the program's start: RFID, the handheld terminal (then the app is
 * left and come back to), the external reader. Each return shows the new scanner only: no camera left
 * to resume off the screen, the external reader's field in place of the terminal's panel, and no tag
 * list that still lists a tag read.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsecutiveRegistrationScannerChangeTest {

    @Test
    public void eachChosenScannerTakesThePlaceOfTheOneBefore() throws Exception {
        StubServer server = new StubServer();
        server.addUser(ConsecutiveRegistrationScanTest.EMAIL, "secret1", "Taro", "Acme");
        server.setPlanForTest(ConsecutiveRegistrationScanTest.EMAIL, "full_31_d");
        server.setEnabledFunctionForTest(ConsecutiveRegistrationScanTest.EMAIL, "RFID");
        server.startAndPointApp();
        Sp1Reader reader = null;
        try {
            CustomScanRfidTest.bluetoothOn();
            HomeActivity home = logInToHome(ConsecutiveRegistrationScanTest.EMAIL, "secret1");
            AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();
            ActivityController<ConsecutiveRegistrationScanActivity> controller = ConsecutiveRegistrationScanTest.openController(home);
            ConsecutiveRegistrationScanActivity screen = controller.get();
            ConsecutiveRegistrationScanTest.camera(screen);

            AppPreferences.enableScanMethod(home, ScanMethod.UHF_RFID);
            controller.pause().resume();
            waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("M8.z") != null, () -> "no tag list");
            reader = CustomScanRfidTest.connectReader();

            AppPreferences.enableScanMethod(home, ScanMethod.BHT);
            controller.pause().resume();
            waitFor(() -> screen.findViewById(R.id.help_button) != null && screen.findViewById(R.id.input_receiver) == null, () -> "no terminal panel");
            controller.pause().stop().restart().start().resume();

            AppPreferences.enableScanMethod(home, ScanMethod.EXTERNAL_SCANNER);
            controller.pause().resume();
            waitFor(() -> screen.findViewById(R.id.input_receiver) != null, () -> "no external reader field");
            assertNull("no camera", screen.getSupportFragmentManager().findFragmentByTag("BarcodeScanningFragment"));
            assertNull("no tag list", screen.getSupportFragmentManager().findFragmentByTag("M8.z"));
            reader.readTag("E2801160600002054C7A0301", -40);
            ConsecutiveRegistrationScanViewModel vm = (ConsecutiveRegistrationScanViewModel) screen.getViewModel();
            for (int i = 0; i < 20; i++) {
                com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.idle();
                assertFalse("a tag read is not listed", ConsecutiveRegistrationScanTest.listed(vm, "E2801160600002054C7A0301"));
                Thread.sleep(50);
            }
        } finally {
            if (reader != null) {
                reader.stop();
            }
            server.shutdown();
        }
    }
}
