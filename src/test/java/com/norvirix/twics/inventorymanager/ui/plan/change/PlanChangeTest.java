package com.norvirix.twics.inventorymanager.ui.plan.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.plan.PlanInfoTest;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.binding.AppConfig;
import app.databinding.ActivityPlanChangeBinding;
import planchange.PlanChangeFragment2;
import stubserver.StubServer;

/**
 * Plan change from the program's start: home menu, plan info, "Change plan". The plan selection
 * lists the store's plans; the billing stand-in has no product to sell (no Play Store), so no plan
 * can be bought and the company stays on the free plan.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanChangeTest {

    private static final String EMAIL = "user@example.com";

    @Before
    public void startSignedOut() {
        AppConfig.load(RuntimeEnvironment.getApplication());
    }

    @Test
    public void planSelectionSellsNothingWithoutTheStore() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.startAndPointApp();
        try {
            Intent change = openPlanChange();
            PlanChangeActivity screen = Robolectric.buildActivity(PlanChangeActivity.class, change).setup().get();
            idleRounds(20);
            Fragment shown = screen.getSupportFragmentManager().findFragmentByTag("PlanSelection");
            assertTrue("plan selection shown: " + screen.getSupportFragmentManager().getFragments(), shown instanceof PlanChangeFragment2);
            assertTrue(shown.isResumed());
            ActivityPlanChangeBinding binding = ((PlanChangeFragment2) shown).binding;
            // The paid plans of the store are on the buttons ...
            assertEquals(screen.getString(R.string.plan_btn_setlect_paid), String.valueOf(binding.firstPlanButton.getText()));
            // ... but the store (billing stand-in) offers no product, so they stay hidden.
            assertEquals(View.GONE, binding.planContainer.getVisibility());
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            binding.firstPlanButton.performClick();
            idleRounds(10);
            assertEquals("free", server.planCode(EMAIL));
            assertTrue(!screen.isFinishing());
        } finally {
            server.shutdown();
        }
    }

    /** Turned (recreated) while the plan selection shows, the selection that comes back lists the plans again. */
    @Test
    public void planSelectionComesBackWhenTheScreenIsRecreated() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.startAndPointApp();
        try {
            Intent change = openPlanChange();
            org.robolectric.android.controller.ActivityController<PlanChangeActivity> controller =
                    Robolectric.buildActivity(PlanChangeActivity.class, change).setup();
            idleRounds(10);
            controller.recreate();
            idleRounds(10);
            PlanChangeActivity screen = controller.get();
            Fragment shown = screen.getSupportFragmentManager().findFragmentByTag("PlanSelection");
            assertTrue("plan selection shown: " + screen.getSupportFragmentManager().getFragments(), shown instanceof PlanChangeFragment2);
            assertTrue(shown.isResumed());
            assertEquals(screen.getString(R.string.plan_btn_setlect_paid),
                    String.valueOf(((PlanChangeFragment2) shown).binding.firstPlanButton.getText()));
        } finally {
            server.shutdown();
        }
    }

    /**
     * A plan change request that cannot reach the server is shown as failed. The store sells
     * nothing here, so no confirm step is reached: the request is sent as the confirm button sends
     * it for a trial plan.
     */
    @Test
    public void failedPlanChangeRequestIsShown() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.startAndPointApp();
        com.norvirix.twics.inventorymanager.StartProgram.validatedNetwork();
        try {
            PlanChangeActivity screen = Robolectric.buildActivity(PlanChangeActivity.class, openPlanChange()).setup().get();
            idleRounds(10);
            server.shutdown();
            ((PlanChangeViewModel) screen.requireViewModel()).launchPurchase(1, "lite_trial", "Android", "");
            Fragment shown = null;
            for (int i = 0; i < 100 && shown == null; i++) {
                idleRounds(1);
                shown = screen.getSupportFragmentManager().findFragmentByTag("PlanChangeActivity");
            }
            assertNotNull("an error dialog shows", shown);
            java.util.List<String> texts = com.norvirix.twics.inventorymanager.StartProgram.texts(
                    ((androidx.fragment.app.DialogFragment) shown).requireDialog().getWindow().getDecorView());
            assertTrue("error dialog " + texts, texts.contains(screen.getString(R.string.error_msg_no_connection)));
        } finally {
            server.shutdown();
        }
    }

    /** Plan info's upgrade button, tapped as a person does, starts the plan change screen. */
    private static Intent openPlanChange() throws Exception {
        Activity info = PlanInfoTest.openPlanInfo();
        PlanInfoTest.tapText(info, info.getString(R.string.safe_button_label));
        Intent change = Shadows.shadowOf(info).getNextStartedActivity();
        assertNotNull(change);
        return change;
    }

    /** Lets the main looper and the screen's worker threads run for n rounds of 50 ms. */
    private static void idleRounds(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
