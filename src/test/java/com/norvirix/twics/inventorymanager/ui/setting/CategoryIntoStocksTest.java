/*
 * Checks that renaming one category and deleting another in Settings reach a stock filed under
 * both. The server's stock must end up with only the new name, and a second user's device must
 * sync the same value. The owner's home is kept as an ActivityController so it can be paused while
 * the settings are in front and resumed afterwards. Resuming it lets sync upload the changes, and
 * the server is polled until the new name shows. A member then logs in and syncs, and the stock
 * read from local storage must hold the new name.
 */
package com.norvirix.twics.inventorymanager.ui.setting;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logIn;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.openHomeMenu;
import static com.norvirix.twics.inventorymanager.StartProgram.pickSheetRow;
import static com.norvirix.twics.inventorymanager.StartProgram.texts;
import static com.norvirix.twics.inventorymanager.StartProgram.validatedNetwork;
import static com.norvirix.twics.inventorymanager.ui.setting.SettingCategoryUnitTest.tapOnScreen;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import app.settings2.SettingsFragment;
import app.sync2.SyncTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Settings > Categories: Fasteners renamed and Tools deleted; the stock in both categories holds the
 * new name only, on the server and on the device of a second login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CategoryIntoStocksTest {

    @Test
    public void renamedAndDeletedCategoryReachTheStock() throws Exception {
        String email = "owner@example.com", member = "member@example.com";
        StubServer server = new StubServer();
        server.addUser(email, "secret1");
        // The member belongs to the owner's company with an admin role, and the second login uses
        // this account.
        server.addMember(email, member, "secret2", "Member", "admin");
        server.addCategory(email, "Fasteners");
        server.addCategory(email, "Tools");
        // The stock is filed under both categories, given as a comma-separated list, and the
        // returned id is used to read it back.
        String bolt = server.addInventory(email, "Hex bolt M6", "10", "pcs", "Fasteners,Tools", null, null);
        server.startAndPointApp();
        // A fresh WorkManager is set up so that sync work from another test cannot run here.
        SyncTest.freshWorkManager();
        validatedNetwork();
        try {
            // The controller is kept, rather than only the activity, so home can be paused,
            // stopped and later started and resumed.
            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, logIn(email, "secret1")).setup();
            idle();
            // The first sync brings the seeded categories and stock to the device before any edit.
            SyncTest.firstSync(home.get());
            SyncTest.settle();
            openHomeMenu(home.get());
            pickSheetRow(home.get(), "setting");
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, nextStarted(home.get())).setup().get();
            // Home is paused and stopped while the settings are in front, as it would be behind a
            // started activity.
            home.pause().stop();
            idle();
            // The settings fragment is found by its tag, and its edit-category button opens the
            // category list.
            tapOnScreen(settings, ((SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("ma.J"))
                    .binding.getRoot().findViewById(R.id.button_edit_category));

            // The row is looked up by name because the list fills asynchronously.
            tapOnScreen(settings, row(settings, "Fasteners"));
            ((EditText) settings.findViewById(R.id.category_title)).setText("Screws and fixings");
            tapOnScreen(settings, settings.findViewById(R.id.save_text));
            Thread.sleep(1100);
            tapOnScreen(settings, row(settings, "Tools"));
            tapOnScreen(settings, settings.findViewById(R.id.delete_layout));
            // The delete must be confirmed in the dialog with this tag before anything is removed.
            DialogFragment confirm = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("TAG_CONFIRM_DIALOG");
            ((AlertDialog) confirm.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            settings.onBackPressed();
            idle();
            settings.onBackPressed();
            // The delete's own sync request is skipped while the rename's sync still runs (past its
            // upload), and so would home's: home comes back once no sync runs.
            SyncTest.settle();
            // Resuming home lets it request a sync, which uploads the rename and the delete.
            home.start().resume();
            // The server is polled up to 300 times with 100 ms sleeps, about 30 s, until the
            // stock's category equals the new name.
            for (int i = 0; i < 300 && !"Screws and fixings".equals(server.inventory(email, bolt).get("category")); i++) {
                idle();
                Thread.sleep(100);
            }
            // An exact match shows that the deleted category is gone and the renamed one holds its
            // new name.
            assertEquals("Screws and fixings", server.inventory(email, bolt).get("category"));
            SyncTest.settle();

            // A second login (another user of the company) syncs the stock with the new name only.
            openHomeMenu(home.get());
            pickSheetRow(home.get(), "logout");
            // Work left on home after logout is run out before the second login starts.
            com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.drain(home.get());
            // The second login uses the member's account, so the stock reaching this device comes
            // from the server.
            HomeActivity second = Robolectric.buildActivity(HomeActivity.class, logIn(member, "secret2")).setup().get();
            idle();
            SyncTest.firstSync(second);
            SyncTest.settle();
            // The stock is read from the device's storage after the second login's sync, not from
            // the server.
            assertEquals("Screws and fixings", Stock.get(RuntimeEnvironment.getApplication(), bolt).getSerializedCategory());
        } finally {
            server.shutdown();
        }
    }

    /** The category list's row that shows the name, once the list shows it. */
    private static View row(SettingActivity settings, String name) throws InterruptedException {
        // The category list is the ListView with android.R.id.list in the settings screen.
        ListView list = settings.findViewById(android.R.id.list);
        // The loop tries up to 200 times, idling the main looper and sleeping 50 ms each time.
        for (int i = 0; i < 200; i++) {
            idle();
            // The list is measured and laid out at 1080 × 2000 px on every try, since only layout
            // creates the child views being searched.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
            // A child matches when any of its texts equals the name, and the first such child is
            // returned.
            for (int c = 0; c < list.getChildCount(); c++) if (texts(list.getChildAt(c)).contains(name)) return list.getChildAt(c);
            Thread.sleep(50);
        }
        // The AssertionError names the missing row, so a failure says which category never
        // appeared.
        throw new AssertionError("no row " + name);
    }
}
