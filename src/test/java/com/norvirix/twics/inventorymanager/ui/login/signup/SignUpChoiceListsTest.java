/*
 * Fills the company sign-up form, picks Industry and Number of employees from their drop-down
 * lists, sends it and checks what the stub server stored. choose taps the field with the given
 * hint, takes the newest ListPopupWindow, taps the row whose text matches, and checks that the
 * field shows it. field finds that field by hint through StartProgram.forChildren. Rows are read
 * as the list's child views, and a ListView holds children only for laid-out rows, so the fixed
 * screen size in Config decides which rows exist to be found.
 */
package com.norvirix.twics.inventorymanager.ui.login.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowListPopupWindow;

import app.binding.AppConfig;
import stubserver.StubServer;

/** Company sign-up: Industry and Number of employees are chosen from their lists and reach the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SignUpChoiceListsTest {

    private static final String EMAIL = "chooser@example.com";

    @Before
    public void startSignedOut() {
        AppConfig.load(RuntimeEnvironment.getApplication());
    }

    @Test
    public void companySignUpSendsTheChosenIndustryAndEmployees() throws Exception {
        StubServer server = new StubServer();
        server.startAndPointApp();
        try {
            Activity login = StartProgram.launch();
            // Built from the intent the login screen started for result, as the real sign-up flow
            // would receive it.
            SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, SignUpTest.openSignUp(login).intent).setup().get();
            StartProgram.idle();
            View root = signUp.getWindow().getDecorView();
            SignUpTest.type(root, signUp.getString(R.string.signup_label_email), EMAIL);
            SignUpTest.type(root, signUp.getString(R.string.signup_label_name), "Chooser");
            SignUpTest.type(root, signUp.getString(R.string.signup_label_password), "secret12");
            SignUpTest.type(root, signUp.getString(R.string.signup_label_confirm), "secret12");
            SignUpTest.type(root, signUp.getString(R.string.signup_label_company), "Choice Company");
            SignUpTest.type(root, signUp.getString(R.string.signup_label_phone), "03-1234-5678");
            choose(root, signUp.getString(R.string.signup_label_industry), "Retail");
            choose(root, signUp.getString(R.string.signup_label_employees), "11~30");
            SignUpTest.clickButton(root, signUp.getString(R.string.signup_action));
            StartProgram.idle();
            // Taps the list_loading_actions text in the shown dialogs, then waits until the
            // sign-up activity finishes.
            SignUpTest.clickInDialogs(signUp, signUp.getString(R.string.list_loading_actions));
            SignUpTest.waitUntilFinishing(signUp);
            // The server reports the two choices joined as "industry / employees", so both values
            // must have reached it.
            assertEquals("Retail / 11~30", server.companyProfile(EMAIL));
        } finally {
            server.shutdown();
        }
    }

    /** Taps the drop-down field with the hint, then the row with the choice in the list it opens. */
    private static void choose(View root, String hint, String choice) {
        AutoCompleteTextView field = field(root, hint);
        assertNotNull(hint, field);
        StartProgram.tapOnScreen(field);
        ListPopupWindow list = ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue(hint + " opens its list", list != null && list.isShowing());
        ListView rows = list.getListView();
        View row = null;
        // Loops over every row without stopping, so when several rows match, the last one is
        // tapped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (choice.contentEquals(((TextView) rows.getChildAt(i)).getText())) {
                row = rows.getChildAt(i);
            }
        }
        assertNotNull(choice + " is listed", row);
        StartProgram.tapOnScreen(row);
        // The field must now show exactly the chosen text, so the tap on the row was taken as the
        // selection.
        assertEquals(choice, field.getText().toString());
    }

    private static AutoCompleteTextView field(View view, String hint) {
        if (view instanceof AutoCompleteTextView && hint.contentEquals(((AutoCompleteTextView) view).getHint())) {
            return (AutoCompleteTextView) view;
        }
        // A one-element array holds the result because the lambda cannot assign a local. The null
        // check stops further searching once a match is set, so the first match in child order
        // wins.
        AutoCompleteTextView[] found = new AutoCompleteTextView[1];
        StartProgram.forChildren(view, child -> {
            if (found[0] == null) {
                found[0] = field(child, hint);
            }
        });
        return found[0];
    }
}
