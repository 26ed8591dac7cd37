/*
 * Tests the dialogs that close home's tour. The first test opens the stock editor from home and
 * stops home through its controller. It ends the tour on the editor's step, finishes the editor
 * and resumes home. It then finds the ContentsDialogFragment among home's fragments, checks its
 * two link buttons and taps the first to check the page intent it starts. The second test builds
 * its own DialogContents, shows a ContentsDialogFragment over home and checks that the value
 * passed to nextButtonClick matches the check box as it is shown. Both run on fixed screen
 * qualifiers.
 */
package com.norvirix.twics.inventorymanager.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialog.ContentsDialogFragment;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** "End the tour" on the stock editor's tour step: back on home, "Tour finished" lists its help links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HomeTourEndTest {

    @Test
    public void tourFinishedDialogListsItsHelpLinks() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "standard");
        server.startAndPointApp();
        try {
            // setup runs create, start and resume; the controller is kept so home's later
            // lifecycle can be driven by hand.
            ActivityController<HomeActivity> controller =
                    Robolectric.buildActivity(HomeActivity.class, StartProgram.logIn("user@example.com", "secret1")).setup();
            HomeActivity home = controller.get();
            StartProgram.idle();
            InventoryEditActivity edit = InventoryEditTest.openNewStockEditor(home);
            // Home is paused and stopped as it would be under the editor; the resume below then
            // runs home's return path.
            controller.pause().stop();
            // The editor's own tour step shows after a second; its "End the tour" is tapped.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            StartProgram.tapText(edit.getWindow().getDecorView(), edit.getString(R.string.guide_stop));
            // The test closes the editor itself, then brings home back.
            edit.finish();
            controller.restart().start().resume();
            // idleFor moves the main looper's clock on by three seconds, so work home posts with a
            // delay up to that long runs.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));

            Dialog tourFinished = null;
            // The loop keeps the last ContentsDialogFragment it finds; tourFinished stays null if
            // there is none.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof ContentsDialogFragment) {
                    tourFinished = ((ContentsDialogFragment) f).getDialog();
                }
            }
            assertNotNull("home shows the tour's end", tourFinished);
            View dialog = tourFinished.getWindow().getDecorView();
            List<String> texts = StartProgram.texts(dialog);
            assertTrue("the dialog shows " + texts, texts.contains(home.getString(R.string.listRating_importdialog_button_1))
                    && texts.contains(home.getString(R.string.listRating_importdialog_button_2)));
            // Starts recorded earlier, such as the editor's, are cleared, so the next started
            // activity can only come from the tap.
            Shadows.shadowOf(home).clearNextStartedActivities();
            StartProgram.tapText(dialog, home.getString(R.string.listRating_importdialog_button_1));
            Intent help = Shadows.shadowOf(home).getNextStartedActivity();
            assertNotNull("the link opens its page", help);
            assertEquals(Intent.ACTION_VIEW, help.getAction());
            // String.valueOf turns a missing Uri into "null", so the comparison fails instead of
            // throwing.
            assertEquals("http://localhost/help_import", String.valueOf(help.getData()));
        } finally {
            server.shutdown();
        }
    }

    /**
     * A contents dialog over home with a check box row: a tap on the row's label and then a tap on
     * the box itself each toggle the box the person sees, and the next button hands over what the
     * box shows.
     */
    @Test
    public void contentsDialogCheckboxShowsTheStateItHandsOver() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            HomeActivity home = StartProgram.logInToHome("user@example.com", "secret1");
            // "OK" and "Do not show again" are the texts tapped below.
            app.dialog.DialogContents contents = new app.dialog.DialogContents(null, "Tour finished", null, "OK", null,
                    R.color.colorPrimary, R.color.grey_319, null, null, "Do not show again", null, false);
            // A one-element array lets the lambda record a value. The entry stays null if the
            // callback never runs, so the final assertion fails in that case too.
            Boolean[] handedOver = new Boolean[1];
            contents.nextButtonClick = (fragment, checked) -> {
                handedOver[0] = checked;
                // The callback is a Kotlin function type, so Java must return Unit.INSTANCE.
                return kotlin.Unit.INSTANCE;
            };
            ContentsDialogFragment fragment = new ContentsDialogFragment();
            android.os.Bundle arguments = new android.os.Bundle();
            arguments.putSerializable("KEY_DIALOG_CONTENTS", contents);
            arguments.putBoolean("KEY_DIALOG_CANCELLABLE", true);
            fragment.setArguments(arguments);
            // show commits the fragment transaction asynchronously; the idle after it lets the
            // commit run, so getDialog is not null.
            fragment.show(home.getSupportFragmentManager(), "checkbox");
            StartProgram.idle();
            View dialog = fragment.getDialog().getWindow().getDecorView();
            android.widget.CheckBox box = dialog.findViewById(R.id.check_box);

            StartProgram.tapText(dialog, "Do not show again");
            assertTrue("a tap on the row ticks the box", box.isChecked());
            // Worked through: the label tap ticks the box, so true, and this tap clears it, so
            // false; that false is the value the OK tap must hand over.
            StartProgram.tapOnScreen(box);
            assertEquals("a tap on the box clears it", false, box.isChecked());
            StartProgram.tapText(dialog, "OK");
            assertEquals("the next button hands over what the box shows", Boolean.FALSE, handedOver[0]);
        } finally {
            server.shutdown();
        }
    }
}
