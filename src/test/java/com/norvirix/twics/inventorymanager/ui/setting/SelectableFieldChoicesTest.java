/*
 * End-to-end tests of a Selectable field's choices against the stub server. The first adds a
 * field, gives it "Red" then "Blue" through the Option value screen, saves it as "Colour" and
 * reopens it from the one-row list to read the choices back in the same order. The second puts a
 * required "Size" field with "S" and "M" on the server with insertToServer after login but before
 * the first sync, then expects that sync to bring it into the list with its choices and Required
 * switch intact. start prepares server and sync before any login, fieldList runs the first sync
 * and opens the field list, and addChoice and choices wait on fragment tags so each step sees the
 * screen its previous step left.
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
import static com.norvirix.twics.inventorymanager.ui.setting.SettingPlaceFieldListsTest.rows;
import static com.norvirix.twics.inventorymanager.ui.setting.SettingPlaceFieldListsTest.saveInEditor;
import static com.norvirix.twics.inventorymanager.ui.setting.SettingPlaceFieldListsTest.uploaded;
import static com.norvirix.twics.inventorymanager.ui.setting.SettingPlaceFieldListsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import app.settings2.AttributeEditFragment;
import app.settings2.SettingsFragment;
import app.sync2.SyncTest;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * A Selectable stock field's choices (Settings > Optional attributes): added on the Option value
 * screen and kept with the field, and read back from the server by a device that downloads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SelectableFieldChoicesTest {

    /**
     * The expected list is ordered, so the choices must come back in the order they were added.
     */
    @Test
    public void twoChoicesAreSavedAndShownAgain() throws Exception {
        StubServer server = start();
        try {
            SettingActivity settings = fieldList(logInToHome(EMAIL, PASSWORD));
            FragmentManager fm = settings.getSupportFragmentManager();
            // The add button on the "ma.m" list opens a new editor under "ma.s", which both
            // addChoice calls work in.
            fm.findFragmentByTag("ma.m").requireView().findViewById(R.id.add_button).performClick();
            idle();
            // addChoice returns only once "ma.s" is resumed again, so the second call can open the
            // Option value screen anew.
            addChoice(fm, "Red");
            addChoice(fm, "Blue");
            tapOnScreen(((AttributeEditFragment) fm.findFragmentByTag("ma.s")).binding.radioOption1);
            // The field is saved as "Colour" with radioOption1 picked; uploaded then checks it
            // against the stub server by that title.
            saveInEditor(fm, "Colour");
            uploaded(settings, server, "Colour");

            // A count of 1 means the list holds just the new field; its first child is clicked
            // with its own position and id, as a real item click passes them.
            ListView rows = rows(settings, "ma.m", 1);
            rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
            // choices waits for the reopened editor before reading its recycler view.
            assertEquals(Arrays.asList("Red", "Blue"), choices(settings));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aFreshLoginDownloadsASelectableRequiredField() throws Exception {
        StubServer server = start();
        try {
            // The field below is added after login but before fieldList's first sync, so it
            // reaches the device only by download.
            HomeActivity home = logInToHome(EMAIL, PASSWORD);
            // Another device of the company saved the field: it went up as the app sends it.
            InventoryAttribute field = new InventoryAttribute();
            field.setTitle("Size");
            field.setType(InventoryAttribute.InventoryAttributeType.Selectable);
            field.setSelectableOptions(new ArrayList<>(Arrays.asList("S", "M")));
            // Required is set here so the editor's enableSwitch can be checked against it at the
            // end.
            field.setRequired(true);
            field.setOrder(0);
            // insertToServer is given home as its context.
            field.insertToServer(home);

            SettingActivity settings = fieldList(home);
            // Exactly one row is awaited: the downloaded "Size".
            ListView rows = rows(settings, "ma.m", 1);
            rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
            assertEquals(Arrays.asList("S", "M"), choices(settings));
            AttributeEditFragment editor = (AttributeEditFragment) settings.getSupportFragmentManager().findFragmentByTag("ma.s");
            // The downloaded field must keep Required, shown by enableSwitch being checked.
            assertTrue("Required", editor.binding.enableSwitch.isChecked());
        } finally {
            server.shutdown();
        }
    }

    /**
     * Both tests begin from the same setup: one user on the "standard" plan, a fresh WorkManager
     * and a validated network, all done before any login.
     */
    private static StubServer start() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "standard");
        server.startAndPointApp();
        SyncTest.freshWorkManager();
        validatedNetwork();
        return server;
    }

    /** The first sync, then Settings > Optional attributes from home's menu. */
    private static SettingActivity fieldList(HomeActivity home) throws Exception {
        // settle follows the first sync, so the menu is opened on the state that sync left.
        SyncTest.firstSync(home);
        SyncTest.settle();
        openHomeMenu(home);
        idle();
        pickSheetRow(home, "setting");
        // open builds the Settings activity from the Intent home started; the following click on
        // buttonEditOptionalAttribute opens the field list "ma.m".
        SettingActivity settings = open(nextStarted(home));
        ((SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("ma.J")).binding.buttonEditOptionalAttribute.performClick();
        idle();
        return settings;
    }

    /** Edit choices in the open field editor, the choice typed on the Option value screen, its Save tapped. */
    private static void addChoice(FragmentManager fm, String choice) throws Exception {
        // Tapping rightBlock in the editor "ma.s" opens the Option value screen "ma.y".
        tapOnScreen(((AttributeEditFragment) fm.findFragmentByTag("ma.s")).binding.rightBlock);
        Fragment screen = fm.findFragmentByTag("ma.y");
        assertNotNull("the Option value screen", screen);
        ((EditText) screen.requireView().findViewById(R.id.suffix_view)).setText(choice);
        // idle lets the typed text settle on the main looper before Save is tapped.
        idle();
        tapText(screen.requireView(), "Save");
        // Waiting until "ma.y" is gone and "ma.s" is resumed means the choice was accepted and the
        // editor shows it.
        waitFor(() -> fm.findFragmentByTag("ma.y") == null && fm.findFragmentByTag("ma.s").isResumed());
    }

    /** The choices that the open field editor's list shows. */
    private static java.util.List<String> choices(SettingActivity settings) throws Exception {
        FragmentManager fm = settings.getSupportFragmentManager();
        // The editor appears only after the row click is processed, so this waits for it to be
        // present and resumed before reading.
        waitFor(() -> fm.findFragmentByTag("ma.s") != null && fm.findFragmentByTag("ma.s").isResumed());
        idle();
        return texts(((AttributeEditFragment) fm.findFragmentByTag("ma.s")).binding.recyclerView);
    }
}
