/*
 * Checks, from login onward, that the settings screen's version text has a sibling label reading
 * the app-version string, and that the two sit on one row with the label to the left. The test
 * logs in against StubServer and opens the settings through SettingTest.openFromHomeMenu. It then
 * builds SettingActivity from the returned intent and forces a layout. Finally it finds the label
 * with labelBefore and compares the window positions of the two views.
 */
package com.norvirix.twics.inventorymanager.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;

import app.settings2.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The settings' version line says what it is: "App version" beside the version, on one row at phone size. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SettingVersionLineTest {

    @Test
    public void versionLineSaysItIsTheAppVersion() throws Exception {
        StubServer server = new StubServer();
        server.addUser("owner@example.com", "secret1");
        server.startAndPointApp();
        try {
            Intent next = SettingTest.openFromHomeMenu(StartProgram.logIn("owner@example.com", "secret1"), "setting");
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
            StartProgram.idle();
            SettingsFragment list = (SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("ma.J");
            // Without an explicit measure and layout the views keep zero size and position, so the
            // row and width checks below would compare zeros; the decor view is given an exact
            // 1080 by 2340 px.
            View root = settings.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2340);
            TextView version = list.binding.textVersion;
            TextView label = labelBefore(version, settings.getString(R.string.setting_label_app_version));
            assertNotNull("a label \"" + settings.getString(R.string.setting_label_app_version) + "\" stands beside the version", label);
            // An empty version text would still pass the position checks, so its length is
            // asserted as well.
            assertTrue(label.isShown() && version.isShown() && version.getText().length() > 0);
            int[] at = new int[2];
            int[] labelAt = new int[2];
            version.getLocationInWindow(at);
            label.getLocationInWindow(labelAt);
            // Equal tops in window coordinates mean the two views share a row; a label wrapped
            // above the version would have a smaller y.
            assertEquals("one row", labelAt[1], at[1]);
            // The label's right edge, its x plus its width, must not pass the version's left edge,
            // so the two neither overlap nor swap sides.
            assertTrue("the label ends before the version", labelAt[0] + label.getWidth() <= at[0]);
        } finally {
            server.shutdown();
        }
    }

    /** The shown text view with the text in the same row container as the view, or null. */
    private static TextView labelBefore(View view, String text) {
        // The label is looked for only among the version view's direct siblings; the parent is
        // cast to ViewGroup, so a version view with another kind of parent fails with
        // ClassCastException.
        android.view.ViewGroup row = (android.view.ViewGroup) view.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            // contentEquals compares characters, so styled label text still matches the plain
            // string; the version view itself is skipped, and neither visibility nor order is
            // checked here, which the caller asserts.
            if (child != view && child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
        }
        return null;
    }
}
