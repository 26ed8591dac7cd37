/*
 * Drives the login screen through three cases against a stub server that holds one account. The
 * right password must start HomeActivity. A wrong password must show the server's wording in a
 * dialog and record no session. An empty e-mail must be stopped in the form, with a field error
 * and no login dialog. The first two tests wait by idling the main looper and sleeping in short
 * steps, since the sign-in result appears only after work outside the test's thread has run.
 * findByHint walks the view tree to reach the e-mail field.
 */
package com.norvirix.twics.inventorymanager.ui.login;

import static com.norvirix.twics.inventorymanager.StartProgram.dialogTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.binding.AppConfig;
import stubserver.StubServer;
import static com.norvirix.twics.inventorymanager.StartProgram.type;
import static com.norvirix.twics.inventorymanager.StartProgram.click;

/** Log in with e-mail and password from the program's start: the replacement server signs in and home opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The app keeps the signed-in user in static memory (AppConfig), which outlives one test's
     * Application: load it again from this test's fresh preferences, as a new process would.
     */
    @Before
    public void startSignedOut() {
        AppConfig.load(RuntimeEnvironment.getApplication());
    }

    @Test
    public void logInReachesHome() throws Exception {
        StubServer server = new StubServer();
        // Registers the account the server knows; the password typed below must match it for the
        // sign-in to succeed.
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            Activity activity = StartProgram.launch();
            View root = activity.getWindow().getDecorView();
            type(root, activity.getString(R.string.signup_label_email), "user@example.com");
            type(root, activity.getString(R.string.signup_label_password), "secret1");
            click(root, activity.getString(R.string.login_action));
            Intent next = null;
            // Polls up to 100 rounds of 50 ms, about five seconds. Each round runs pending
            // main-looper work, then checks for a started activity, and sleeps only when there is
            // none.
            for (int i = 0; i < 100 && next == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                next = Shadows.shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    Thread.sleep(50);
                }
            }
            // A null here means no activity started within the wait, so the sign-in never
            // completed.
            assertNotNull(next);
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            Activity activity = StartProgram.launch();
            View root = activity.getWindow().getDecorView();
            type(root, activity.getString(R.string.signup_label_email), "user@example.com");
            type(root, activity.getString(R.string.signup_label_password), "wrong-password");
            click(root, activity.getString(R.string.login_action));
            List<String> shown = new ArrayList<>();
            // The wait ends once the shown texts include the app's generic error string. The
            // assertion below then looks for the server's own wording among the same texts.
            for (int i = 0; i < 100 && !shown.contains(activity.getString(R.string.global_error_message)); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                shown = dialogTexts();
                if (!shown.contains(activity.getString(R.string.global_error_message))) {
                    Thread.sleep(50);
                }
            }
            assertTrue("error dialog shows " + shown, shown.contains("Invalid email or password."));
            // No activity started and the server counts no session for the address, so the failed
            // attempt signed nobody in.
            assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
            assertEquals(0, server.sessionCount("user@example.com"));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void emptyLoginIdIsRefusedWithoutSignIn() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            Activity activity = StartProgram.launch();
            View root = activity.getWindow().getDecorView();
            type(root, activity.getString(R.string.signup_label_password), "secret1");
            click(root, activity.getString(R.string.login_action));
            // A single idle is expected to be enough here, since the refusal comes from checks on
            // the form with no server reply to await.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            List<String> shown = dialogTexts();
            assertTrue("error dialog shows " + shown, shown.contains(activity.getString(R.string.error_message_supplier_text)));
            EditText loginId = findByHint(root, activity.getString(R.string.signup_label_email));
            // getError returns a CharSequence, so String.valueOf turns it into text for
            // comparison; a missing error becomes "null" and fails.
            assertEquals(activity.getString(R.string.editable_field_required), String.valueOf(loginId.getError()));
            // The login dialog, which sends the sign-in request, was never opened.
            Fragment form = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("M8.k");
            assertNull(form.getChildFragmentManager().findFragmentByTag("I8.w"));
            // The pause and second idle give any late work time to run, so a sign-in started after
            // the checks above would still show up as a started activity or a session.
            Thread.sleep(200);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
            assertEquals(0, server.sessionCount("user@example.com"));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Depth-first search that returns the first EditText, in child order, whose hint equals the
     * given text, or null if none matches. contentEquals compares characters, so a hint held as a
     * non-String CharSequence still matches.
     */
    private static EditText findByHint(View view, String hint) {
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findByHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
