/*
 * Tests sign-up end to end against a stub server: the login screen starts the sign-up screen, the
 * form is filled and confirmed, and the result is fed back to the login screen by hand.
 * Robolectric only records the activities that are started, so each test builds the next screen
 * from the recorded intent. Each test then polls the main looper for network work that finishes
 * off the main thread. The static helpers (openSignUp, submitForm, waitUntilFinishing) and the
 * view-tree search helpers below are shared with other tests and must be called in that order:
 * open, submit, wait.
 */
package com.norvirix.twics.inventorymanager.ui.login.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.lorrelix.LorreLixActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.binding.AppConfig;
import stubserver.StubServer;
import static com.norvirix.twics.inventorymanager.StartProgram.click;
import static com.norvirix.twics.inventorymanager.StartProgram.forChildren;

/**
 * Sign up from the program's start: the login screen's "Sign up" opens SignUpActivity, the form
 * creates the account on the replacement server, and the login screen goes on to the plan screen
 * (LorreLixActivity), whose free trial the server does not grant; the plan stays free and the new
 * account signs in to home.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * The address of every test's new account; takenAddressIsRefused registers it on the server
     * first.
     */
    private static final String EMAIL = "new.user@example.com";

    /**
     * Runs before each test so the app configuration is loaded from the Robolectric application
     * before any screen starts.
     */
    @Before
    public void startSignedOut() {
        AppConfig.load(RuntimeEnvironment.getApplication());
    }

    @Test
    public void signUpCreatesTheAccountAndOpensThePlanScreen() throws Exception {
        StubServer server = new StubServer();
        server.startAndPointApp();
        try {
            Activity login = StartProgram.launch();
            // The recorded request is kept so the sign-up result can later be delivered back
            // against the same intent.
            ShadowActivity.IntentForResult request = openSignUp(login);
            // Robolectric does not start the screen itself; it is built and taken through its
            // lifecycle from the recorded intent.
            SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, request.intent).setup().get();
            submitForm(signUp, EMAIL);
            // Polls for up to 100 rounds, idling the main looper and sleeping 50 ms while the
            // screen is still open, so the sign-up request gets about five seconds; the assertion
            // after the loop turns a timeout into a failure.
            for (int i = 0; i < 100 && !signUp.isFinishing(); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (!signUp.isFinishing()) {
                    Thread.sleep(50);
                }
            }
            assertTrue(signUp.isFinishing());
            assertTrue(server.hasUser(EMAIL));
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(signUp).getResultCode());
            Intent result = Shadows.shadowOf(signUp).getResultIntent();
            // The login screen receives the new account's address under this extra key.
            assertEquals(EMAIL, result.getStringExtra("ACTIVITY_RESULT_KEY_ID"));

            // Back on the login screen, the new account goes on to the plan screen.
            Shadows.shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
            // Idling lets the login screen's handling of the result run, including the start of
            // the plan screen.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult plan = Shadows.shadowOf(login).getNextStartedActivityForResult();
            assertNotNull(plan);
            assertEquals(LorreLixActivity.class.getName(), plan.intent.getComponent().getClassName());

            // The plan screen offers the free trials; the new company is not given one (the
            // server answers the free plan unless a test's own call sets another), so the screen
            // tells so and closes, and the plan stays free.
            LorreLixActivity planScreen = Robolectric.buildActivity(LorreLixActivity.class, plan.intent).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            List<String> planTexts = StartProgram.texts(planScreen.getWindow().getDecorView());
            // The minimum-plan text being present shows the plan screen has drawn its choices
            // before one is tapped.
            assertTrue("plan screen shows " + planTexts, planTexts.contains(planScreen.getString(R.string.plan_register_minimum)));
            ((app.databinding.SubscriptionPlanBinding) planScreen.binding).minimumPlanLayout.performClick();
            // Same polling as above: the plan request is answered on another thread, and the
            // screen finishes once the refusal arrives.
            for (int i = 0; i < 100 && !planScreen.isFinishing(); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (!planScreen.isFinishing()) {
                    Thread.sleep(50);
                }
            }
            assertTrue(planScreen.isFinishing());
            // The latest toast is the server-communication error, which is how the screen reports
            // the refused trial.
            assertEquals(planScreen.getString(R.string.error_message_server_communication), ShadowToast.getTextOfLatestToast());
            // Checks on the server side that the refused trial left the account on the free plan.
            assertEquals("free", server.planCode(EMAIL));

            // Back on the login screen, the new account signs in and home opens. (The plan
            // screen's start stays in the started-activities list too: drop it.)
            while (Shadows.shadowOf(login).getNextStartedActivity() != null) {
                // drained
            }
            // The plan screen's real result code and intent are passed back, so the login screen
            // carries on as it would on a device.
            Shadows.shadowOf(login).receiveResult(plan.intent, Shadows.shadowOf(planScreen).getResultCode(),
                    Shadows.shadowOf(planScreen).getResultIntent());
            Intent next = null;
            // Polls up to 100 rounds for the next started screen, because signing in is
            // asynchronous and no start is recorded until it completes.
            for (int i = 0; i < 100 && next == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                next = Shadows.shadowOf(login).getNextStartedActivity();
                if (next == null) {
                    Thread.sleep(50);
                }
            }
            assertNotNull(next);
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void trialGrantedByTheTestStarts() throws Exception {
        StubServer server = new StubServer();
        server.startAndPointApp();
        try {
            Activity login = StartProgram.launch();
            ShadowActivity.IntentForResult request = openSignUp(login);
            SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, request.intent).setup().get();
            submitForm(signUp, EMAIL);
            // The trial is allowed only after sign-up has finished, so it applies to the account
            // the form created.
            waitUntilFinishing(signUp);
            // This test's own call lets the new company start the lite trial.
            server.allowTrialForTest(EMAIL, "lite_trial");
            // The sign-up screen's own result intent is delivered, rather than a fresh one built
            // here.
            Shadows.shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, Shadows.shadowOf(signUp).getResultIntent());
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult plan = Shadows.shadowOf(login).getNextStartedActivityForResult();
            assertNotNull(plan);
            LorreLixActivity planScreen = Robolectric.buildActivity(LorreLixActivity.class, plan.intent).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            ((app.databinding.SubscriptionPlanBinding) planScreen.binding).liteTrialLayout.performClick();
            waitUntilFinishing(planScreen);
            // A null latest toast means no toast has been shown, so the trial request raised no
            // error.
            assertEquals(null, ShadowToast.getTextOfLatestToast());
            // The server now reports the lite trial as the account's plan.
            assertEquals("lite_trial", server.planCode(EMAIL));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Waits up to 100 rounds of main-looper idling with a 50 ms sleep between rounds, then
     * asserts, so a screen that never finishes fails the test instead of returning silently.
     */
    static void waitUntilFinishing(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (!activity.isFinishing()) {
                Thread.sleep(50);
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void takenAddressIsRefused() throws Exception {
        StubServer server = new StubServer();
        // Registering the address before the server starts makes the form's address already taken.
        server.addUser(EMAIL, "secret1");
        server.startAndPointApp();
        try {
            Activity login = StartProgram.launch();
            ShadowActivity.IntentForResult request = openSignUp(login);
            SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, request.intent).setup().get();
            submitForm(signUp, EMAIL);
            String message = signUp.getString(R.string.signup_error_email_exists_text);
            List<String> shown = new ArrayList<>();
            // Polls the showing dialogs' texts until the address-exists message appears or the 100
            // rounds run out.
            for (int i = 0; i < 100 && !shown.contains(message); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                shown = dialogTexts(signUp);
                if (!shown.contains(message)) {
                    Thread.sleep(50);
                }
            }
            assertTrue("dialog shows " + shown, shown.contains(message));
            // The refusal keeps the sign-up screen open.
            assertTrue(!signUp.isFinishing());
            // The server still lists exactly one entry for the address, so the refused sign-up
            // added no second account.
            assertEquals(1, server.companyUserEmails(EMAIL).size());
        } finally {
            server.shutdown();
        }
    }

    /** The form starts in company mode, so its toggle starts on "Company", not "Personal". */
    @Test
    public void accountTypeToggleStartsOnCompany() throws Exception {
        StubServer server = new StubServer();
        server.startAndPointApp();
        try {
            Activity login = StartProgram.launch();
            SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, openSignUp(login).intent).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // The toggle group is looked up by the id nextBtn, and its checked button's text must
            // be the company label.
            com.google.android.material.button.MaterialButtonToggleGroup toggle = signUp.findViewById(R.id.nextBtn);
            TextView checked = signUp.findViewById(toggle.getCheckedButtonId());
            assertEquals(signUp.getString(R.string.signup_account_company), checked.getText().toString());
        } finally {
            server.shutdown();
        }
    }

    /** Taps the login screen's "Sign up"; returns the sign-up screen's start. */
    static ShadowActivity.IntentForResult openSignUp(Activity login) {
        // The button is found by its visible text anywhere in the login screen's view tree, not by
        // id.
        click(login.getWindow().getDecorView(), login.getString(R.string.login_sign_up));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Returns the recorded for-result start after checking that it targets SignUpActivity.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(login).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(SignUpActivity.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    /** Fills the form, taps "Sign up" and confirms the address in the dialog that asks. */
    static void submitForm(SignUpActivity signUp, String email) {
        // Idling first lets the screen's posted setup finish before its fields are searched.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View root = signUp.getWindow().getDecorView();
        // Fields are matched by hint text; type fills every EditText in the tree whose hint equals
        // the label.
        type(root, signUp.getString(R.string.signup_label_email), email);
        type(root, signUp.getString(R.string.signup_label_name), "New User");
        type(root, signUp.getString(R.string.signup_label_password), "secret12");
        type(root, signUp.getString(R.string.signup_label_confirm), "secret12");
        type(root, signUp.getString(R.string.signup_label_company), "New Company");
        type(root, signUp.getString(R.string.signup_label_phone), "03-1234-5678");
        type(root, signUp.getString(R.string.signup_label_industry), "Retail");
        type(root, signUp.getString(R.string.signup_label_employees), "5~10");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Only views with a click listener qualify, so a toolbar title that shows the same text is
        // not clicked.
        clickButton(root, signUp.getString(R.string.signup_action));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The confirmation names the address; its positive button creates the account.
        List<String> shown = dialogTexts(signUp);
        assertTrue("confirmation shows " + shown, shown.contains(email));
        // The positive button is found by the list_loading_actions label and clicked in every
        // showing dialog.
        clickInDialogs(signUp, signUp.getString(R.string.list_loading_actions));
    }

    /**
     * Searches the whole tree recursively; an AutoCompleteTextView gets setText(text, false) so
     * that typing does not filter or open its dropdown.
     */
    static void type(View view, String hint, String text) {
        if (view instanceof EditText && ((EditText) view).getHint() != null
                && hint.contentEquals(((EditText) view).getHint())) {
            if (view instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) view).setText(text, false);
            } else {
                ((EditText) view).setText(text);
            }
        }
        // Recursion continues past a match, so every field with this hint is filled, not only the
        // first.
        forChildren(view, child -> type(child, hint, text));
    }

    /** Clicks the clickable views showing the label (not the toolbar's title). */
    static void clickButton(View view, String label) {
        // A matching view is clicked, and its children are still searched afterwards, so more than
        // one matching view can be clicked.
        if (view instanceof TextView && view.hasOnClickListeners() && label.contentEquals(((TextView) view).getText())) {
            view.performClick();
        }
        forChildren(view, child -> clickButton(child, label));
    }

    /**
     * Gathers the dialogs currently showing from the activity's fragments and from all fragments
     * nested inside them.
     */
    private static List<Dialog> dialogs(FragmentActivity activity) {
        List<Dialog> found = new ArrayList<>();
        collectDialogs(activity.getSupportFragmentManager().getFragments(), found);
        return found;
    }

    private static void collectDialogs(List<Fragment> fragments, List<Dialog> found) {
        for (Fragment f : fragments) {
            // A dialog fragment counts only when it has a dialog and that dialog is showing;
            // dismissed ones are skipped.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                found.add(((DialogFragment) f).getDialog());
            }
            // Every fragment's child fragments are searched too, so dialogs hosted inside other
            // fragments are found.
            collectDialogs(f.getChildFragmentManager().getFragments(), found);
        }
    }

    /**
     * Joins the texts of every showing dialog in fragment order, and returns an empty list when
     * none is showing.
     */
    static List<String> dialogTexts(FragmentActivity activity) {
        List<String> texts = new ArrayList<>();
        for (Dialog d : dialogs(activity)) {
            texts.addAll(StartProgram.texts(d.getWindow().getDecorView()));
        }
        return texts;
    }

    /**
     * Clicks the label in every showing dialog; with no dialog showing, nothing is clicked.
     */
    static void clickInDialogs(FragmentActivity activity, String label) {
        for (Dialog d : dialogs(activity)) {
            click(d.getWindow().getDecorView(), label);
        }
    }

}
