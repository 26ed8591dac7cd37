/*
 * Tests a stock's history list and memo edit end to end, and holds helpers that other history
 * tests import. The test seeds two stocks and three histories and opens the bolt's screen through
 * openShow. It follows each recorded start intent by building the next activity with Robolectric.
 * It checks that only the bolt's two histories are listed, newest first, then edits the newest
 * memo and saves it. addStock, openShow and waitFor drive the stub server and the screens, while
 * find, findRecycler and findEdit search a view tree depth first. Every wait loop runs the main
 * looper and sleeps 50 ms between checks, so background work and posted UI updates can finish.
 */
package com.norvirix.twics.inventorymanager.ui.inventory_histories.list;

import static com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.edit.GalviDorEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * A stock's history from the program's start: log in, stock list tab, the stock's details, the
 * footer's "Stock history" -> the server's histories of that stock are listed (newest first);
 * tapping one opens its edit screen, a new memo saved there reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class GalviDorListTest {

    static final String EMAIL = "history@example.com";
    static final String PASSWORD = "secret1";

    @Test
    public void historiesOfTheStockShowAndAnEditedMemoReachesTheServer() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "full_31_d");
        String bolt = addStock(server, EMAIL, "Hex bolt M6", "15", null);
        // A second stock with its own history checks that the list filters by stock: the washer's
        // history must not appear, so the count is 2, not 3.
        String washer = addStock(server, EMAIL, "Flat washer", "40", null);
        server.addInventoryHistory(EMAIL, bolt, "12", "12", "first count");
        // The arrival's id is kept so its record can be found on the server after the edit.
        String arrival = server.addInventoryHistory(EMAIL, bolt, "15", "3", "arrival");
        server.addInventoryHistory(EMAIL, washer, "40", "40", "washer count");
        server.startAndPointApp();
        try {
            InventoryShowActivity show = openShow(EMAIL, PASSWORD, bolt);
            // The history button is located by its string resource text; openShow has already
            // scrolled it into view.
            View historyButton = find(show.getWindow().getDecorView(), show.getString(R.string.inventory_show_history));
            assertNotNull("the footer's history button", historyButton);
            historyButton.performClick();
            // Robolectric records the started intent rather than opening the activity, so the next
            // screen is built from it by hand.
            Intent listIntent = StartProgram.nextStarted(show);
            assertEquals(GalviDorListActivity.class.getName(), listIntent.getComponent().getClassName());

            GalviDorListActivity list = Robolectric.buildActivity(GalviDorListActivity.class, listIntent).setup().get();
            RecyclerView rows = findRecycler(list.getWindow().getDecorView());
            assertNotNull(rows);
            // Waits up to 200 rounds of 50 ms, about 10 s, for both rows to load and the second to
            // be laid out. The loop does not assert, so a timeout falls through to the detailed
            // assert below.
            for (int i = 0; i < 200 && !(list.adapter.getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null); i++) {
                StartProgram.idle();
                Thread.sleep(50);
            }
            // The view model is read only to put its ready, histories and error values into the
            // failure message.
            galvidor.list.GalviDorListViewModel model = (galvidor.list.GalviDorListViewModel) list.getViewModel();
            assertEquals("histories listed; toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                    + " ready " + model.ready.getValue() + " histories " + model.histories.getValue()
                    + " error " + model.errorMessage.getValue(), 2, list.adapter.getItemCount());
            waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
            List<String> first = texts(rows.findViewHolderForAdapterPosition(0).itemView);
            List<String> second = texts(rows.findViewHolderForAdapterPosition(1).itemView);
            // The newest row must carry the arrival memo and quantity 15, and the older row the
            // first count and 12.
            assertTrue("newest first: " + first, first.contains("arrival") && first.contains("15"));
            assertTrue("older second: " + second, second.contains("first count") && second.contains("12"));

            // Tapping the newest row opens the edit screen for the arrival history.
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent editIntent = StartProgram.nextStarted(list);
            assertEquals(GalviDorEditActivity.class.getName(), editIntent.getComponent().getClassName());
            GalviDorEditActivity edit = Robolectric.buildActivity(GalviDorEditActivity.class, editIntent).setup().get();
            StartProgram.idle();
            EditText memo = findEdit(edit.getWindow().getDecorView());
            assertNotNull("the editable memo", memo);
            assertEquals("arrival", memo.getText().toString());
            memo.setText("arrival, box damaged");
            // Idles so that whatever reacts to the text change runs before the save.
            StartProgram.idle();
            // Save is triggered through the toolbar menu item's id instead of a tap on its view.
            edit.binding.toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
            // Works like waitFor, up to about 10 s, but without its assertion, so the message
            // below can report the view model's state on failure.
            for (int i = 0; i < 200 && !edit.isFinishing(); i++) {
                StartProgram.idle();
                Thread.sleep(50);
            }
            app.galvidor.edit.GalviDorEditViewModel editModel = (app.galvidor.edit.GalviDorEditViewModel) edit.getViewModel();
            assertTrue("saved and closed; memo " + editModel.memo.getValue() + " changes " + editModel.hasChanges.getValue()
                    + " online " + editModel.ready.getValue() + " title " + editModel.title.getValue()
                    + " menu " + edit.binding.toolbar.getMenu().size()
                    + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), edit.isFinishing());
            // Scans the bolt's histories on the server for the arrival's id. saved stays null if
            // the id is missing, which fails the assert below.
            String saved = null;
            for (Map<String, String> h : server.inventoryHistories(EMAIL, bolt)) {
                if (h.get("id").equals(arrival)) {
                    saved = h.get("memo");
                }
            }
            assertEquals("arrival, box damaged", saved);
        } finally {
            server.shutdown();
        }
    }

    /**
     * A stock on the server in the user's base group (the company; the stock list shows only the
     * stocks of the user's groups); returns its common_id.
     */
    public static String addStock(StubServer server, String email, String title, String quantity, String place) {
        // LinkedHashMap keeps the fields in insertion order. A null place is still put as an entry
        // with a null value.
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        fields.put("title", title);
        fields.put("quantity", quantity);
        fields.put("place", place);
        // The group name is built as "Company of " plus the email, so openShow can find the stock
        // in the list.
        fields.put("user_group", "Company of " + email);
        return server.addInventory(email, fields);
    }

    /**
     * Logs in from the start, runs the app's stock download (Stock.sync) so the server's stocks are
     * on the device, goes online, opens the stock list from home's bottom tab, taps the row of the
     * stock commonId and opens its details, scrolled to the footer.
     */
    public static InventoryShowActivity openShow(String email, String password, String commonId) throws Exception {
        HomeActivity home = StartProgram.logInToHome(email, password);
        // Must run before the list opens, because rowOf reads the list's rows from a local cursor.
        // Without the sync, the wait below times out.
        Stock.sync(home, false, new ArrayList<>());
        StartProgram.validatedNetwork();
        home.findViewById(R.id.inventory_list).performClick();
        Intent listIntent = StartProgram.nextStarted(home);
        assertEquals(InventoryListActivity.class.getName(), listIntent.getComponent().getClassName());
        InventoryListActivity list = Robolectric.buildActivity(InventoryListActivity.class, listIntent).setup().get();
        RecyclerView rows = list.binding.includeList.recyclerView;
        // A one-element array lets the lambda hand back the position it found.
        int[] position = {-1};
        // Needs both the row's cursor position and a laid-out holder before the row can be
        // clicked.
        waitFor(() -> {
            position[0] = rowOf(list, commonId);
            return position[0] >= 0 && rows.findViewHolderForAdapterPosition(position[0]) != null;
        });
        rows.findViewHolderForAdapterPosition(position[0]).itemView.performClick();
        Intent showIntent = StartProgram.nextStarted(list);
        assertEquals(InventoryShowActivity.class.getName(), showIntent.getComponent().getClassName());
        InventoryShowActivity show = Robolectric.buildActivity(InventoryShowActivity.class, showIntent).setup().get();
        RecyclerView fields = findRecycler(show.getWindow().getDecorView());
        // Runs up to 100 rounds of scrolling to the last row and idling, and stops once the
        // history label is shown. If the label never appears, the assert after the loop lists the
        // texts that are shown.
        for (int i = 0; i < 100 && find(show.getWindow().getDecorView(), show.getString(R.string.inventory_show_history)) == null; i++) {
            // The footer is the detail list's last row.
            fields.scrollToPosition(fields.getAdapter().getItemCount() - 1);
            StartProgram.idle();
            Thread.sleep(50);
        }
        assertNotNull("the footer's history button; shown: " + texts(show.getWindow().getDecorView()),
                find(show.getWindow().getDecorView(), show.getString(R.string.inventory_show_history)));
        return show;
    }

    /** The list position of the stock with that common id (the rows of the list's search result), or -1. */
    static int rowOf(InventoryListActivity list, String commonId) {
        // Casts the adapter's data to a Cursor. A null or closed cursor means nothing is loaded
        // yet, so -1 keeps waitFor polling.
        android.database.Cursor cursor = (android.database.Cursor) ((adapter.BaseListAdapter) list.getAdapter()).data;
        if (cursor == null || cursor.isClosed()) {
            return -1;
        }
        // Scans rows by position, and the first matching common_id wins; for example, a match at
        // the third row returns 2.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            if (commonId.equals(cursor.getString(cursor.getColumnIndexOrThrow("common_id")))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Polls up to 300 times with a 50 ms sleep, so about 15 s at most. A final idle runs before
     * the last check, so a condition met only by that idle still passes; otherwise the assertion
     * fails.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            StartProgram.idle();
            Thread.sleep(50);
        }
        StartProgram.idle();
        assertTrue("condition met in time", condition.getAsBoolean());
    }

    /** The shown view whose text is the label, or null. */
    public static View find(View view, String label) {
        // contentEquals compares the label with any CharSequence text, such as styled text. Hidden
        // views never match.
        if (view instanceof TextView && view.isShown() && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Children are searched in order, depth first, so the first match in layout order is
        // returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first RecyclerView in depth-first order, whether shown or not; if lists are
     * nested, the outer one wins.
     */
    static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first shown EditText in depth-first order. The test relies on this being the
     * memo field and checks its text.
     */
    static EditText findEdit(View view) {
        if (view instanceof EditText && view.isShown()) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
