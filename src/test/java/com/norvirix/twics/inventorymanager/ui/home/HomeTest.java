package com.norvirix.twics.inventorymanager.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeMenuItem;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;
import static com.norvirix.twics.inventorymanager.StartProgram.type;
import static com.norvirix.twics.inventorymanager.StartProgram.click;

/** Log in from the program's start, then open the home screen from the intent login starts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsItsMenu() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            Activity login = StartProgram.launch();
            View root = login.getWindow().getDecorView();
            type(root, login.getString(R.string.signup_label_email), "user@example.com");
            type(root, login.getString(R.string.signup_label_password), "secret1");
            click(root, login.getString(R.string.login_action));
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                next = Shadows.shadowOf(login).getNextStartedActivity();
                if (next == null) {
                    Thread.sleep(50);
                }
            }
            assertNotNull(next);
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Lifecycle.State.RESUMED, home.getLifecycle().getCurrentState());
            assertTrue(home.binding.getRoot().isShown());
            // The home menu: one tile per action that HomeViewModel.loadMenu lists, laid out in the grid.
            List<String> actions = new ArrayList<>();
            for (Object item : home.adapter.getItems()) {
                actions.add(((HomeMenuItem) item).action);
            }
            assertEquals(Arrays.asList("in", "out", "stocktake", "batch", "new", "scan"), actions);
            // The grid shows the six tiles and one footer row after them.
            assertEquals(7, home.binding.itemList.getAdapter().getItemCount());
            assertTrue(home.binding.itemList.getChildCount() > 0 && home.binding.itemList.getChildAt(0).isShown());
            // The bottom tab bar with the home tab.
            assertTrue(home.findViewById(R.id.home).isShown());
        } finally {
            server.shutdown();
        }
    }

    /** The tab of the screen shown starts nothing when tapped; another tab starts its screen. */
    @Test
    public void tappingTheShownTabStartsNothing() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            HomeActivity home = StartProgram.logInToHome("user@example.com", "secret1");
            Shadows.shadowOf(home).clearNextStartedActivities();
            home.findViewById(R.id.home).performClick();
            assertEquals(null, Shadows.shadowOf(home).getNextStartedActivity());
            home.findViewById(R.id.inventory_list).performClick();
            assertEquals(com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity.class.getName(),
                    Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.shutdown();
        }
    }

    /**
     * Home paused for the stock editor and resumed after a stock is added there (the editor's tour
     * step, 2, is recorded): home goes on with its tour and shows the next step's panel.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h3000dp")
    public void homeResumedAfterAStockIsAdded() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "standard");
        server.startAndPointApp();
        try {
            org.robolectric.android.controller.ActivityController<HomeActivity> controller =
                    Robolectric.buildActivity(HomeActivity.class, StartProgram.logIn("user@example.com", "secret1")).setup();
            HomeActivity home = controller.get();
            StartProgram.idle();
            addAStockInTheEditor(controller);
            assertEquals(2, home.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", 0)
                    .getInt("SP_KEY_COACH_MARK_COMPLETED_STEP", 0));

            controller.restart().start().resume();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            List<String> shown = StartProgram.texts(home.getWindow().getDecorView());
            assertTrue("home shows " + shown, shown.contains(home.getString(R.string.guide_title_home_scan))
                    || shown.contains(home.getString(R.string.guide_title_home_item_add)));
        } finally {
            server.shutdown();
        }
    }

    /** On a trial, home shows the notice row; a tap on it opens the notice's address. */
    @Test
    public void noticeTapOpensItsPage() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setTrialForTest("user@example.com", "lite_trial", 10);
        server.startAndPointApp();
        try {
            HomeActivity home = StartProgram.logInToHome("user@example.com", "secret1");
            View notice = ((app.databinding.HomeFragmentBinding) home.binding).noticeLayout;
            // The row shows once home has the plan from the server.
            for (int i = 0; i < 100 && !notice.isShown(); i++) {
                StartProgram.idle();
                Thread.sleep(50);
            }
            assertTrue(notice.isShown());
            while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
                // drop what home started on its own
            }
            notice.performClick();
            StartProgram.idle();
            Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
            assertNotNull("the notice opens a page", opened);
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("http://localhost/home_notice_url", opened.getDataString());
        } finally {
            server.shutdown();
        }
    }

    /** The home menu's "Help" opens the help page's address from the remote settings. */
    @Test
    public void homeMenuHelpOpensTheHelpPage() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            Intent help = com.norvirix.twics.inventorymanager.ui.setting.SettingTest.openFromHomeMenu(
                    StartProgram.logIn("user@example.com", "secret1"), "help");
            assertNotNull(help);
            assertEquals(Intent.ACTION_VIEW, help.getAction());
            assertTrue("help address " + help.getDataString(), help.getData().getHost() != null);
        } finally {
            server.shutdown();
        }
    }

    /**
     * Home (the controller's) opens the stock editor and is paused for it; the editor's own tour step
     * shows after a second, and a stock (Hex bolt M6, 12) is typed and saved there, which closes it.
     */
    static void addAStockInTheEditor(org.robolectric.android.controller.ActivityController<HomeActivity> controller) throws Exception {
        InventoryEditActivity edit = InventoryEditTest.openNewStockEditor(controller.get());
        controller.pause().stop();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        RecyclerView form = edit.binding.recyclerView;
        InventoryEditTest.rowInput(form, app.inventory.edit.EditFocusBinder.class).setText("Hex bolt M6");
        InventoryEditTest.rowInput(form, app.inventory.edit.EditDropdownBinder.class).setText("12");
        StartProgram.idle();
        InventoryEditTest.clickSave(edit);
        InventoryEditTest.waitForFinish(edit);
    }
}
