/*
 * Covers start-up for a user who has logged in once: the first launch logs in through the form to
 * home, a second launch is forwarded to the confirm screen, and that screen is then built from the
 * captured intent. One test makes the device online and expires the server session, expecting home
 * and one new session. The other keeps Robolectric's default network, expecting home and no
 * session. goOnline changes the shadowed connectivity state and is called before the confirm
 * activity is built.
 */
package com.norvirix.twics.inventorymanager.activity;

import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.click;
import static com.norvirix.twics.inventorymanager.StartProgram.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * A saved user at start-up: after a login, starting the program again goes from the login screen to
 * ConfirmUserInfoAtStartupActivity, which checks the session with the server and opens home.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmUserInfoAtStartupTest {

    @Test
    public void savedUserGoesThroughConfirmToHome() throws Exception {
        StubServer server = new StubServer();
        // The user has to exist on the stub server before the app is pointed at it, or the login
        // below cannot succeed.
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            Activity login = StartProgram.launch();
            View root = login.getWindow().getDecorView();
            type(root, login.getString(R.string.signup_label_email), "user@example.com");
            type(root, login.getString(R.string.signup_label_password), "secret1");
            click(root, login.getString(R.string.login_action));
            // nextStarted gives the intent the login activity started; its target class proves the
            // credentials were accepted.
            Intent home = nextStarted(login);
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

            // The second launch starts from the launcher again, now with the user saved by the
            // first login.
            Activity again = StartProgram.launch();
            Intent confirm = nextStarted(again);
            assertEquals(ConfirmUserInfoAtStartupActivity.class.getName(), confirm.getComponent().getClassName());

            // The activity only serves as a Context for reaching the system ConnectivityManager.
            goOnline(again);
            // The saved session has expired: the confirm screen signs in again with the saved credentials.
            server.expireSessions("user@example.com");
            // Robolectric records started intents instead of running them, so the confirm activity
            // is built from the recorded intent; setup takes it through create, start and resume.
            Activity confirming = Robolectric.buildActivity(ConfirmUserInfoAtStartupActivity.class, confirm).setup().get();
            Intent next = nextStarted(confirming);
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            // No toast at any point in the test, so neither the login nor the second sign-in
            // showed a message.
            assertNull(ShadowToast.getTextOfLatestToast());
            // After expireSessions, a count of 1 shows the confirm screen opened exactly one new
            // session.
            assertEquals(1, server.sessionCount("user@example.com"));
        } finally {
            server.shutdown();
        }
    }

    /** Without a connection the stored user info is used as it is: home opens without asking the server. */
    @Test
    public void savedUserOfflineGoesHomeWithoutServer() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            Activity login = StartProgram.launch();
            View root = login.getWindow().getDecorView();
            type(root, login.getString(R.string.signup_label_email), "user@example.com");
            type(root, login.getString(R.string.signup_label_password), "secret1");
            click(root, login.getString(R.string.login_action));
            assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());

            Activity again = StartProgram.launch();
            Intent confirm = nextStarted(again);
            assertEquals(ConfirmUserInfoAtStartupActivity.class.getName(), confirm.getComponent().getClassName());
            // Robolectric's default network has no validated connection: the device counts as offline.
            server.expireSessions("user@example.com");
            Activity confirming = Robolectric.buildActivity(ConfirmUserInfoAtStartupActivity.class, confirm).setup().get();
            assertEquals(HomeActivity.class.getName(), nextStarted(confirming).getComponent().getClassName());
            // After expireSessions, a count of 0 shows no sign-in happened while offline, yet home
            // still opened.
            assertEquals(0, server.sessionCount("user@example.com"));
        } finally {
            server.shutdown();
        }
    }

    /** The device is online with a validated connection (Robolectric's default network is not validated). */
    static void goOnline(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow factory gives an empty capabilities object; each capability the app should
        // see is added to it below.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to the currently active network, so any query for the
        // active network's capabilities gets WiFi with internet and validated.
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }
}
