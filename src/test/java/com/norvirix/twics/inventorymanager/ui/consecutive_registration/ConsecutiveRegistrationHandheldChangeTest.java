/*
 * Checks that once the scan method moves away from the handheld's built-in reader, its trigger
 * pulls no longer reach the consecutive registration list. ShadowBuild's brand and product are set
 * first, and the device library's classes are reached through ShadowDexClassLoader. One pull is
 * listed while the handheld method is on. The method is then switched to the external scanner and
 * the screen is paused and resumed. A second pull must stay unlisted for about a second. The
 * server is shut down in finally.
 */
package com.norvirix.twics.inventorymanager.ui.consecutive_registration;

import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertFalse;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ShadowDexClassLoader;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import app.scan.ScanMethod;
import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * Consecutive registration with the Fendelin handheld's built-in scanner, from the program's start: a
 * trigger pull is listed; after the external reader is chosen in the settings, the handheld's reader is
 * gone with its panel, so a trigger pull is not listed (and would not be saved).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexClassLoader.class)
public class ConsecutiveRegistrationHandheldChangeTest {

    @Test
    public void aTriggerPullAfterTheChangeIsNotListed() throws Exception {
        ShadowBuild.setBrand("FENDELIN");
        ShadowBuild.setProduct("DX-A400");
        StubServer server = new StubServer();
        server.addUser(ConsecutiveRegistrationScanTest.EMAIL, "secret1", "Taro", "Acme");
        server.setPlanForTest(ConsecutiveRegistrationScanTest.EMAIL, "full_31_d");
        server.startAndPointApp();
        try {
            HomeActivity home = logInToHome(ConsecutiveRegistrationScanTest.EMAIL, "secret1");
            AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();
            // The handheld scan method is enabled before the screen opens, so the screen starts
            // with that reader.
            AppPreferences.enableScanMethod(home, ScanMethod.FENDELIN);
            ActivityController<ConsecutiveRegistrationScanActivity> controller = ConsecutiveRegistrationScanTest.openController(home);
            ConsecutiveRegistrationScanActivity screen = controller.get();
            ConsecutiveRegistrationScanViewModel vm = (ConsecutiveRegistrationScanViewModel) screen.getViewModel();
            // Waits until a fragment tagged "e" is added; until then a trigger pull would have no
            // reader on the screen to reach.
            waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("e") != null, () -> "no handheld reader");
            pullTrigger("4512345678906");
            ConsecutiveRegistrationScanTest.waitListed(vm, "4512345678906");

            AppPreferences.enableScanMethod(home, ScanMethod.EXTERNAL_SCANNER);
            // The pause and resume cycle is how the test gets the screen to act on the changed
            // scan method. It then waits for the input_receiver view to appear.
            controller.pause().resume();
            waitFor(() -> screen.findViewById(R.id.input_receiver) != null, () -> "no external reader field");
            pullTrigger("4512345000049");
            // An absence can't be waited for, so the check repeats 20 times with an idle and a 50
            // ms sleep each, about 1 s. A listing that shows up anywhere in that window fails the
            // test.
            for (int i = 0; i < 20; i++) {
                StartProgram.idle();
                assertFalse("a trigger pull after the change is not listed", ConsecutiveRegistrationScanTest.listed(vm, "4512345000049"));
                Thread.sleep(50);
            }
        } finally {
            server.shutdown();
        }
    }

    /** The device's side (the stand-in library): the trigger pulled with a label in front of the reader. */
    private static void pullTrigger(String label) throws Exception {
        // Loads the device class from the last library ShadowDexClassLoader loaded. Its static
        // pullTrigger returns a Thread, which is joined for up to 10 s so the read has been
        // delivered before the test goes on.
        Class<?> device = ShadowDexClassLoader.lastLibrary().loadClass("com.fendelin.autoid.sdk.scan.ScanManager");
        ((Thread) device.getMethod("pullTrigger", String.class).invoke(null, label)).join(10_000);
    }
}
