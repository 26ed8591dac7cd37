/*
 * Checks that the stocktake settings screen has a working toolbar back arrow, driving the app from
 * login through a stub server. The test seeds one stock and one started stocktake, then opens that
 * stocktake's work screen. It fires the screen's settings menu item and builds the settings
 * activity from the captured intent. It then clicks the toolbar's image button and expects the
 * settings activity to be finishing, and it shuts the server down in a finally block.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The stocktake settings screen from the program's start (the work screen's settings item): its
 * toolbar shows the back arrow that the screen listens on, and a tap on it closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StocktakeSettingBackTest {

    @Test
    public void toolbarBackArrowClosesTheSettings() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        server.addInventory(StocktakeListTest.EMAIL, "Bolt", "5", "pcs", null, "Shelf A", "B-1");
        server.startStocktake(StocktakeListTest.EMAIL, server.addStocktake(StocktakeListTest.EMAIL, "Spring count", "unit"));
        server.startAndPointApp();
        try {
            StocktakeWorkActivity work = StocktakeWorkTest.openWork("Spring count");
            // Rebuilds the work screen's toolbar menu; waitFor then idles the main looper up to
            // 200 times, with 50 ms sleeps, until the settings item exists.
            work.invalidateOptionsMenu();
            StocktakeListTest.waitFor(() -> work.binding.toolbar.getMenu().findItem(R.id.action_setting) != null, () -> "no settings item");
            assertTrue(work.binding.toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0));
            // Robolectric only records the started intent, so the settings activity is built and
            // set up from it by hand on the next line.
            Intent next = StocktakeListTest.nextStarted(work);
            StocktakeSettingActivity settings = Robolectric.buildActivity(StocktakeSettingActivity.class, next).setup().get();
            StocktakeListTest.idle();

            assertNotNull("no back arrow", settings.binding.toolbar.getNavigationIcon());
            View back = null;
            // Scans only the toolbar's direct children and keeps the last ImageButton among them
            // as the navigation button.
            for (int i = 0; i < settings.binding.toolbar.getChildCount(); i++) {
                View child = settings.binding.toolbar.getChildAt(i);
                if (child instanceof android.widget.ImageButton) back = child;
            }
            assertNotNull("no back button", back);
            // Requires a laid-out button with a real size, not just an attached one.
            assertTrue(back.getWidth() > 0 && back.getHeight() > 0);
            back.performClick();
            StocktakeListTest.idle();
            // isFinishing turns true once finish() has been called, so this shows the click ended
            // the screen.
            assertTrue(settings.isFinishing());
            assertEquals(StocktakeSettingActivity.class, settings.getClass());
        } finally {
            // Runs even when an assertion fails, so the stub server is always stopped.
            server.shutdown();
        }
    }
}
