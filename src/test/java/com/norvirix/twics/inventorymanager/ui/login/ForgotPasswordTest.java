/*
 * Starts a stub server, launches the app at its login screen, taps the forgot-password label and
 * checks that the next started activity is a view intent for an http address. The server is shut
 * down in a finally block, so a failed assertion still stops it before the next test runs.
 */
package com.norvirix.twics.inventorymanager.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The login screen's "Forgot your password?" opens the password-reset page that the app's config names. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void forgotPasswordOpensTheResetPage() throws Exception {
        StubServer server = new StubServer();
        server.startAndPointApp();
        try {
            Activity login = StartProgram.launch();
            StartProgram.click(login.getWindow().getDecorView(), login.getString(R.string.login_forgot_password));
            Intent page = StartProgram.nextStarted(login);
            assertNotNull(page);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // Only the scheme is checked, so any http address passes; an https address would fail
            // here.
            assertEquals("http", page.getData().getScheme());
        } finally {
            server.shutdown();
        }
    }
}
