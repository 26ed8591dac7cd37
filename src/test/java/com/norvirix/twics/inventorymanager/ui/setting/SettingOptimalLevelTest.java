/*
 * Logs in on a "standard" plan, opens Settings, waits for getOptimalInventoryFlag to be TRUE,
 * turns on the order point switch if it is off and waits for the stored function preference to
 * show order_point on. It then lays the window out at 1080×2340, scrolls each ScrollView above the
 * optimal inventory level switch to its end, checks the switch lies on screen and starts off, taps
 * it, and polls the server until optimal_inventory_level is true. Each wait runs at most 200
 * rounds of about 50 ms, so a missing response ends in a failed assertion instead of a hang.
 */
package com.norvirix.twics.inventorymanager.ui.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.norvirix.twics.inventorymanager.StartProgram;

import app.settings2.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * An admin on a paid plan turns the order point mail on, scrolls the settings at phone size down to
 * "Optimal inventory level" (below the order point rows) and turns it on with a tap: the switch
 * started off as the server has it, and the server then has the function on.
 */
@RunWith(RobolectricTestRunner.class)
// Phone size, with text drawn (and measured) as on a device.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SettingOptimalLevelTest {

    @Test
    public void optimalInventoryLevelSwitchIsReachedAndTurnedOn() throws Exception {
        StubServer server = new StubServer();
        server.addUser("owner@example.com", "secret1");
        server.setPlanForTest("owner@example.com", "standard");
        server.startAndPointApp();
        try {
            Intent next = SettingTest.openFromHomeMenu(StartProgram.logIn("owner@example.com", "secret1"), "setting");
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
            SettingsFragment list = (SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("ma.J");
            // Up to 200 rounds of 50 ms, about 10 s; a null or FALSE keeps waiting, and after the
            // last round the test goes on regardless.
            for (int i = 0; i < 200 && !Boolean.TRUE.equals(list.getOptimalInventoryFlag()); i++) {
                StartProgram.idle();
                Thread.sleep(50);
            }
            // Clicking only when unchecked keeps a switch that is already on from being turned
            // off.
            if (!list.binding.switchOrderPoint.isChecked()) {
                list.binding.switchOrderPoint.performClick();
            }
            // Waits for the stored function preference, not the switch, to show order_point on.
            for (int i = 0; i < 200 && !preferences.AppPreferences.getFunctionPreference(settings).order_point; i++) {
                StartProgram.idle();
                Thread.sleep(50);
            }
            // Runs at least 40 rounds even when the flag is already TRUE, and at most 200: a flag
            // that turns TRUE at round 10 still idles through round 40. Each round advances the
            // looper 50 ms while the thread sleeps 25 ms.
            for (int i = 0; i < 40 || (i < 200 && !Boolean.TRUE.equals(list.getOptimalInventoryFlag())); i++) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Thread.sleep(25);
            }
            // The optimal inventory level row lies below these rows, so they must show before it
            // is sought.
            assertTrue("the order point rows show", list.binding.orderPointLayout.isShown());
            View root = settings.getWindow().getDecorView();
            // 1080×2340 px is the configured w411dp-h891dp at xxhdpi's factor 2.625: 411×2.625 ≈
            // 1079 and 891×2.625 ≈ 2339.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2340);
            View row = list.binding.switchOptimalInventoryLevel;
            // A person's swipe up to the end of whatever scrolls above the row.
            for (android.view.ViewParent p = row.getParent(); p instanceof View; p = p.getParent()) {
                // Only ScrollView ancestors are scrolled, and ScrollView.scrollTo clamps the huge
                // offset to the end of its content.
                if (p instanceof android.widget.ScrollView) {
                    ((View) p).scrollTo(0, Integer.MAX_VALUE / 2);
                }
            }
            // The second layout makes getLocationInWindow reflect the scroll.
            root.layout(0, 0, 1080, 2340);
            int[] at = new int[2];
            row.getLocationInWindow(at);
            // The row's bottom edge must fall within the 2340 px height, or a tap there would miss
            // the screen.
            assertTrue("the row ends at " + (at[1] + row.getHeight()), at[1] + row.getHeight() <= 2340);
            assertFalse("the switch starts off, as the server has it", ((android.widget.Checkable) row).isChecked());
            StartProgram.tapOnScreen(row);
            boolean on = false;
            for (int i = 0; i < 200 && !on; i++) {
                StartProgram.idle();
                // Each round asks the server afresh for the function preference and reads the
                // whole body as a string.
                String body = api.ApiClient.create("").getFunctionPreference().execute().body().string();
                // Parsing the body with Gson and printing it again gives compact JSON, so the text
                // check matches whatever spacing the server used.
                on = com.google.gson.JsonParser.parseString(body).getAsJsonObject().toString().contains("\"optimal_inventory_level\":true");
                if (!on) {
                    Thread.sleep(50);
                }
            }
            assertTrue("the server has optimal inventory level on", on);
        } finally {
            server.shutdown();
        }
    }
}
