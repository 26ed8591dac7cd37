/*
 * Drives SAML sign-in in two stages. First, a saml_login link is delivered to the login activity
 * through onNewIntent, which must start SamlLoginActivity. That activity is then built from the
 * started intent. The success test taps the start button, reads the verifier from the JSON state
 * of the IdP address, has the stub server issue a token bound to it, and delivers the result link.
 * The error test delivers an error link instead. Outcomes are checked through started activities,
 * dialog texts, the server's session count and AppConfig. The local click taps every TextView
 * whose text matches the label.
 */
package com.norvirix.twics.inventorymanager.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.activity.ConfirmUserInfoAtStartupActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import app.binding.AppConfig;
import stubserver.StubServer;

/**
 * SAML login from the program's start: the company's sign-in page hands the login screen its SAML
 * URL (inventory-app://saml_login), the login screen opens SamlLoginActivity, which sends the user
 * to the IdP with a verifier; the IdP's token (inventory-app://saml-auth-result) signs in with the
 * replacement server and the app goes on to the start-up check.
 */
@RunWith(RobolectricTestRunner.class)
public class SamlLoginTest {

    private static final String EMAIL = "saml@example.com";

    @Before
    public void startSignedOut() {
        AppConfig.load(RuntimeEnvironment.getApplication());
    }

    @Test
    public void samlTokenSignsIn() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.startAndPointApp();
        try {
            Activity login = StartProgram.launch();
            Intent link = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("inventory-app://saml_login?login_url=" + Uri.encode("https://idp.example.com/saml/sso?x=1")));
            // onNewIntent is protected on Activity, so ReflectionHelpers calls it on the running
            // login activity, as happens when a link arrives while it is open.
            ReflectionHelpers.callInstanceMethod(Activity.class, login, "onNewIntent",
                    ReflectionHelpers.ClassParameter.from(Intent.class, link));
            Intent next = Shadows.shadowOf(login).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(SamlLoginActivity.class.getName(), next.getComponent().getClassName());

            // setup takes the activity through create, start and resume with the intent the login
            // screen started, so it receives the same login_url.
            ActivityController<SamlLoginActivity> controller = Robolectric.buildActivity(SamlLoginActivity.class, next).setup();
            SamlLoginActivity saml = controller.get();
            // The buttons ignore a tap within 600 ms of the clock's start (a double-tap guard):
            // the user reads the screen first.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            click(saml.getWindow().getDecorView(), saml.getString(R.string.saml_login_start));
            // The browser intent must point at the host and path given in the login_url of the
            // link above.
            Intent browser = Shadows.shadowOf(saml).getNextStartedActivity();
            assertNotNull(browser);
            Uri page = browser.getData();
            assertEquals("https", page.getScheme());
            assertEquals("idp.example.com", page.getAuthority());
            assertEquals("/saml/sso", page.getPath());
            // state is a JSON object carried in one query parameter; its verify value must be
            // longer than 20 characters.
            JSONObject state = new JSONObject(page.getQueryParameter("state"));
            assertEquals("android", state.getString("platform"));
            String verify = state.getString("verify");
            assertTrue(verify.length() > 20);

            // The IdP signs the user in and hands the app a login token bound to the verifier.
            String token = server.issueSamlLoginToken(EMAIL, verify);
            // newIntent delivers the link to the existing SamlLoginActivity rather than building a
            // new one.
            controller.newIntent(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("inventory-app://saml-auth-result?login_token=" + token)));
            Intent after = null;
            for (int i = 0; i < 100 && after == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                after = Shadows.shadowOf(saml).getNextStartedActivity();
                if (after == null) {
                    Thread.sleep(50);
                }
            }
            assertNotNull(after);
            assertEquals(ConfirmUserInfoAtStartupActivity.class.getName(), after.getComponent().getClassName());
            assertEquals(1, server.sessionCount(EMAIL));
            // Called before AppConfig.current is read, since that static value is what is checked
            // for a signed-in user.
            AppConfig.ensureLoaded(saml);
            assertTrue(AppConfig.current.isLoggedIn());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void idpErrorIsShownWithoutSignIn() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.startAndPointApp();
        try {
            Activity login = StartProgram.launch();
            Intent link = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("inventory-app://saml_login?login_url=" + Uri.encode("https://idp.example.com/saml/sso")));
            ReflectionHelpers.callInstanceMethod(Activity.class, login, "onNewIntent",
                    ReflectionHelpers.ClassParameter.from(Intent.class, link));
            Intent next = Shadows.shadowOf(login).getNextStartedActivity();
            ActivityController<SamlLoginActivity> controller = Robolectric.buildActivity(SamlLoginActivity.class, next).setup();
            // The IdP refused the user: it comes back with an error instead of a token.
            controller.newIntent(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("inventory-app://saml-auth-result?error=access_denied&error_code=403")));
            // One idle is expected to be enough, since the error comes from the link itself and no
            // server reply is awaited.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            java.util.List<String> texts = com.norvirix.twics.inventorymanager.StartProgram.dialogTexts();
            // The dialog shows the link's error and error_code joined as "access_denied(403)".
            assertTrue("error dialog shows " + texts, texts.contains("access_denied(403)"));
            assertEquals(0, server.sessionCount(EMAIL));
            assertEquals(null, Shadows.shadowOf(controller.get()).getNextStartedActivity());
        } finally {
            server.shutdown();
        }
    }

    /**
     * Visits the whole tree and taps every TextView whose text equals the label, continuing after
     * a match, so a label shown twice is tapped twice.
     */
    private static void click(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), label);
            }
        }
    }
}
