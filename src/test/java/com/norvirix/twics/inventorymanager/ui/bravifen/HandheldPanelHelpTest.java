/*
 * Runs under Robolectric with ShadowDexClassLoader as a shadow. It checks that, with the FENDELIN
 * scan method enabled, the help button opens a fragment on two screens. Each test starts a stub
 * server with stock, reaches the home screen after a sync, enables the scan method and opens one
 * screen. It then passes that screen to tapHelp, which does the tap and the assertion. Both tests
 * settle sync and shut the server down in finally.
 */
package com.norvirix.twics.inventorymanager.ui.bravifen;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.scan.ScanMethod;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ShadowDexClassLoader;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.activity.CustomActionListTest;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.scansearch.barcode.ScanSearchBarcodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The Fendelin handheld's panel, from the program's start: its How to scan opens the scanning help
 * on the stock-in screen and on the search screen, as the other readers' panels do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexClassLoader.class)
public class HandheldPanelHelpTest {

    @Test
    public void howToScanOnStockIn() throws Exception {
        StubServer server = BraviFenFendelinTest.serverWithStock();
        try {
            HomeActivity home = BraviFenFendelinTest.homeAfterSync();
            AppPreferences.enableScanMethod(home, ScanMethod.FENDELIN);
            // The stock-in screen is built from the intent that tapping the "in" tile returns,
            // instead of being started by the home screen.
            BraviFenActivity scan = Robolectric.buildActivity(BraviFenActivity.class, StartProgram.tapTile(home, "in")).setup().get();
            idle();
            tapHelp(scan);
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    @Test
    public void howToScanOnSearch() throws Exception {
        StubServer server = BraviFenFendelinTest.serverWithStock();
        try {
            HomeActivity home = BraviFenFendelinTest.homeAfterSync();
            AppPreferences.enableScanMethod(home, ScanMethod.FENDELIN);
            // The search screen is reached through CustomActionListTest's tile-tap and open
            // helpers.
            CustomActionListTest.tapTile(home, "scan");
            tapHelp(CustomActionListTest.open(home, ScanSearchBarcodeActivity.class));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * Lays the screen out at 1080 by 2340 so the help button has bounds a screen tap can hit. It
     * then taps the button, runs pending main-thread work and asserts that a fragment with the
     * fixed tag was added. The cast needs a FragmentActivity; any other Activity throws
     * ClassCastException.
     */
    static void tapHelp(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        StartProgram.tapOnScreen(screen.findViewById(R.id.help_button));
        idle();
        assertNotNull("the scanning help shows", ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("I8.d"));
    }
}
