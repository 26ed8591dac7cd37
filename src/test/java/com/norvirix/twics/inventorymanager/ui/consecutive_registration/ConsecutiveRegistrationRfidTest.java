/*
 * Runs consecutive registration with the UHF RFID scan method and an Sp1Reader device. The account
 * gets the RFID function, and in the first test also one stock whose code is a tag. With Bluetooth
 * on and the user logged in, reads of unknown tags join the view model's commonIds map. A read of
 * the known tag raises the copy question, and the save click writes the listed tags to the device.
 * The second test recreates the activity and checks that the tag list is attached again and still
 * lists reads. Both stop the reader and then shut the server down in finally.
 */
package com.norvirix.twics.inventorymanager.ui.consecutive_registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanRfidTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.scan.ScanMethod;
import devices.Sp1Reader;
import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * Consecutive registration with the SP1 RFID reader (the stand-in device) chosen, from the program's
 * start: the screen shows the reader's tag list, two new tags wait in the list, the known stock's
 * tag asks to register a copy, and the register button saves the two new ones.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsecutiveRegistrationRfidTest {

    @Test
    public void twoNewTagsRegisteredAndAKnownTagAsksToCopy() throws Exception {
        StubServer server = new StubServer();
        server.addUser(ConsecutiveRegistrationScanTest.EMAIL, "secret1", "Taro", "Acme");
        server.setPlanForTest(ConsecutiveRegistrationScanTest.EMAIL, "full_31_d");
        // RFID is enabled as a function for the account, separately from the plan.
        server.setEnabledFunctionForTest(ConsecutiveRegistrationScanTest.EMAIL, "RFID");
        java.util.Map<String, String> bolt = new java.util.LinkedHashMap<>();
        bolt.put("title", "Bolt M6");
        bolt.put("quantity", "10");
        // This tag is read again later as the known stock's tag, so it must match that read
        // exactly.
        bolt.put("code", "E2801160600002054C7A0009");
        bolt.put("user_group", "Acme");
        server.addInventory(ConsecutiveRegistrationScanTest.EMAIL, bolt);
        server.startAndPointApp();
        // Declared outside try so finally can stop it; it stays null if the test fails before the
        // reader connects.
        Sp1Reader reader = null;
        try {
            // Bluetooth is turned on before anything tries to connect the reader.
            CustomScanRfidTest.bluetoothOn();
            HomeActivity home = com.norvirix.twics.inventorymanager.StartProgram.logInToHome(ConsecutiveRegistrationScanTest.EMAIL, "secret1");
            AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();
            AppPreferences.enableScanMethod(home, ScanMethod.UHF_RFID);
            Stock.sync(home, false, new java.util.ArrayList<>());
            // Polls for up to 100 rounds of 50 ms idle plus 20 ms sleep, so the known stock is
            // stored on the device before its tag is read.
            for (int i = 0; i < 100 && Stock.findMultiByCode(home, "E2801160600002054C7A0009").isEmpty(); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            ConsecutiveRegistrationScanActivity screen = ConsecutiveRegistrationScanTest.open(home);
            ConsecutiveRegistrationScanViewModel vm = (ConsecutiveRegistrationScanViewModel) screen.getViewModel();
            reader = CustomScanRfidTest.connectReader();

            // Each tag must be listed before the next is read. The -40 passed with each read is
            // the same for every tag.
            for (String tag : new String[] {"E2801160600002054C7A0101", "E2801160600002054C7A0102"}) {
                reader.readTag(tag, -40);
                ConsecutiveRegistrationScanTest.waitListed(vm, tag);
            }
            // Two distinct tags read once each give two entries in commonIds.
            assertEquals(2, vm.commonIds.getValue().size());

            // The known stock's tag asks to register a copy; Cancel lists nothing more.
            reader.readTag("E2801160600002054C7A0009", -40);
            // question waits for the dialog; backButton is its Cancel.
            ConsecutiveRegistrationScanTest.question(screen).getContentsBinding().backButton.performClick();
            // 500 ms of idle lets the dismissal run before the count is checked again.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(2, vm.commonIds.getValue().size());

            // The save button is a Compose node, so the helper clicks it through its semantics by
            // label.
            ConsecutiveRegistrationScanTest.click(screen, screen.getString(R.string.consecutive_registration_save));
            for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            assertTrue("the screen closes once saved", screen.isFinishing());
            // Each new tag is saved exactly once on the device.
            assertEquals(1, Stock.findMultiByCode(home, "E2801160600002054C7A0101").size());
            assertEquals(1, Stock.findMultiByCode(home, "E2801160600002054C7A0102").size());
        } finally {
            if (reader != null) {
                reader.stop();
            }
            server.shutdown();
        }
    }

    /** Turned while open, the screen shows the reader's tag list in its new frame again, and a tag read is listed. */
    @Test
    public void aTurnedScreenShowsTheTagListAgain() throws Exception {
        StubServer server = new StubServer();
        server.addUser(ConsecutiveRegistrationScanTest.EMAIL, "secret1", "Taro", "Acme");
        server.setPlanForTest(ConsecutiveRegistrationScanTest.EMAIL, "full_31_d");
        server.setEnabledFunctionForTest(ConsecutiveRegistrationScanTest.EMAIL, "RFID");
        server.startAndPointApp();
        Sp1Reader reader = null;
        try {
            CustomScanRfidTest.bluetoothOn();
            HomeActivity home = com.norvirix.twics.inventorymanager.StartProgram.logInToHome(ConsecutiveRegistrationScanTest.EMAIL, "secret1");
            AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();
            AppPreferences.enableScanMethod(home, ScanMethod.UHF_RFID);
            // The controller is kept so the activity can be recreated below.
            org.robolectric.android.controller.ActivityController<ConsecutiveRegistrationScanActivity> controller = ConsecutiveRegistrationScanTest.openController(home);
            // The reader is connected before recreate, so the same connection has to serve the
            // recreated screen.
            reader = CustomScanRfidTest.connectReader();
            controller.recreate();
            ConsecutiveRegistrationScanActivity screen = controller.get();
            androidx.fragment.app.Fragment list = null;
            // recreate adds a new fragment, so each round looks it up again under the tag "M8.z"
            // until its view is attached. It tries at most 50 rounds of 50 ms idle.
            for (int i = 0; i < 50 && (list == null || list.getView() == null || !list.getView().isAttachedToWindow()); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                list = screen.getSupportFragmentManager().findFragmentByTag("M8.z");
            }
            assertTrue("the tag list shows on the turned screen", list.getView().isAttachedToWindow());
            // The read goes to the recreated screen's view model, which shows the reader still
            // reaches the new screen.
            reader.readTag("E2801160600002054C7A0101", -40);
            ConsecutiveRegistrationScanTest.waitListed((ConsecutiveRegistrationScanViewModel) screen.getViewModel(), "E2801160600002054C7A0101");
        } finally {
            if (reader != null) {
                reader.stop();
            }
            server.shutdown();
        }
    }
}
