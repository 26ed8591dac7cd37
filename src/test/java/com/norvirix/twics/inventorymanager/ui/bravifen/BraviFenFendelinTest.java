package com.norvirix.twics.inventorymanager.ui.bravifen;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import app.scan.ScanMethod;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ShadowDexClassLoader;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.scan.ScanSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * Stock in with the Fendelin handheld's built-in scanner, from the program's start: on a Fendelin
 * device the scanner settings (the stock-in screen's settings item) offer its switch; with it on,
 * the stock-in screen gets the handheld's reader, which loads the device library from the app's
 * assets (DD.obj, a stand-in for the device) and listens to it. A trigger pull with the stock's
 * label in front of the reader reaches the screen as the scanned code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexClassLoader.class)
public class BraviFenFendelinTest {

    static final String EMAIL = "fendelin@example.com";
    static final String PASSWORD = "secret1";
    static final String CODE = "4901234567894";

    @Test
    public void triggerPullFindsTheStock() throws Exception {
        StubServer server = serverWithStock();
        try {
            HomeActivity home = homeAfterSync();

            // The scanner settings from the stock-in screen: the handheld's switch, on.
            ActivityController<BraviFenActivity> first = Robolectric.buildActivity(BraviFenActivity.class, StartProgram.tapTile(home, "in")).setup();
            idle();
            Toolbar bar = first.get().findViewById(R.id.toolbar);
            assertTrue(bar.getMenu().performIdentifierAction(R.id.action_setting, 0));
            Intent next = StartProgram.nextStarted(first.get());
            assertEquals(ScanSettingActivity.class.getName(), next.getComponent().getClassName());
            ScanSettingActivity settings = Robolectric.buildActivity(ScanSettingActivity.class, next).setup().get();
            idle();
            PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentByTag("ka.f");
            SwitchPreferenceCompat fendelin = fragment.findPreference(ScanMethod.FENDELIN.getKey());
            assertNotNull("a Fendelin handheld offers its scanner", fendelin);
            fendelin.performClick();
            idle();
            assertTrue(fendelin.isChecked());
            assertEquals(ScanMethod.FENDELIN, AppPreferences.getScanMethod(home));
            settings.finish();
            first.pause().stop().destroy();

            BraviFenActivity scan = Robolectric.buildActivity(BraviFenActivity.class, StartProgram.tapTile(home, "in")).setup().get();
            idle();
            assertNotNull("the handheld's reader", scan.getSupportFragmentManager().findFragmentByTag("e"));
            assertNotNull("the reader loaded the device library", ShadowDexClassLoader.lastLibrary());

            pullTrigger(CODE);
            for (int i = 0; i < 200 && !StartProgram.texts(scan.getWindow().getDecorView()).contains("Carton C"); i++) {
                idle();
                Thread.sleep(50);
            }
            assertTrue("the scanned code shows the stock: " + StartProgram.texts(scan.getWindow().getDecorView()),
                    StartProgram.texts(scan.getWindow().getDecorView()).contains("Carton C"));
            assertEquals("Carton C", scan.foundStock.loadingStock.mStock.getTitle());
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * The reader hands on only what it decoded, and only while the screen is in front: a trigger
     * pulled with no label (the scanner times out) gives nothing, nor does a label read while the
     * screen is paused (the reader has left the library's listeners); back in front it reads again.
     */
    @Test
    public void noLabelOrPausedScreenGivesNoCode() throws Exception {
        StubServer server = serverWithStock();
        try {
            HomeActivity home = homeAfterSync();
            AppPreferences.enableScanMethod(home, ScanMethod.FENDELIN);
            ActivityController<BraviFenActivity> controller = Robolectric.buildActivity(BraviFenActivity.class, StartProgram.tapTile(home, "in")).setup();
            BraviFenActivity scan = controller.get();
            idle();

            pullTrigger(null).join(10_000);
            idle();
            assertNull("no label, no code", scan.foundStock);

            controller.pause();
            pullTrigger(CODE).join(10_000);
            idle();
            assertNull("a paused screen gets no code", scan.foundStock);

            controller.resume();
            idle();
            pullTrigger(CODE).join(10_000);
            for (int i = 0; i < 200 && scan.foundStock == null; i++) {
                idle();
                Thread.sleep(50);
            }
            assertNotNull("back in front, the reader reads", scan.foundStock);
            assertFalse(scan.isFinishing());
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** The device's side (the stand-in library): the trigger pulled with label in front of the reader. */
    static Thread pullTrigger(String label) throws Exception {
        Class<?> device = ShadowDexClassLoader.lastLibrary().loadClass("com.fendelin.autoid.sdk.scan.ScanManager");
        return (Thread) device.getMethod("pullTrigger", String.class).invoke(null, label);
    }

    static StubServer serverWithStock() throws Exception {
        // A Fendelin handheld: its brand and one of the products the app supports.
        ShadowBuild.setBrand("FENDELIN");
        ShadowBuild.setProduct("DX-A400");
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "full_31_d");
        server.addInventory(EMAIL, "Carton C", "12", "pcs", null, null, CODE);
        server.startAndPointApp();
        return server;
    }

    /** Logged in, past the first sync home asks for (it brings the stock to the device). */
    static HomeActivity homeAfterSync() throws Exception {
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        HomeActivity home = StartProgram.logInToHome(EMAIL, PASSWORD);
        app.sync2.SyncTest.firstSync(home);
        assertNotNull("the stock is synced to the device", BraviFenTest.waitForStock(home, CODE));
        AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();
        return home;
    }
}
