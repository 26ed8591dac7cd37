package com.norvirix.twics.inventorymanager.ui.setting;

import static com.norvirix.twics.inventorymanager.StartProgram.texts;
import static com.norvirix.twics.inventorymanager.StartProgram.openHomeMenu;
import static com.norvirix.twics.inventorymanager.StartProgram.pickSheetRow;
import static com.norvirix.twics.inventorymanager.StartProgram.logIn;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import app.settings2.SettingsFragment;
import app.settings2.UserInfoFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The settings from the program's start: log in, the home menu's "setting" entry opens
 * SettingActivity with its list; the user-info row opens the signed-in user's info.
 * The static helpers (log in, open a home menu entry) are shared with the news and add-user tests.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void settingsListOpensUserInfo() throws Exception {
        StubServer server = new StubServer();
        server.addUser("owner@example.com", "secret1", "Olivia Owner", "Owner Trading");
        server.startAndPointApp();
        try {
            Intent next = openFromHomeMenu(logIn("owner@example.com", "secret1"), "setting");
            assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
            idle();
            SettingsFragment list = (SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("ma.J");
            assertNotNull(list);
            finish();
            assertTrue(list.requireView().isShown());
            List<String> rows = texts(list.requireView());
            assertTrue("settings rows " + rows, rows.contains(settings.getString(R.string.setting_row_user_info)));
            assertTrue("settings rows " + rows, rows.contains(settings.getString(R.string.setting_row_category)));

            list.binding.buttonUserInfo.performClick();
            idle();
            Fragment info = settings.getSupportFragmentManager()
                    .findFragmentByTag(UserInfoFragment.class.getName());
            assertNotNull("the user-info row opens the user info", info);
            List<String> shown = texts(info.requireView());
            assertTrue("user info " + shown, shown.contains("Olivia Owner"));
            assertTrue("user info " + shown, shown.contains("owner@example.com"));
            assertTrue("user info " + shown, shown.contains("Owner Trading"));
        } finally {
            server.shutdown();
        }
    }

    /** At phone size the settings rows lie on the screen with room of their own, so a person can tap them. */
    @Test
    public void settingsRowsLieOnThePhoneScreen() throws Exception {
        StubServer server = new StubServer();
        server.addUser("owner@example.com", "secret1");
        server.startAndPointApp();
        try {
            Intent next = openFromHomeMenu(logIn("owner@example.com", "secret1"), "setting");
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
            idle();
            SettingsFragment list = (SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("ma.J");
            finish();
            View root = settings.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2340);
            View row = list.binding.buttonUserInfo;
            int[] at = new int[2];
            row.getLocationInWindow(at);
            assertTrue("row height " + row.getHeight(), row.getHeight() > 0);
            assertTrue("row ends at " + (at[1] + row.getHeight()), at[1] + row.getHeight() <= 2340);
        } finally {
            server.shutdown();
        }
    }

    /**
     * An admin on a plan with order points turns the order-point mail on, picks "6:00" and then the
     * first entry ("Do not send mail"): the server stores the send time "not_receive", not the label.
     */
    @Test
    public void orderPointMailFirstEntrySendsNotReceive() throws Exception {
        StubServer server = new StubServer();
        server.addUser("owner@example.com", "secret1");
        server.setPlanForTest("owner@example.com", "standard");
        server.startAndPointApp();
        // A choice then reaches the listener once, after layout, as a pick from the drop-down does.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            Intent next = openFromHomeMenu(logIn("owner@example.com", "secret1"), "setting");
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
            SettingsFragment list = (SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("ma.J");
            for (int i = 0; i < 200 && !Boolean.TRUE.equals(list.getOrderPointReady()); i++) {
                idle();
                Thread.sleep(50);
            }
            list.binding.switchOrderPoint.performClick();
            // The switch's reply makes the app fetch the preferences again and then reset the
            // spinner from them; the pick waits until that fetch is stored, so the reset lands first.
            for (int i = 0; i < 200 && !preferences.AppPreferences.getFunctionPreference(settings).order_point; i++) {
                idle();
                Thread.sleep(50);
            }
            assertEquals("6:00", pick(list, list.getOrderPointTimes().indexOf("6:00"), "6:00"));
            assertEquals("not_receive", pick(list, 0, "not_receive"));
            // The pick's reply reloads the preferences in the background, then the screen: that work
            // ends here, not in the next test, where it reached that test's server and signed-in user.
            finish();
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
            server.shutdown();
        }
    }

    /**
     * Runs the screen until the settings' background work has ended (up to 20 s): the screen's loads
     * and replies run on single-thread executors ("pool-" threads) that post their result to the
     * screen, so the work is over once each such thread waits for a task and then nothing is posted.
     */
    private static void finish() throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            boolean working = false;
            for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                working |= t.getKey().getName().startsWith("pool-")
                        && java.util.Arrays.stream(t.getValue()).noneMatch(f -> f.getMethodName().equals("getTask"));
            }
            if (!working && org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).isIdle()) {
                return;
            }
            idle();
            Thread.sleep(50);
        }
    }

    /**
     * Picks the spinner's entry at [position] once the screen is settled and returns the send time the
     * server then holds; a reload that lands late on a loaded machine resets the spinner to the stored
     * time, or a pick lands before the screen takes picks, so the pick is made again (up to three
     * times) while the server does not hold [expected].
     */
    private static String pick(SettingsFragment list, int position, String expected) throws Exception {
        String time = null;
        for (int attempt = 0; attempt < 3 && !expected.equals(time); attempt++) {
            settle(list);
            if (attempt > 0 && list.binding.spinnerOrderPoint.getSelectedItemPosition() == position) {
                // The last pick was not taken but shows: a neighbour first, so the pick is a change again.
                list.binding.spinnerOrderPoint.setSelection(position == 0 ? 1 : 0);
                settle(list);
            }
            list.binding.spinnerOrderPoint.setSelection(position);
            time = storedSendTime(expected);
        }
        return time;
    }

    /**
     * Lets the settings' reply and the screen's reloads that follow it land, until the spinner takes
     * choices again: 3 s in a row with nothing posted to the screen and the spinner unchanged, and the
     * spinner's first selection after its adapter was set (which the screen swallows) delivered (each
     * reply starts the next step on a thread of its own, which a loaded machine may run late).
     */
    private static void settle(SettingsFragment list) throws Exception {
        org.robolectric.shadows.ShadowLooper main = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        String last = null;
        for (int i = 0, quiet = 0; i < 400 && (quiet < 40 || !Boolean.TRUE.equals(list.getOrderPointReady())
                || !list.binding.spinnerOrderPoint.isFocusable()); i++) {
            String now = list.binding.spinnerOrderPoint.getSelectedItemPosition() + " " + list.getOrderPointReady();
            quiet = main.isIdle() && now.equals(last) ? quiet + 1 : 0;
            last = now;
            main.idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    /** The order-point mail send time the server holds (read with the app's session) once it is the expected one, or after 10 s. */
    private static String storedSendTime(String expected) throws Exception {
        String time = null;
        for (int i = 0; i < 200; i++) {
            // Lets the frames (layout, then the spinner's selection notice) come due.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            String body = api.ApiClient.create("").getFunctionPreference().execute().body().string();
            time = com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("order_point_mail_send_time").getAsString();
            if (time.equals(expected)) {
                break;
            }
            Thread.sleep(50);
        }
        return time;
    }

    // ---- shared steps ----

    /**
     * Opens home from the intent login started, taps the home menu (footer of the home list) and
     * the action sheet's entry with this tag; returns the intent that entry starts.
     */
    public static Intent openFromHomeMenu(Intent homeIntent, String tag) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).create().start().postCreate(null).get();
        idle();
        openHomeMenu(home);
        idle();
        pickSheetRow(home, tag);
        idle();
        return nextStarted(home);
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
