/*
 * Signs a new company up from the login screen, moves it onto the Standard plan on the stub
 * server, then logs it in and checks that home's Stocktake tile starts the stocktake list screen.
 * It reuses SignUpTest's static helpers in their needed order: open the sign-up screen, submit the
 * form, then wait for the screen to finish before the plan changes.
 */
package com.norvirix.twics.inventorymanager.ui.login.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.AppConfig;
import stubserver.StubServer;

/** A company signed up on the sign-up screen, then on the Standard plan: home's Stocktake tile opens the stocktake list. */
@RunWith(RobolectricTestRunner.class)
public class SignUpStocktakeTest {

    @Test
    public void signedUpCompanyOpensStocktake() throws Exception {
        AppConfig.load(RuntimeEnvironment.getApplication());
        String email = "founder@example.com";
        StubServer server = new StubServer();
        // The stub server is started and the app pointed at it before the program launches, so
        // every request the screens make reaches it.
        server.startAndPointApp();
        try {
            Activity login = StartProgram.launch();
            SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, SignUpTest.openSignUp(login).intent).setup().get();
            SignUpTest.submitForm(signUp, email);
            SignUpTest.waitUntilFinishing(signUp);
            // This call comes after waitUntilFinishing, so the account whose plan becomes
            // "standard" is the one the form just created.
            server.setPlanForTest(email, "standard");
            com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.drain(login);

            // The password is the "secret12" that submitForm types into both password fields.
            HomeActivity home = StartProgram.logInToHome(email, "secret12");
            Intent next = StartProgram.tapTile(home, "stocktake");
            assertNotNull("the Stocktake tile opens a screen", next);
            // The started screen is identified by its component's class name, because the tile
            // only records an intent and the screen is never built.
            assertEquals(StocktakeListActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            // Shutting the server down in finally stops it even when an assertion fails partway.
            server.shutdown();
        }
    }
}
