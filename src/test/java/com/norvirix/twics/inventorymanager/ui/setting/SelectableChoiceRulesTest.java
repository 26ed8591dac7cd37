/*
 * Drives the app from login through the first sync to Settings, adds a new field, opens its Option
 * value screen and checks three saves on it: an empty input and "L,XL" must leave the screen open,
 * while "XL" closes it. A refused save shows as the same fragment instance still found under
 * "ma.y"; an accepted one shows as that tag gone and the editor "ma.s" resumed. The choice list is
 * then read to prove only "XL" was kept. The stub server is shut down in finally, so a failed
 * assertion does not leave it running.
 */
package com.norvirix.twics.inventorymanager.ui.setting;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.openHomeMenu;
import static com.norvirix.twics.inventorymanager.StartProgram.pickSheetRow;
import static com.norvirix.twics.inventorymanager.StartProgram.tapOnScreen;
import static com.norvirix.twics.inventorymanager.StartProgram.tapText;
import static com.norvirix.twics.inventorymanager.StartProgram.texts;
import static com.norvirix.twics.inventorymanager.StartProgram.validatedNetwork;
import static com.norvirix.twics.inventorymanager.ui.setting.SettingPlaceFieldListsTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.setting.SettingPlaceFieldListsTest.PASSWORD;
import static com.norvirix.twics.inventorymanager.ui.setting.SettingPlaceFieldListsTest.open;
import static com.norvirix.twics.inventorymanager.ui.setting.SettingPlaceFieldListsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvirix.twics.inventorymanager.R;

import app.settings2.AttributeEditFragment;
import app.settings2.SettingsFragment;
import app.sync2.SyncTest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The Option value screen refuses a blank choice and one with a comma, and adds a new one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SelectableChoiceRulesTest {

    @Test
    public void blankAndCommaChoicesAreRefused() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "standard");
        server.startAndPointApp();
        // WorkManager and the network are prepared before logging in, because the home screen that
        // logInToHome returns is synced right after.
        SyncTest.freshWorkManager();
        validatedNetwork();
        try {
            com.norvirix.twics.inventorymanager.ui.home.HomeActivity home = logInToHome(EMAIL, PASSWORD);
            SyncTest.firstSync(home);
            SyncTest.settle();
            openHomeMenu(home);
            pickSheetRow(home, "setting");
            // open builds Settings from the Intent that home started for the picked "setting" row.
            SettingActivity settings = open(nextStarted(home));
            ((SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("ma.J")).binding.buttonEditOptionalAttribute.performClick();
            idle();
            FragmentManager fm = settings.getSupportFragmentManager();
            // The add button on the "ma.m" list opens a new field editor under "ma.s"; the idle
            // lets that transaction commit before the tag is looked up.
            fm.findFragmentByTag("ma.m").requireView().findViewById(R.id.add_button).performClick();
            idle();
            // Tapping rightBlock at its place on screen opens "ma.y"; the assertNotNull fails with
            // a named message rather than a NullPointerException later.
            tapOnScreen(((AttributeEditFragment) fm.findFragmentByTag("ma.s")).binding.rightBlock);
            Fragment screen = fm.findFragmentByTag("ma.y");
            assertNotNull("the Option value screen", screen);
            EditText input = screen.requireView().findViewById(R.id.suffix_view);
            // Save on the screen as it opens (the input still empty), then with a comma.
            tapText(screen.requireView(), "Save");
            // assertEquals compares fragment instances, so this passes only when the refusal left
            // this very screen in place.
            assertEquals("a blank choice is refused", screen, fm.findFragmentByTag("ma.y"));
            input.setText("L,XL");
            idle();
            tapText(screen.requireView(), "Save");
            assertEquals("\"L,XL\" is refused", screen, fm.findFragmentByTag("ma.y"));
            // Each setText is followed by idle so the main looper has run before Save is tapped.
            input.setText("XL");
            idle();
            tapText(screen.requireView(), "Save");
            // Polling is needed because the accepted save returns to the editor only after looper
            // work; both conditions must hold before the list is read.
            waitFor(() -> fm.findFragmentByTag("ma.y") == null && fm.findFragmentByTag("ma.s").isResumed());
            idle();
            tapOnScreen(((AttributeEditFragment) fm.findFragmentByTag("ma.s")).binding.radioOption1);
            // Exactly one entry, "XL", must be listed: neither refused input was added.
            assertEquals(Arrays.asList("XL"), texts(((AttributeEditFragment) fm.findFragmentByTag("ma.s")).binding.recyclerView));
        } finally {
            server.shutdown();
        }
    }
}
