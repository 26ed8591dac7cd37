/*
 * Runs three MFA sign-ins against a stub server whose one account has MFA switched on, by "email"
 * or by "sms". logInUntilCodeAsked types the credentials, taps log in and returns the code field
 * from the newest showing dialog. The test reads the code the server issued, and enterCode types
 * it into that field and taps the authenticate button. Success is judged by HomeActivity being
 * started and by the server's session count, and failure by the dialog texts. Every wait idles the
 * main looper and sleeps 50 ms between up to 100 tries.
 */
package com.norvirix.twics.inventorymanager.ui.login;

import static com.norvirix.twics.inventorymanager.StartProgram.dialogTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.binding.AppConfig;
import stubserver.StubServer;
import static com.norvirix.twics.inventorymanager.StartProgram.type;
import static com.norvirix.twics.inventorymanager.StartProgram.click;

/**
 * Log in with MFA from the program's start: after e-mail and password the server asks for a code,
 * the app's MFA dialog takes it, and the code the server sent signs in; a wrong one shows the
 * server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class MfaLoginTest {

    private static final String EMAIL = "mfa@example.com";

    @Before
    public void startSignedOut() {
        // Reloads the static config from this test's Application, so no sign-in from an earlier
        // test carries over.
        AppConfig.load(RuntimeEnvironment.getApplication());
    }

    @Test
    public void rightCodeReachesHome() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        // The second argument picks the delivery channel; smsCodeCanBeSentAgain passes "sms"
        // instead.
        server.enableMfa(EMAIL, "email");
        server.startAndPointApp();
        try {
            Activity activity = StartProgram.launch();
            View codeInput = logInUntilCodeAsked(activity);
            String code = server.lastMfaCode(EMAIL);
            assertNotNull(code);
            // No session exists while the code is still pending, so the password alone did not
            // sign in.
            assertEquals(0, server.sessionCount(EMAIL));
            enterCode(activity, codeInput, code);
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                next = Shadows.shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    Thread.sleep(50);
                }
            }
            assertNotNull(next);
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            // Exactly one session after the right code, so the code step signed in once.
            assertEquals(1, server.sessionCount(EMAIL));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void wrongCodeShowsServerMessage() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.enableMfa(EMAIL, "email");
        server.startAndPointApp();
        try {
            Activity activity = StartProgram.launch();
            View codeInput = logInUntilCodeAsked(activity);
            String code = server.lastMfaCode(EMAIL);
            // Picks a six-digit value that cannot equal the issued code: "000000", or "111111"
            // when "000000" is the code.
            String wrong = code.equals("000000") ? "111111" : "000000";
            enterCode(activity, codeInput, wrong);
            String message = "The verification code is incorrect.";
            List<String> shown = new ArrayList<>();
            // Polls for the server's exact wording, up to 100 rounds of 50 ms.
            for (int i = 0; i < 100 && !shown.contains(message); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                shown = dialogTexts();
                if (!shown.contains(message)) {
                    Thread.sleep(50);
                }
            }
            assertTrue("error dialog shows " + shown, shown.contains(message));
            assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
            assertEquals(0, server.sessionCount(EMAIL));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void smsCodeCanBeSentAgain() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.enableMfa(EMAIL, "sms");
        server.startAndPointApp();
        try {
            Activity activity = StartProgram.launch();
            View codeInput = logInUntilCodeAsked(activity);
            String first = server.lastMfaCode(EMAIL);
            // The button lives in the dialog's window, so it is looked up from the code field's
            // root view rather than from the activity.
            View resend = codeInput.getRootView().findViewById(R.id.re_send_button);
            // The resend button waits a minute before it can be used.
            assertTrue(resend.isShown() && !resend.isEnabled());
            // Advances the looper's clock by 61 seconds, just past the minute, without waiting in
            // real time. The enabled check then shows that the timer ran out.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
            assertTrue(resend.isEnabled());
            resend.performClick();
            // The form is sent again: the server sends a new code and the dialog asks for it.
            View again = null;
            for (int i = 0; i < 100 && again == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The new dialog is told apart from the first by its decor view, so the loop does
                // not return the old code field still held in codeInput.
                if (dialog != null && dialog.isShowing() && dialog.getWindow().getDecorView() != codeInput.getRootView()) {
                    again = dialog.getWindow().getDecorView().findViewById(R.id.authcode_input);
                }
                if (again == null) {
                    Thread.sleep(50);
                }
            }
            assertNotNull(again);
            // Read only after the new dialog appears, so this is the code from the second send.
            String second = server.lastMfaCode(EMAIL);
            enterCode(activity, again, second);
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                next = Shadows.shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    Thread.sleep(50);
                }
            }
            assertNotNull(next);
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            // The first code must also have been issued; the two codes are never compared.
            assertNotNull(first);
        } finally {
            server.shutdown();
        }
    }

    /** Types e-mail and password, taps log in, and waits for the MFA dialog's code input. */
    private static View logInUntilCodeAsked(Activity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        type(root, activity.getString(R.string.signup_label_email), EMAIL);
        type(root, activity.getString(R.string.signup_label_password), "secret1");
        click(root, activity.getString(R.string.login_action));
        View input = null;
        for (int i = 0; i < 100 && input == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // getLatestDialog gives the most recently shown dialog. It is used only while showing,
            // and findViewById stays null until that dialog holds the code field.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                input = dialog.getWindow().getDecorView().findViewById(R.id.authcode_input);
            }
            if (input == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull("the MFA dialog asks for the code", input);
        // The password step alone must not have started any activity.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        return input;
    }

    /**
     * Sets the text directly, then taps the authenticate label found by text in the dialog's view
     * tree, reached through the code field's root view.
     */
    private static void enterCode(Activity activity, View codeInput, String code) {
        ((EditText) codeInput).setText(code);
        click(codeInput.getRootView(), activity.getString(R.string.authcode_authenticate));
    }

}
