/*
 * Tests for creating and editing stocks, each against a StubServer set up with a user on the
 * standard plan, since adding a stock is refused on the free plan. openNewStockEditor walks from
 * the login screen to home, then through the "new" tile and its "manual" sheet entry to a
 * new-stock editor built from the intent home started. Saving is asynchronous: waitForFinish polls
 * the editor until it is finishing, and only then is the local Stock store checked. rowInput,
 * clickSave, waitForFinish, openNewStockEditor, layOut and describeTree are also used by the other
 * editor tests, so their behaviour is shared.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static com.norvirix.twics.inventorymanager.StartProgram.pickSheetRow;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.click;
import static com.norvirix.twics.inventorymanager.StartProgram.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Create a stock from the program's start: log in, home's "new" tile, the "manual" entry of its
 * action sheet opens the stock editor on a new stock; fill title and quantity and save.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class InventoryEditTest {

    /**
     * First the save is refused with the quantity empty, then the same form is saved with a
     * quantity.
     */
    @Test
    public void newStockFromHomeIsSaved() throws Exception {
        // The user and the plan are set before startAndPointApp, which starts the server and
        // points the app at it.
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        // Adding a stock is refused on the free plan (HomeViewModel.handlePlanCheck): this test's own plan.
        server.setPlanForTest("user@example.com", "standard");
        server.startAndPointApp();
        try {
            InventoryEditActivity edit = openNewStockEditor();
            RecyclerView form = edit.binding.recyclerView;
            idle();
            // The rows are looked up after idle() so the form has bound its holders.
            EditText title = rowInput(form, app.inventory.edit.EditFocusBinder.class);
            EditText quantity = rowInput(form, app.inventory.edit.EditDropdownBinder.class);
            assertNotNull("the title row", title);
            assertNotNull("the quantity row", quantity);
            InventoryEditViewModel model = (InventoryEditViewModel) edit.getViewModel();

            // The quantity is required: saving with it empty is refused and names the error.
            title.requestFocus();
            title.setText("Hex bolt M6");
            quantity.requestFocus();
            // setText("") empties the quantity that the save then validates.
            quantity.setText("");
            idle();
            clickSave(edit);
            // A refused save leaves four marks: a non-empty quantityError, isValid false, no
            // stored stock and an editor still open.
            assertTrue("the quantity error shows", model.quantityError.getValue() != null && !model.quantityError.getValue().isEmpty());
            assertEquals(Boolean.FALSE, model.isValid().getValue());
            assertTrue(com.norvirix.twics.inventorymanager.model.Stock.findMultiByTitle(edit, "Hex bolt M6").isEmpty());
            assertTrue(!edit.isFinishing());

            // With a quantity the stock is saved and the screen closes with it.
            quantity.setText("12");
            idle();
            clickSave(edit);
            // This polls up to 200 rounds of 50 ms, about 10 s, for the editor to finish.
            for (int i = 0; i < 200 && !edit.isFinishing(); i++) {
                idle();
                Thread.sleep(50);
            }
            assertTrue("the editor closes after saving", edit.isFinishing());
            java.util.List<com.norvirix.twics.inventorymanager.model.Stock> saved =
                    com.norvirix.twics.inventorymanager.model.Stock.findMultiByTitle(edit, "Hex bolt M6");
            assertEquals(1, saved.size());
            // compareTo ignores scale, so a stored 12 or 12.00 both pass, where equals would
            // reject 12.00.
            assertEquals(0, new java.math.BigDecimal("12").compareTo(saved.get(0).mQuantity));
            Intent result = Shadows.shadowOf(edit).getResultIntent();
            // The editor's result intent carries EXTRA_CREATED set to true for a new stock.
            assertTrue(result.getBooleanExtra("EXTRA_CREATED", false));
        } finally {
            server.shutdown();
        }
    }

    /**
     * The editor loads the stored places at its start (GET /places.json): a typed place that is
     * stored is saved with the stock without the "new place" question; a place that is not stored
     * is asked about, and confirming the question registers it (POST /places.json) and saves.
     */
    @Test
    public void typedPlaceIsAskedAboutOnlyWhenNew() throws Exception {
        StubServer server = startWithPlace();
        try {
            // Here the StartProgram helpers log straight in to home, and that one home opens two
            // editors in turn.
            StartProgram.validatedNetwork();
            HomeActivity home = StartProgram.logInToHome("user@example.com", "secret1");

            InventoryEditActivity edit = openNewStockEditor(home);
            fillAndSave(edit, "Hex bolt M6", "12", "Shelf A-3");
            // The new-place question is the fragment tagged "InventoryEditActivity". Its absence
            // right after saving a stored place means no question was asked.
            assertNull("no new-place question", edit.getSupportFragmentManager().findFragmentByTag("InventoryEditActivity"));
            waitForFinish(edit);
            java.util.List<com.norvirix.twics.inventorymanager.model.Stock> saved =
                    com.norvirix.twics.inventorymanager.model.Stock.findMultiByTitle(edit, "Hex bolt M6");
            assertEquals(1, saved.size());
            assertEquals("Shelf A-3", saved.get(0).getPlace());

            edit = openNewStockEditor(home);
            fillAndSave(edit, "Hinge 40", "3", "Bin 9");
            // "Bin 9" is not stored, so the question shows and no stock is saved until it is
            // answered.
            androidx.fragment.app.Fragment question = edit.getSupportFragmentManager().findFragmentByTag("InventoryEditActivity");
            assertNotNull("the new-place question", question);
            app.dialog.ContentsDialogFragment dialog = (app.dialog.ContentsDialogFragment) question;
            // describeTree renders the dialog's text, used here to check that the question names
            // the typed place.
            assertTrue(describeTree(dialog.getDialog().getWindow().getDecorView(), "").contains("Bin 9"));
            assertTrue(com.norvirix.twics.inventorymanager.model.Stock.findMultiByTitle(edit, "Hinge 40").isEmpty());
            // The dialog's nextButton confirms the question, which registers the place and then
            // saves.
            dialog.getContentsBinding().nextButton.performClick();
            idle();
            waitForFinish(edit);
            // The place must now be stored on the server as well as on the stock.
            assertTrue(server.placeValues("user@example.com").contains("Bin 9"));
            saved = com.norvirix.twics.inventorymanager.model.Stock.findMultiByTitle(edit, "Hinge 40");
            assertEquals(1, saved.size());
            assertEquals("Bin 9", saved.get(0).getPlace());
        } finally {
            server.shutdown();
        }
    }

    /** A stock made on the device shows in the stock list (of the user's groups) once the sync sent it up. */
    @Test
    public void newStockShowsInTheList() throws Exception {
        StubServer server = startWithPlace();
        try {
            StartProgram.validatedNetwork();
            HomeActivity home = StartProgram.logInToHome("user@example.com", "secret1");
            InventoryEditActivity edit = openNewStockEditor(home);
            fillAndSave(edit, "Hex bolt M6", "12", "Shelf A-3");
            waitForFinish(edit);
            // The app's stock sync sends the stock up.
            app.sync2.SyncTest.settle();
            com.norvirix.twics.inventorymanager.model.Stock.sync(home, true, new java.util.ArrayList<>());
            home.findViewById(R.id.inventory_list).performClick();
            Intent listIntent = nextStarted(home);
            com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity list =
                    Robolectric.buildActivity(com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity.class, listIntent).setup().get();
            RecyclerView rows = list.binding.includeList.recyclerView;
            // InventoryListTest.waitForRows waits on the list's rows before the count is read.
            com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListTest.waitForRows(rows, 1);
            // The message reports the server's stock ids and the stock's groups, so a failure
            // shows why the row is missing.
            assertEquals("the new stock is listed; on the server " + server.inventoryCommonIds("user@example.com")
                    + ", its groups " + com.norvirix.twics.inventorymanager.model.Stock.findMultiByTitle(list, "Hex bolt M6").get(0).getUserGroup(),
                    1, rows.getAdapter().getItemCount());
        } finally {
            // Settling again before shutdown lets background sync work end before the server
            // stops.
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** Editing a stored stock: only the quantity changed, the cursor still in it, Save saves it. */
    @Test
    public void quantityOnlyChangeIsSaved() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "standard");
        server.startAndPointApp();
        try {
            // openShow gives the detail screen of a stock titled "Hex bolt M6" with quantity 12.
            com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity show =
                    com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowTest.openShow("Hex bolt M6", "12");
            assertTrue(show.binding.getTopAppBar().getMenu().performIdentifierAction(R.id.edit, 0));
            Intent toEdit = nextStarted(show);
            InventoryEditActivity edit = Robolectric.buildActivity(InventoryEditActivity.class, toEdit).setup().get();
            idle();
            RecyclerView form = edit.binding.recyclerView;
            EditText quantity = rowInput(form, app.inventory.edit.EditDropdownBinder.class);
            assertNotNull("the quantity row", quantity);
            quantity.requestFocus();
            // No other field gets focus before Save, so the change must be taken while the cursor
            // is still in the quantity.
            quantity.setText("15");
            idle();
            clickSave(edit);
            waitForFinish(edit);
            java.util.List<com.norvirix.twics.inventorymanager.model.Stock> saved =
                    com.norvirix.twics.inventorymanager.model.Stock.findMultiByTitle(edit, "Hex bolt M6");
            assertEquals(0, new java.math.BigDecimal("15").compareTo(saved.get(0).mQuantity));
        } finally {
            server.shutdown();
        }
    }

    /** The replacement server, started with the user on the standard plan and one stored place (Shelf A-3). */
    private static StubServer startWithPlace() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "standard");
        // One stored place lets typedPlaceIsAskedAboutOnlyWhenNew tell a stored place from a new
        // one.
        server.addPlace("user@example.com", "Shelf A-3");
        server.startAndPointApp();
        return server;
    }

    /** Waits for the editor's start load of the places, types title, quantity and place, saves. */
    private static void fillAndSave(InventoryEditActivity edit, String title, String quantity, String place) throws Exception {
        InventoryEditViewModel model = (InventoryEditViewModel) edit.getViewModel();
        // This polls up to 200 rounds of 50 ms until the places have loaded and loading is over.
        // The stored-or-new decision on save depends on that list.
        for (int i = 0; i < 200 && (model.places.isEmpty() || Boolean.TRUE.equals(model.getLoading().getValue())); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue("the stored places are loaded", !model.places.isEmpty());
        RecyclerView form = edit.binding.recyclerView;
        EditText titleInput = rowInput(form, app.inventory.edit.EditFocusBinder.class);
        EditText quantityInput = rowInput(form, app.inventory.edit.EditDropdownBinder.class);
        EditText placeInput = rowInput(form, app.inventory.edit.EditFieldBinder.class);
        assertNotNull("the place row", placeInput);
        titleInput.requestFocus();
        titleInput.setText(title);
        quantityInput.requestFocus();
        quantityInput.setText(quantity);
        placeInput.requestFocus();
        placeInput.setText(place);
        // Focus returns to the title so the place field has been left before the check and the
        // save.
        titleInput.requestFocus();
        idle();
        // The view model must already hold the typed place, otherwise the save would check a stale
        // value.
        assertEquals(place, model.place.getValue());
        clickSave(edit);
    }

    /** The input of the last form row of this kind: title (EditFocusBinder), quantity (EditDropdownBinder), place (EditFieldBinder); null if none. */
    public static EditText rowInput(RecyclerView form, Class<?> kind) {
        EditText input = null;
        // Each adapter position is checked. findViewHolderForAdapterPosition returns null for rows
        // not laid out, and isInstance(null) is false, so those rows are skipped. The last match
        // wins.
        for (int i = 0; i < form.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = form.findViewHolderForAdapterPosition(i);
            if (!kind.isInstance(row)) {
                continue;
            }
            if (row instanceof app.inventory.edit.EditFocusBinder) {
                input = ((app.inventory.edit.EditFocusBinder) row).binding.inputEdit;
            } else if (row instanceof app.inventory.edit.EditDropdownBinder) {
                input = ((app.databinding.InventoryEditBinding6) ((app.inventory.edit.EditDropdownBinder) row).binding).nameInput;
            } else {
                input = ((app.databinding.InventoryEditBinding5) ((app.inventory.edit.EditFieldBinder) row).binding).nameInput;
            }
        }
        return input;
    }

    /**
     * This polls up to 200 rounds of 50 ms, about 10 s, then fails if the activity is still not
     * finishing.
     */
    public static void waitForFinish(Activity edit) throws InterruptedException {
        for (int i = 0; i < 200 && !edit.isFinishing(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue("the editor closes after saving", edit.isFinishing());
    }

    /** From the start to the editor of a new stock, as home's "new" tile and its "manual" entry open it. */
    static InventoryEditActivity openNewStockEditor() throws Exception {
        // The login fields and button are found by their label strings, then home is built from
        // the intent the login started.
        Activity login = StartProgram.launch();
        View root = login.getWindow().getDecorView();
        type(root, login.getString(R.string.signup_label_email), "user@example.com");
        type(root, login.getString(R.string.signup_label_password), "secret1");
        click(root, login.getString(R.string.login_action));
        Intent next = nextStarted(login);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        idle();
        return openNewStockEditor(home);
    }

    /** Home's "new" tile and its "manual" entry: the editor of a new stock. */
    public static InventoryEditActivity openNewStockEditor(HomeActivity home) throws Exception {
        RecyclerView list = home.binding.itemList;
        // findItemPosition gives the tile's adapter position. The assertion rejects a negative
        // result, which means no "new" tile.
        int tile = home.findItemPosition("new");
        assertTrue(tile >= 0);
        list.scrollToPosition(tile);
        // The list is measured and laid out at 1080 by 1920 px after scrolling, so the tile's
        // holder exists for the lookup below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(tile);
        assertNotNull(holder);
        // Single-click listeners ignore taps within 600 ms of the clock's start.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        holder.itemView.performClick();
        idle();
        // pickSheetRow chooses the "manual" entry of the action sheet that the tile opened.
        pickSheetRow(home, "manual");
        idle();
        Intent editIntent = nextStarted(home);
        assertEquals(InventoryEditActivity.class.getName(), editIntent.getComponent().getClassName());
        InventoryEditActivity edit = Robolectric.buildActivity(InventoryEditActivity.class, editIntent).setup().get();
        idle();
        return edit;
    }

    /** The save action of the editor's toolbar, tapped. */
    public static void clickSave(Activity activity) {
        // The save action is found by id in the activity's views, and the assertion fails if the
        // toolbar does not show it.
        View save = activity.findViewById(R.id.action_save);
        assertNotNull("the save action", save);
        save.performClick();
        idle();
    }

    /**
     * 8000 px of height lets a long form bind all its rows at once.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
        idle();
    }

    /**
     * Each view gives one line: its class, its id name, its text and hint if it is a TextView, and
     * "(hidden)" if not visible. Children follow, indented two more spaces. For example, an
     * EditText with id name_input, text abc and hint Place gives "EditText #name_input 'abc'
     * hint='Place'".
     */
    static String describeTree(View view, String indent) {
        StringBuilder out = new StringBuilder(indent + view.getClass().getSimpleName()
                + (view.getId() != View.NO_ID ? " #" + safeName(view) : "")
                + (view instanceof TextView ? " '" + ((TextView) view).getText() + "' hint='" + ((TextView) view).getHint() + "'" : "")
                + (view.getVisibility() != View.VISIBLE ? " (hidden)" : "") + "\n");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(describeTree(((ViewGroup) view).getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }

    /**
     * getResourceEntryName throws for ids that are not resource entries, and then the id is given
     * in hex instead, for example 7f0a0012.
     */
    private static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return Integer.toHexString(view.getId());
        }
    }
}
