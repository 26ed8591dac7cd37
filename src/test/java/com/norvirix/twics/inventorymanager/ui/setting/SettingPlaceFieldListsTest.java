package com.norvirix.twics.inventorymanager.ui.setting;

import static com.norvirix.twics.inventorymanager.StartProgram.findListView;
import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logIn;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.openHomeMenu;
import static com.norvirix.twics.inventorymanager.StartProgram.pickSheetRow;
import static com.norvirix.twics.inventorymanager.StartProgram.texts;
import static com.norvirix.twics.inventorymanager.StartProgram.validatedNetwork;
import static com.norvirix.twics.inventorymanager.ui.setting.SettingTest.openFromHomeMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import app.settings2.AttributeEditFragment;
import app.settings2.SettingsFragment;
import app.sync2.SyncTest;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Settings' storage places and stock fields (optional attributes) from the program's start:
 * the lists open from the settings rows, places are added on their add screen and deleted by a
 * tap on their row (places have no editor); fields are added and renamed in their editor and
 * deleted by a long press. The device's lists and the replacement server agree.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingPlaceFieldListsTest {
    static final String EMAIL = "owner@example.com";
    static final String PASSWORD = "secret1";

    @Test
    public void placesAddTwoDeleteOne() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.startAndPointApp();
        try {
            SettingActivity settings = open(openFromHomeMenu(logIn(EMAIL, PASSWORD), "setting"));
            FragmentManager fm = settings.getSupportFragmentManager();
            ((SettingsFragment) fm.findFragmentByTag("ma.J")).binding.buttonEditPlace.performClick();
            idle();
            addPlace(fm, "Shelf A");
            addPlace(fm, "Shelf B");
            ListView rows = rows(settings, "ma.v", 2);
            assertEquals(Arrays.asList("Shelf A", "Shelf B"), texts(rows));
            assertEquals(Arrays.asList("Shelf A", "Shelf B"), server.placeValues(EMAIL));

            // A tap on a row asks to delete that place; OK deletes it on the server, then here.
            rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
            idle();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> rows(settings, "ma.v").getCount() == 1);
            assertEquals(Arrays.asList("Shelf B"), texts(rows(settings, "ma.v", 1)));
            assertEquals(Arrays.asList("Shelf B"), server.placeValues(EMAIL));
            assertEquals(settings.getString(R.string.place_request_success_updating), ShadowToast.getTextOfLatestToast());
            assertEquals("Place deleted.", ShadowToast.getTextOfLatestToast());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void stockFieldsAddTwoRenameOneDeleteOne() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "standard");
        server.startAndPointApp();
        SyncTest.freshWorkManager();
        validatedNetwork();
        try {
            HomeActivity home = logInToHome(EMAIL, PASSWORD);
            SyncTest.firstSync(home);
            SyncTest.settle();
            openHomeMenu(home);
            idle();
            pickSheetRow(home, "setting");
            SettingActivity settings = open(nextStarted(home));
            FragmentManager fm = settings.getSupportFragmentManager();
            ((SettingsFragment) fm.findFragmentByTag("ma.J")).binding.buttonEditOptionalAttribute.performClick();
            idle();

            fm.findFragmentByTag("ma.m").requireView().findViewById(R.id.add_button).performClick();
            saveInEditor(fm, "Maker");
            fm.findFragmentByTag("ma.m").requireView().findViewById(R.id.add_button).performClick();
            saveInEditor(fm, "Colour");
            ListView rows = rows(settings, "ma.m", 2);
            assertTrue(texts(rows).toString(), texts(rows).containsAll(Arrays.asList("Maker", "Colour")));
            uploaded(settings, server, "Maker", "Colour");

            // A tap on a row opens its editor: the field is renamed.
            rows.performItemClick(rows.getChildAt(1), 1, rows.getItemIdAtPosition(1));
            idle();
            saveInEditor(fm, "Color");
            waitFor(() -> texts(rows(settings, "ma.m")).contains("Color"));
            uploaded(settings, server, "Maker", "Color");

            // A long press asks to delete the field.
            rows = rows(settings, "ma.m", 2);
            rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
            idle();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            waitFor(() -> rows(settings, "ma.m").getCount() == 1);
            assertTrue(texts(rows(settings, "ma.m", 1)).contains("Color"));
            uploaded(settings, server, "Color");
        } finally {
            server.shutdown();
        }
    }

    /**
     * Waits until the server holds these field titles. Each change asks for a sync; one asked for
     * while another runs is skipped, so the next sync takes it. A change counts as newer than the
     * server's copy from the next whole second on (the sync compares seconds), so a second passes
     * before the test's next change, as between a person's taps.
     */
    static void uploaded(SettingActivity settings, StubServer server, String... titles) throws Exception {
        for (int i = 0; i < 5 && !server.attributeTitles(EMAIL).equals(Arrays.asList(titles)); i++) {
            SyncTest.settle();
            if (!server.attributeTitles(EMAIL).equals(Arrays.asList(titles))) {
                app.utils.SyncScheduler.requestSync(settings, app.sync2.SyncMode.INCREMENTAL);
            }
        }
        assertEquals(Arrays.asList(titles), server.attributeTitles(EMAIL));
        SyncTest.settle();
        Thread.sleep(1100);
    }

    static SettingActivity open(Intent next) {
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        idle();
        return settings;
    }

    /** The list's add control, the place's name and the add screen's send control; waits until the screen closes. */
    private static void addPlace(FragmentManager fm, String name) throws Exception {
        fm.findFragmentByTag("ma.v").requireView().findViewById(R.id.addPlace).performClick();
        idle();
        Fragment add = fm.findFragmentByTag("ma.x");
        assertNotNull("the add-place screen", add);
        ((EditText) add.requireView().findViewById(R.id.name)).setText(name);
        idle();
        add.requireView().findViewById(R.id.saveButton).performClick();
        waitFor(() -> fm.findFragmentByTag("ma.x") == null);
    }

    /** Types the field's name in the open editor, taps Save and OK on the notice that follows. */
    static void saveInEditor(FragmentManager fm, String title) throws Exception {
        idle();
        AttributeEditFragment editor = (AttributeEditFragment) fm.findFragmentByTag("ma.s");
        assertNotNull("the field editor", editor);
        editor.binding.memoInput.setText(title);
        idle();
        editor.binding.fab.performClick();
        idle();
        app.dialog.ContentsDialogFragment notice = (app.dialog.ContentsDialogFragment) fm.findFragmentByTag("TAG_CHANGE_ATTR");
        assertNotNull("the saved notice", notice);
        android.os.SystemClock.sleep(600);
        notice.getContentsBinding().nextButton.performClick();
        waitFor(() -> fm.findFragmentByTag("ma.s") == null && fm.findFragmentByTag("TAG_CHANGE_ATTR") == null);
    }

    /** The list of the fragment with this tag, laid out at phone size once it has count rows. */
    static ListView rows(SettingActivity settings, String tag, int count) throws Exception {
        waitFor(() -> rows(settings, tag).getCount() >= count);
        ListView rows = rows(settings, tag);
        assertEquals(count, rows.getCount());
        View root = settings.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        return rows;
    }

    static ListView rows(SettingActivity settings, String tag) {
        Fragment list = settings.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, list);
        return findListView(list.requireView());
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue("waited 10 s", done.getAsBoolean());
    }
}
