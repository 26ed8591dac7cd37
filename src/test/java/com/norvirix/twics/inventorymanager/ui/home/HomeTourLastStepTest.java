/*
 * Checks the last step of home's tour and the dialog that follows it. The test adds a stock
 * through HomeTest.addAStockInTheEditor, which leaves the stored completed step at 2. It then
 * writes 7 to the same preference and resumes home. It waits for the step panel showing 8 and 8,
 * taps Next and checks that 8 is stored. Another stop and resume of home must then show a
 * ContentsDialogFragment with the tour-end title.
 */
package com.norvirix.twics.inventorymanager.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialog.ContentsDialogFragment;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Home's tour after step 7 (the scan tile): step 8 marks the "more" icon, and its Next ends the tour. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HomeTourLastStepTest {

    @Test
    public void stepEightMarksTheMoreIconThenTheTourFinishes() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "standard");
        server.startAndPointApp();
        try {
            // The controller is kept because both the helper and this test stop and resume home
            // through it.
            ActivityController<HomeActivity> controller =
                    Robolectric.buildActivity(HomeActivity.class, StartProgram.logIn("user@example.com", "secret1")).setup();
            HomeActivity home = controller.get();
            StartProgram.idle();
            // The tour's later steps need one stock: it is added in the stock editor.
            HomeTest.addAStockInTheEditor(controller);
            // Step 7 (the scan tile) was done on the scan screen; home comes back.
            SharedPreferences prefs = home.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", 0);
            // apply updates the in-memory preferences at once, so home reads 7 on the resume below
            // even before the write reaches disk.
            prefs.edit().putInt("SP_KEY_COACH_MARK_COMPLETED_STEP", 7).apply();
            controller.restart().start().resume();

            View screen = home.getWindow().getDecorView();
            String title = home.getString(R.string.task_runner_title);
            // Each round advances the looper clock by 100 ms without a real sleep, so this waits
            // up to ten seconds of simulated time.
            for (int i = 0; i < 100 && !StartProgram.texts(screen).contains(title); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
            List<String> shown = StartProgram.texts(screen);
            assertTrue("home shows " + shown, shown.contains(title)
                    && shown.contains(home.getString(R.string.task_runner_message, 8, 8)));
            StartProgram.tapText(screen, home.getString(R.string.guide_next));
            StartProgram.idle();
            // Tapping Next stores 8 as the completed step, the value the tour-end check after the
            // next resume depends on.
            assertEquals(8, prefs.getInt("SP_KEY_COACH_MARK_COMPLETED_STEP", 0));

            // Back on home the next time, the tour's end shows.
            controller.pause().stop().restart().start().resume();
            ContentsDialogFragment tourFinished = null;
            // The outer loop stops once a ContentsDialogFragment has been found; within a round,
            // the last one listed is the one kept.
            for (int i = 0; i < 100 && tourFinished == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                    if (f instanceof ContentsDialogFragment) {
                        tourFinished = (ContentsDialogFragment) f;
                    }
                }
            }
            // The null check comes first, so getDialog is never called when no dialog was found.
            assertTrue("home shows the tour's end", tourFinished != null && StartProgram.texts(tourFinished.getDialog().getWindow().getDecorView())
                    .contains(home.getString(R.string.tutorial_home_coachmark_confirm_dialog_title)));
        } finally {
            server.shutdown();
        }
    }
}
