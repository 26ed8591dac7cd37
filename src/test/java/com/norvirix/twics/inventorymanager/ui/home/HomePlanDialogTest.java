package com.norvirix.twics.inventorymanager.ui.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * A user on a free trial with 3 days left opens home: home tells how many trial days are left
 * ("Free trial left：3 days") and never says the trial has ended while the plan status it fetches
 * on each resume comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePlanDialogTest {

    @Test
    public void trialWithDaysLeftIsNotToldItHasEnded() throws Exception {
        StubServer server = new StubServer();
        server.addUser("trial@example.com", "secret1");
        server.setTrialForTest("trial@example.com", "lite_trial", 3);
        server.startAndPointApp();
        StartProgram.validatedNetwork();
        try {
            HomeActivity home = StartProgram.logInToHome("trial@example.com", "secret1");
            HomeViewModel model = (HomeViewModel) home.getViewModel();
            // The plan status's reply (loadPlans) sets the title; it lands once this counts 1.
            int[] statusReplies = new int[1];
            model.getTitle().observeForever(title -> statusReplies[0]++);
            String daysLeft = home.getString(R.string.plandialog_title_trial) + "：3 "
                    + home.getString(R.string.monthlycard_dialog_day);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < 200 && (statusReplies[0] == 0 || !shown.contains(daysLeft)); i++) {
                StartProgram.idle();
                Thread.sleep(50);
                shown = dialogTexts(home);
            }
            StartProgram.idle();
            shown = dialogTexts(home);
            assertTrue("home shows " + shown, shown.contains(daysLeft));
            assertFalse("home shows " + shown, shown.contains(home.getString(R.string.plandialog_mainexpired)));
        } finally {
            server.shutdown();
        }
    }

    /** The texts of the dialogs that home shows. */
    private static List<String> dialogTexts(HomeActivity home) {
        List<String> texts = new ArrayList<>();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                texts.addAll(StartProgram.texts(((DialogFragment) f).getDialog().getWindow().getDecorView()));
            }
        }
        return texts;
    }
}
