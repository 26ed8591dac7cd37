package com.norvirix.twics.inventorymanager.ui.home;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import app.binding.AccountManager;

import com.norvirix.twics.inventorymanager.model.SubscriptionPlan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import com.norvirix.twics.inventorymanager.StartProgram;

/**
 * The server's session expires while the home screen is open: when home comes back, its resume
 * work (HomeExecuteResumeLoop, DispatchRunnable kind 18) signs in again with the saved
 * credentials, and its subscription request then succeeds and stores the plan the server has now.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSessionTest {

    private static final String EMAIL = "gate@example.com";

    @Test
    public void expiredSessionSignsInAgainAndTheRequestSucceeds() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.startAndPointApp();
        try {
            Intent next = StartProgram.logIn(EMAIL, "secret1");
            goOnline(RuntimeEnvironment.getApplication());
            ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
            HomeActivity home = controller.get();
            settle(1000);
            AccountManager account = new AccountManager(home);
            assertEquals(SubscriptionPlan.FREE, account.getPlan());
            assertEquals(1, server.sessionCount(EMAIL));

            // While the user is away the session expires and the company's plan changes.
            controller.pause().stop();
            server.expireSessions(EMAIL);
            server.setPlanForTest(EMAIL, "standard");
            assertEquals(0, server.sessionCount(EMAIL));

            controller.restart().resume();
            for (int i = 0; i < 200 && account.getPlan() != SubscriptionPlan.STANDARD; i++) {
                settle(50);
            }
            // Signed in again with the saved e-mail and password (each of home's resume requests that
            // met the expired session may sign in once), and the plan request went through.
            org.junit.Assert.assertTrue(server.sessionCount(EMAIL) >= 1);
            assertEquals(SubscriptionPlan.STANDARD, account.getPlan());
        } finally {
            server.shutdown();
        }
    }

    /** A validated connection (Robolectric's default network is not validated, which the app counts as offline). */
    private static void goOnline(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    private static void settle(long millis) throws InterruptedException {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(millis);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
