package com.norvirix.twics.inventorymanager.ui.consecutive_registration;

import static com.norvirix.twics.inventorymanager.StartProgram.bhtRead;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;

import app.scan.ScanMethod;

import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * Consecutive registration with the handheld terminal (BHT) chosen as the scanner: the screen shows
 * the terminal's panel, and a code the terminal types into its field joins the list to register.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsecutiveRegistrationReaderTest {

    @Test
    public void handheldTerminalCodeJoinsTheList() throws Exception {
        StubServer server = new StubServer();
        server.addUser(ConsecutiveRegistrationScanTest.EMAIL, "secret1", "Taro", "Acme");
        server.setPlanForTest(ConsecutiveRegistrationScanTest.EMAIL, "full_31_d");
        server.startAndPointApp();
        try {
            HomeActivity home = logInToHome(ConsecutiveRegistrationScanTest.EMAIL, "secret1");
            AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();
            AppPreferences.enableScanMethod(home, ScanMethod.BHT);
            ConsecutiveRegistrationScanActivity screen = ConsecutiveRegistrationScanTest.open(home);
            // The screen composes the panel once it has read the chosen scanner.
            for (int i = 0; i < 100 && screen.findViewById(com.norvirix.twics.inventorymanager.R.id.edit1) == null; i++) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Thread.sleep(20);
            }
            bhtRead(screen, "4512345678906");
            ConsecutiveRegistrationScanTest.waitListed((ConsecutiveRegistrationScanViewModel) screen.getViewModel(), "4512345678906");
        } finally {
            server.shutdown();
        }
    }
}
