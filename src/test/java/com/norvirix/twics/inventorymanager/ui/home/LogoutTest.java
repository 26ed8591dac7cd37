/*
 * Logs in through the login form against a stub server, then walks the logout path: home's menu
 * opens a sheet, and its logout row must start the login screen with FLAG_ACTIVITY_CLEAR_TASK and
 * leave AppConfig.current without a logged-in user. Robolectric records started intents without
 * launching them, so home is built by hand from the intent that login started. A second launch
 * must start no screen with a component, and must hold a fragment under a fixed tag.
 */
package com.norvirix.twics.inventorymanager.ui.home;

import static com.norvirix.twics.inventorymanager.StartProgram.openHomeMenu;
import static com.norvirix.twics.inventorymanager.StartProgram.pickSheetRow;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.login.LoginActivity;

import app.binding.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;
import static com.norvirix.twics.inventorymanager.StartProgram.type;
import static com.norvirix.twics.inventorymanager.StartProgram.click;

/**
 * Log out from home: the home menu (footer of the home list) opens the action sheet, its logout entry
 * clears the saved user and opens the login screen; starting the program again shows the login form.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutFromHomeMenuReturnsToLogin() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            Activity login = StartProgram.launch();
            View root = login.getWindow().getDecorView();
            type(root, login.getString(R.string.signup_label_email), "user@example.com");
            type(root, login.getString(R.string.signup_label_password), "secret1");
            click(root, login.getString(R.string.login_action));
            // The login button must start home; its intent is kept so home can be built from it
            // below.
            Intent next = nextStarted(login);
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(AppConfig.current.isLoggedIn());

            // Created and started (the menu observers run from STARTED); resuming is the home screen's own test.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).create().start().postCreate(null).get();
            // Each idle runs the main-looper work posted by the step before it, so the sheet
            // exists before a row is picked and the logout has acted before its intent is read.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            openHomeMenu(home);
            Shadows.shadowOf(Looper.getMainLooper()).idle();

            pickSheetRow(home, "logout");
            Shadows.shadowOf(Looper.getMainLooper()).idle();

            Intent back = nextStarted(home);
            assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
            // Only this flag bit is tested, so other flags on the intent do not change the
            // outcome.
            assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertFalse(AppConfig.current.isLoggedIn());

            // Starting the program again: the login form, not the saved-user check.
            Activity again = StartProgram.launch();
            // Drains every intent the second launch started; one without a component, an implicit
            // intent, passes, while any aimed at a named screen fails.
            for (Intent started = Shadows.shadowOf(again).getNextStartedActivity(); started != null;
                    started = Shadows.shadowOf(again).getNextStartedActivity()) {
                assertNull("no screen of a signed-in user opens: " + started, started.getComponent());
            }
            // Passes only if the fragment manager holds a fragment under exactly this tag.
            assertNotNull(((FragmentActivity) again).getSupportFragmentManager().findFragmentByTag("M8.k"));
        } finally {
            server.shutdown();
        }
    }
}
