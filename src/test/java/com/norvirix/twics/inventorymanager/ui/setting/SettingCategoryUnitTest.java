package com.norvirix.twics.inventorymanager.ui.setting;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logIn;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.openHomeMenu;
import static com.norvirix.twics.inventorymanager.StartProgram.pickSheetRow;
import static com.norvirix.twics.inventorymanager.StartProgram.texts;
import static com.norvirix.twics.inventorymanager.StartProgram.validatedNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import app.settings2.SettingsFragment;
import app.sync2.SyncTest;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Settings > Categories and Settings > Units from the program's start: the list opens empty, two
 * entries are added, one renamed and one deleted (its confirmation offers Cancel, which keeps it),
 * every control tapped at its place on a phone-size screen; home's sync on return takes the result
 * to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SettingCategoryUnitTest {

    static final String EMAIL = "owner@example.com";
    static final String PASSWORD = "secret1";

    @Test
    public void categoriesListAddRenameDelete() throws Exception {
        listAddRenameDelete("category", R.id.button_edit_category, R.id.add_button, R.id.category_title,
                R.id.save_text, R.id.delete_layout);
    }

    @Test
    public void unitsListAddRenameDelete() throws Exception {
        listAddRenameDelete("unit", R.id.button_edit_unit, R.id.test_button, R.id.title_edit_text,
                R.id.save_text, R.id.delete_button_layout);
    }

    private static void listAddRenameDelete(String kind, int row, int add, int field, int save, int delete)
            throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.startAndPointApp();
        SyncTest.freshWorkManager();
        validatedNetwork();
        try {
            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, logIn(EMAIL, PASSWORD)).setup();
            idle();
            SyncTest.firstSync(home.get());
            SyncTest.settle();
            openHomeMenu(home.get());
            idle();
            pickSheetRow(home.get(), "setting");
            Intent next = nextStarted(home.get());
            home.pause().stop();
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
            idle();
            tapOnScreen(settings, ((SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("ma.J")).binding.getRoot().findViewById(row));
            assertEquals(Collections.emptyList(), rows(settings, 0));

            for (String name : new String[] {"Tools", "Paint"}) {
                tapOnScreen(settings, settings.findViewById(add));
                ((EditText) settings.findViewById(field)).setText(name);
                if (name.equals("Paint")) {
                    // Leaving a new unsaved entry asks what it asks, not "Add category" (for a unit too).
                    settings.onBackPressed();
                    idle();
                    List<String> asked = com.norvirix.twics.inventorymanager.StartProgram.dialogTexts();
                    assertTrue("asked " + asked, asked.contains(settings.getString(R.string.message_confirm_cancel_adding)));
                    assertFalse("asked " + asked, asked.contains("Add category"));
                    ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                            .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                    idle();
                }
                aSecondLater();
                tapOnScreen(settings, settings.findViewById(save));
            }
            assertEquals(Arrays.asList("Tools", "Paint"), rows(settings, 2));

            tapOnScreen(settings, rowView(settings, "Paint"));
            assertEquals("Paint", ((EditText) settings.findViewById(field)).getText().toString());
            ((EditText) settings.findViewById(field)).setText("Paints");
            aSecondLater();
            tapOnScreen(settings, settings.findViewById(save));
            for (int i = 0; i < 200 && !rows(settings, 2).contains("Paints"); i++) {
                idle();
                Thread.sleep(50);
            }
            assertEquals(Arrays.asList("Tools", "Paints"), rows(settings, 2));

            tapOnScreen(settings, rowView(settings, "Tools"));
            tapOnScreen(settings, settings.findViewById(delete));
            confirmButton(settings, DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            aSecondLater();
            tapOnScreen(settings, settings.findViewById(delete));
            confirmButton(settings, DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(Collections.singletonList("Paints"), rows(settings, 1));

            // Back to the settings menu, then home, whose return syncs the change up.
            settings.onBackPressed();
            idle();
            settings.onBackPressed();
            idle();
            assertTrue(settings.isFinishing());
            // The last saves' own sync requests are skipped while an earlier save's sync still runs
            // (past its upload), and so would home's: home comes back once no sync runs.
            SyncTest.settle();
            home.start().resume();
            for (int i = 0; i < 300 && !server.masterNames(EMAIL, kind).equals(Collections.singletonList("Paints")); i++) {
                idle();
                Thread.sleep(100);
            }
            assertEquals(Collections.singletonList("Paints"), server.masterNames(EMAIL, kind));
            SyncTest.settle();
        } finally {
            server.shutdown();
        }
    }

    /**
     * A person's next change comes a second or more after the last: each save syncs at once, and the
     * sync compares whole seconds (a change in the same second as the last upload waits).
     */
    private static void aSecondLater() throws InterruptedException {
        Thread.sleep(1100);
    }

    /** The delete confirmation's button; it has a Cancel as well as OK, and Back does not close it. */
    private static View confirmButton(SettingActivity settings, int which) {
        DialogFragment confirm = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("TAG_CONFIRM_DIALOG");
        assertNotNull("the delete asks first", confirm);
        assertFalse(confirm.isCancelable());
        View button = ((AlertDialog) confirm.requireDialog()).getButton(which);
        assertTrue("the confirmation's button " + which, button != null && button.getVisibility() == View.VISIBLE);
        return button;
    }

    /** The list's row texts, once its loader has delivered count rows (or after 10 s). */
    private static List<String> rows(Activity activity, int count) throws Exception {
        ListView list = activity.findViewById(android.R.id.list);
        assertNotNull("the list", list);
        for (int i = 0; i < 200 && list.getCount() != count; i++) {
            idle();
            Thread.sleep(50);
        }
        if (count == 0) {
            layOut(activity);
            assertTrue("the list says it is empty", list.getEmptyView() != null && list.getEmptyView().isShown());
        }
        layOut(activity);
        return texts(list);
    }

    private static View rowView(Activity activity, String name) {
        ListView list = activity.findViewById(android.R.id.list);
        layOut(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    private static void layOut(Activity activity) {
        idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
    }

    /** A finger's tap at the middle of the view's place on the phone-size screen; the view must lie on it. */
    static void tapOnScreen(Activity activity, View view) {
        assertNotNull("the control", view);
        layOut(activity);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue("the control shows with a size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue("the control lies on the screen", at[1] + view.getHeight() <= 2340);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(down);
        activity.getWindow().getDecorView().dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        idle();
    }
}
