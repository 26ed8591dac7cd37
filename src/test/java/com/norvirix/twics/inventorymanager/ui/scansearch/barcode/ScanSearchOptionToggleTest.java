/*
 * Checks that one tap on the search screen's option toggle changes both its icon and the stored
 * SP_KEY_USE_BARCODE_SELECT_MODE preference. The check uses a device reported as having a camera
 * flash. Each opening builds a new search screen and lays it out at a fixed size, so the toggle
 * has a real position for the tap. The icon is identified by the drawable resource it was created
 * from. Opening the screen again shows the toggle in its stored state.
 */
package com.norvirix.twics.inventorymanager.ui.scansearch.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.activity.CustomActionListTest;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * Home's search by code with the camera of a phone that has a flash, from the program's start: a tap on
 * the option toggle switches it on, in its look and in the setting it stands for (the camera's
 * choose-the-code mode, which the camera reads when it binds), and the screen opened again shows it on.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanSearchOptionToggleTest {

    @Test
    public void aTapFlipsTheToggleAndItsSetting() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            HomeActivity home = StartProgram.logInToHome("user@example.com", "secret1");
            // The flash feature is set on the package manager before the screen opens, so the
            // screen sees it when it is created.
            shadowOf(home.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
            BraviFenOptionIconWithLabelView toggle = openToggle(home);
            // The look is checked by comparing the resource id the icon's drawable came from.
            assertEquals("off on opening", R.drawable.toggle_word_off, shown(toggle));
            // The preference reads false when unset, so false here means it was not yet turned on.
            assertFalse(selectMode(home));

            // The tap goes to a position on the laid-out screen, which is why openToggle measures
            // and lays out the root.
            StartProgram.tapOnScreen(toggle);
            StartProgram.idle();
            assertEquals("on after a tap", R.drawable.toggle_word_on, shown(toggle));
            assertTrue("the setting it stands for is on", selectMode(home));

            // A second opening builds a new activity, so showing toggle_word_on there can only
            // come from the stored setting.
            assertEquals("opened again, it shows on", R.drawable.toggle_word_on, shown(openToggle(home)));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Taps home's scan tile and builds the search activity. It then measures and lays out the
     * decor view at exactly 1080 × 2340 px, so the toggle gets a size and position before it is
     * returned.
     */
    private static BraviFenOptionIconWithLabelView openToggle(HomeActivity home) throws Exception {
        CustomActionListTest.tapTile(home, "scan");
        ScanSearchBarcodeActivity search = CustomActionListTest.open(home, ScanSearchBarcodeActivity.class);
        View root = search.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        return search.binding.scanOptionView;
    }

    private static int shown(BraviFenOptionIconWithLabelView toggle) {
        // The shadow of the icon's drawable reports the resource id the drawable was created from,
        // which the tests compare with toggle_word_off and toggle_word_on.
        return shadowOf(toggle.iconView.getDrawable()).getCreatedFromResId();
    }

    private static boolean selectMode(HomeActivity home) {
        // This reads the same preference file as the app, with false as the default when the key
        // is unset.
        return AppPreferences.getPreferences(home).getBoolean("SP_KEY_USE_BARCODE_SELECT_MODE", false);
    }
}
