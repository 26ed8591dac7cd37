/*
 * Drives home on a Minimum trial against a stub server and checks where each tap leads: the trial
 * banner in the action layout must start the Plan info screen, and the two views of the list's
 * last item, the footer, must start views of the help and contact addresses. The test logs in
 * through StartProgram and drains whatever home started on its own, so that nextStarted only sees
 * what each tap causes. footerPart waits for the list, scrolls its last holder onto the screen and
 * returns one of that holder's two views.
 */
package com.norvirix.twics.inventorymanager.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.plan.PlanInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** On a Minimum trial, home's banner opens Plan info and the footer's two parts open help and contact. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HomeTrialBannerFooterTest {

    @Test
    public void bannerAndFooterOpenTheirPages() throws Exception {
        StubServer server = new StubServer();
        // Both days are read before the server starts, so comparing them again after the banner is
        // read shows whether midnight passed during login.
        java.time.LocalDate utcDay = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        java.time.LocalDate localDay = java.time.LocalDate.now();
        server.addUser("user@example.com", "secret1");
        // The 10 given here is the day count the banner check below expects.
        server.setTrialForTest("user@example.com", "minimum_trial", 10);
        server.startAndPointApp();
        try {
            HomeActivity home = StartProgram.logInToHome("user@example.com", "secret1");
            java.util.List<String> banner = StartProgram.texts(home.binding.actionLayout);
            // A run over midnight (the server's UTC day or the device's day) rightly has a day less left.
            boolean dayTurned = !utcDay.equals(java.time.LocalDate.now(java.time.ZoneOffset.UTC)) || !localDay.equals(java.time.LocalDate.now());
            assertTrue(banner.toString(), banner.contains("Free trial: 10 days left") || dayTurned && banner.contains("Free trial: 9 days left"));
            // Without emptying the queue, nextStarted after the tap could return an intent home
            // started at launch instead of Plan info.
            while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
                // drop what home started on its own
            }
            StartProgram.tapOnScreen(home.binding.actionLayout);
            Intent planInfo = StartProgram.nextStarted(home);
            assertNotNull("the banner opens a page", planInfo);
            assertEquals(PlanInfoActivity.class.getName(), planInfo.getComponent().getClassName());

            // true picks the footer's icon and false its title; each tap's started intent carries
            // its address as the data string.
            StartProgram.tapOnScreen(footerPart(home, true));
            assertEquals("http://localhost/help_url", StartProgram.nextStarted(home).getDataString());
            StartProgram.tapOnScreen(footerPart(home, false));
            assertEquals("http://localhost/home_contact_url", StartProgram.nextStarted(home).getDataString());
        } finally {
            server.shutdown();
        }
    }

    /** The first or second part of home's list footer, scrolled onto the screen. */
    private static View footerPart(HomeActivity home, boolean first) throws Exception {
        RecyclerView list = home.binding.itemList;
        // The adapter must be filled before the last position is read; with an empty list
        // getItemCount() - 1 is -1, no holder is found and the assertion fails.
        StartProgram.waitForItems(list, 2, 200);
        app.home.HomeItemViewHolder holder = (app.home.HomeItemViewHolder) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        assertNotNull("home's list has its footer", holder);
        View part = first ? holder.binding.getIcon() : holder.binding.getTitle();
        // Asks the parents to scroll the whole view onto the screen at once (true), and the idle
        // lets the layout settle before the tap point is computed.
        part.requestRectangleOnScreen(new Rect(0, 0, part.getWidth(), part.getHeight()), true);
        StartProgram.idle();
        return part;
    }
}
