/*
 * Walks from sign-up to the plan screen and checks its web link. The sign-up form is filled and
 * sent with SignUpTest's helpers, and the sign-up result is handed back to the login activity by
 * hand. The login activity must then start an activity for result, whose intent builds the
 * LorreLixActivity plan screen. Tapping the plan_register_url text there must start a view intent
 * whose address has a scheme.
 */
package com.norvirix.twics.inventorymanager.ui.login.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.lorrelix.LorreLixActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.binding.AppConfig;
import stubserver.StubServer;

/** After sign-up, the plan screen's "See the plans on the web" opens the plans page (an address, not an empty one). */
@RunWith(RobolectricTestRunner.class)
public class PlanRegisterWebLinkTest {

    @Before
    public void startSignedOut() {
        AppConfig.load(RuntimeEnvironment.getApplication());
    }

    @Test
    public void plansOnTheWebOpensThePlansPage() throws Exception {
        StubServer server = new StubServer();
        server.startAndPointApp();
        try {
            Activity login = StartProgram.launch();
            ShadowActivity.IntentForResult request = SignUpTest.openSignUp(login);
            SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, request.intent).setup().get();
            SignUpTest.submitForm(signUp, "plans@example.com");
            SignUpTest.waitUntilFinishing(signUp);
            // Robolectric does not pass results between activities by itself, so the result intent
            // set by SignUpActivity is fed to the login activity with RESULT_OK.
            Shadows.shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, Shadows.shadowOf(signUp).getResultIntent());
            // Runs the work the result triggers, so the next request is already recorded when it
            // is read.
            StartProgram.idle();
            ShadowActivity.IntentForResult plan = Shadows.shadowOf(login).getNextStartedActivityForResult();
            assertNotNull(plan);
            LorreLixActivity planScreen = Robolectric.buildActivity(LorreLixActivity.class, plan.intent).setup().get();
            StartProgram.idle();
            StartProgram.tapText(planScreen.getWindow().getDecorView(), planScreen.getString(R.string.plan_register_url));
            Intent page = StartProgram.nextStarted(planScreen);
            assertNotNull("the link opens a page", page);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // Both null data and an address without a scheme fail, and the message shows the
            // address that was opened.
            assertTrue("page address " + page.getData(), page.getData() != null && page.getData().getScheme() != null);
        } finally {
            server.shutdown();
        }
    }
}
