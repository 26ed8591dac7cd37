/*
 * Drives the stock editor through Robolectric against a local stub server and checks that its
 * place, category and unit rows launch the matching picker activities and that the picks come
 * back. Each test starts the stub server with a paid-plan user and opens a new-stock editor. It
 * finds form rows by their view-holder class, clicks them, builds the picker from the intent the
 * editor started, acts in it through the toolbar and list, then hands the picker's result back to
 * the editor with receiveResult. The static helpers for taps, toolbar adds, navigation and tick
 * reading end with idle() so posted work runs before the next assertion, and each test shuts its
 * own server down in a finally block.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Category;
import com.norvirix.twics.inventorymanager.model.Place;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.category.CategorySettingActivity;
import com.norvirix.twics.inventorymanager.ui.place.PlaceSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import app.category.CategorySettingViewModel;
import app.category.CategoryViewHolder;
import app.databinding.VisibleTextBinding;
import app.place.PlaceViewHolder;
import app.databinding.InventoryEditBinding10;
import app.databinding.InventoryEditBinding5;
import app.databinding.InventoryEditBinding6;
import app.inventory.edit.EditDropdownBinder;
import app.inventory.edit.EditFieldBinder;
import app.inventory.edit.EditFocusBinder;
import app.inventory.edit.PhotoSectionHolder;
import app.device.FieldItem;
import app.dialog.InputDialogFragment;
import app.place.PlaceSettingViewModel;
import stubserver.StubServer;

/**
 * The stock editor's place and category rows, from the program's start: tapping the place row's
 * list button opens the place picker, tapping the category row opens the category picker; each
 * picker's toolbar "add" item opens the input dialog (the new place is uploaded, POST /places.json,
 * stored and listed; the new category stored and listed), a tapped row changes the pick, and the
 * picked place and categories come back into the editor and are saved with the stock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class InventoryEditPickerTest {

    /**
     * The full path: fill in title and quantity, pick a place, pick categories, save, then read
     * the saved stock back from storage by its title.
     */
    @Test
    public void rowsOpenThePickersAndThePicksAreSaved() throws Exception {
        StubServer server = startPaidServer();
        try {
            InventoryEditActivity edit = InventoryEditTest.openNewStockEditor();
            InventoryEditViewModel model = (InventoryEditViewModel) edit.getViewModel();
            RecyclerView form = edit.binding.recyclerView;
            idle();
            EditText title = null;
            EditText quantity = null;
            InventoryEditBinding5 placeRow = null;
            InventoryEditBinding10 categoryRow = null;
            // Walks every adapter position and sorts the holders by class; a later holder of the
            // same class overwrites an earlier one, and the 3000dp tall screen from @Config gives
            // the form room to lay out its rows so their holders can be found.
            for (int i = 0; i < form.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = form.findViewHolderForAdapterPosition(i);
                if (row instanceof EditFocusBinder) {
                    title = ((EditFocusBinder) row).binding.inputEdit;
                } else if (row instanceof EditDropdownBinder) {
                    quantity = ((InventoryEditBinding6) ((EditDropdownBinder) row).binding).nameInput;
                } else if (row instanceof EditFieldBinder) {
                    placeRow = (InventoryEditBinding5) ((EditFieldBinder) row).binding;
                } else if (row instanceof PhotoSectionHolder) {
                    categoryRow = (InventoryEditBinding10) ((PhotoSectionHolder) row).binding;
                }
            }
            assertNotNull("the title row", title);
            assertNotNull("the quantity row", quantity);
            assertNotNull("the place row", placeRow);
            assertNotNull("the category row", categoryRow);
            // Focus goes to each field before its text is set and then back to the title, so the
            // quantity field loses focus before the place row is tapped.
            title.requestFocus();
            title.setText("Hex bolt M6");
            quantity.requestFocus();
            quantity.setText("12");
            title.requestFocus();
            idle();

            // The place row's list button opens the place picker.
            assertTrue(placeRow.buttonRow.performClick());
            idle();
            // nextStarted only reads the intent the editor started; Robolectric does not launch
            // it, so the picker is built by hand from that intent.
            Intent placeIntent = nextStarted(edit);
            assertNotNull("the place picker starts", placeIntent);
            assertEquals(PlaceSettingActivity.class.getName(), placeIntent.getComponent().getClassName());
            PlaceSettingActivity places = Robolectric.buildActivity(PlaceSettingActivity.class, placeIntent).setup().get();
            idle();
            addThroughMenu(places, places.binding.toolbar, "Shelf A-3");
            addThroughMenu(places, places.binding.toolbar, "Shelf B-1");
            // Polls up to 200 times at 50 ms, about ten seconds, until the server holds two places
            // for the user; if that never happens, the size assertion below reports it.
            for (int i = 0; i < 200 && server.placeValues("user@example.com").size() < 2; i++) {
                idle();
                Thread.sleep(50);
            }
            // Each add is its own upload; their order on the server is not asked.
            assertEquals(2, server.placeValues("user@example.com").size());
            assertTrue(server.placeValues("user@example.com").containsAll(Arrays.asList("Shelf A-3", "Shelf B-1")));
            // Local storage is waited for separately from the server, with up to 100 rounds of
            // about 50 ms each until both names appear among the stored place values.
            for (int i = 0; i < 100 && !Arrays.asList(valuesOrEmpty(places)).containsAll(Arrays.asList("Shelf A-3", "Shelf B-1")); i++) {
                idle();
                Thread.sleep(50);
            }
            assertTrue("stored", Arrays.asList(valuesOrEmpty(places)).contains("Shelf A-3"));
            List<String> placeTitles = titles(((PlaceSettingViewModel) places.getViewModel()).placesState.getValue());
            assertTrue("listed", placeTitles.contains("Shelf A-3"));
            // The new place is the checked one; tapping "Shelf A-3" checks it too, and the first
            // checked place is the pick.
            tapRow(places.binding.recyclerView, placeTitles.indexOf("Shelf A-3"));
            clickNavigation(places.binding.toolbar);
            assertTrue(places.isFinishing());
            // The picker's result code and intent are handed to the editor as its activity result;
            // without this step the editor's place is never updated.
            Shadows.shadowOf(edit).receiveResult(placeIntent, Shadows.shadowOf(places).getResultCode(),
                    Shadows.shadowOf(places).getResultIntent());
            idle();
            assertEquals("Shelf A-3", model.place.getValue());
            assertEquals("Shelf A-3", placeRow.nameInput.getText().toString());

            // The category row opens the category picker.
            assertTrue(categoryRow.contentLayout.performClick());
            idle();
            Intent categoryIntent = nextStarted(edit);
            assertNotNull("the category picker starts", categoryIntent);
            assertEquals(CategorySettingActivity.class.getName(), categoryIntent.getComponent().getClassName());
            CategorySettingActivity categories = Robolectric.buildActivity(CategorySettingActivity.class, categoryIntent).setup().get();
            idle();
            Toolbar categoryBar = (Toolbar) categories.findViewById(R.id.toolbar);
            // Categories are added through the same toolbar item id as places, by way of the
            // three-argument overload.
            addThroughMenu(categories, categoryBar, "Fasteners");
            addThroughMenu(categories, categoryBar, "Hinges");
            // Unlike places, categories are checked right after the adds, with no polling.
            assertTrue("stored", Category.getAllName(categories).containsAll(Arrays.asList("Fasteners", "Hinges")));
            List<String> categoryTitles = titles(((CategorySettingViewModel) categories.getViewModel()).categories.getValue());
            assertTrue("listed", categoryTitles.containsAll(Arrays.asList("Fasteners", "Hinges")));
            // New categories start checked; tapping "Hinges" unchecks it.
            tapRow((RecyclerView) categories.findViewById(R.id.recycler_view), categoryTitles.indexOf("Hinges"));
            clickNavigation(categoryBar);
            assertTrue(categories.isFinishing());
            Shadows.shadowOf(edit).receiveResult(categoryIntent, Shadows.shadowOf(categories).getResultCode(),
                    Shadows.shadowOf(categories).getResultIntent());
            idle();
            // With Hinges unticked, Fasteners is the only checked category, so both the model's
            // label and the row's status text read "Fasteners".
            assertEquals("Fasteners", model.getCategoryLabel().getValue());
            assertEquals("Fasteners", categoryRow.statusText.getText().toString());

            // Saved with the stock.
            InventoryEditPhotoTest.saveAndAwaitClose(edit);
            assertTrue("the editor closes after saving", edit.isFinishing());
            // The stock is looked up by the title typed above, and exactly one stock must match
            // it.
            List<Stock> saved = Stock.findMultiByTitle(edit, "Hex bolt M6");
            assertEquals(1, saved.size());
            assertEquals("Shelf A-3", saved.get(0).getPlace());
            // The category is a list, and the saved stock carries only the one ticked name.
            assertEquals(Arrays.asList("Fasteners"), saved.get(0).getCategory());
        } finally {
            server.shutdown();
        }
    }

    /** The quantity row's unit tap opens the unit picker. */
    @Test
    public void unitTapOpensTheUnitPicker() throws Exception {
        // Only checks that the unit picker is launched; the picker itself is never built.
        StubServer server = startPaidServer();
        try {
            InventoryEditActivity edit = InventoryEditTest.openNewStockEditor();
            RecyclerView form = edit.binding.recyclerView;
            InventoryEditBinding6 quantityRow = null;
            // Keeps the last EditDropdownBinder found, which is treated as the quantity row, as in
            // the full test.
            for (int i = 0; i < form.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = form.findViewHolderForAdapterPosition(i);
                if (row instanceof EditDropdownBinder) {
                    quantityRow = (InventoryEditBinding6) ((EditDropdownBinder) row).binding;
                }
            }
            assertNotNull("the quantity row", quantityRow);
            assertTrue(quantityRow.containerLayout.performClick());
            idle();
            Intent unitIntent = nextStarted(edit);
            assertNotNull("the unit picker starts", unitIntent);
            assertEquals(com.norvirix.twics.inventorymanager.ui.unit.UnitSettingActivity.class.getName(), unitIntent.getComponent().getClassName());
        } finally {
            server.shutdown();
        }
    }

    /** In the place picker the tick follows a tap: the place just added comes ticked, a tap unticks it, another ticks it, back returns it. */
    @Test
    public void placeTickFollowsTheTap() throws Exception {
        StubServer server = startPaidServer();
        try {
            InventoryEditActivity edit = InventoryEditTest.openNewStockEditor();
            idle();
            // formRow returns the first holder of that class in adapter order, which is used here
            // as the place row.
            InventoryEditBinding5 placeRow = (InventoryEditBinding5) ((EditFieldBinder) formRow(edit, EditFieldBinder.class)).binding;
            assertTrue(placeRow.buttonRow.performClick());
            idle();
            Intent placeIntent = nextStarted(edit);
            PlaceSettingActivity places = Robolectric.buildActivity(PlaceSettingActivity.class, placeIntent).setup().get();
            idle();
            // The place ends ticked after the second tap, so it is the value the editor's row must
            // show once the result comes back.
            addTickTapTwiceAndGoBack(places, places.binding.toolbar, places.binding.recyclerView, "Shelf A-3");
            Shadows.shadowOf(edit).receiveResult(placeIntent, Shadows.shadowOf(places).getResultCode(),
                    Shadows.shadowOf(places).getResultIntent());
            idle();
            assertEquals("Shelf A-3", placeRow.nameInput.getText().toString());
        } finally {
            server.shutdown();
        }
    }

    /** In the category picker opened from the editor the tick follows a tap, and the ticked category comes back. */
    @Test
    public void categoryTickFollowsTheTap() throws Exception {
        StubServer server = startPaidServer();
        try {
            InventoryEditActivity edit = InventoryEditTest.openNewStockEditor();
            idle();
            InventoryEditBinding10 categoryRow = (InventoryEditBinding10) ((PhotoSectionHolder) formRow(edit, PhotoSectionHolder.class)).binding;
            assertTrue(categoryRow.contentLayout.performClick());
            idle();
            Intent categoryIntent = nextStarted(edit);
            CategorySettingActivity categories = Robolectric.buildActivity(CategorySettingActivity.class, categoryIntent).setup().get();
            idle();
            Toolbar categoryBar = (Toolbar) categories.findViewById(R.id.toolbar);
            RecyclerView list = (RecyclerView) categories.findViewById(R.id.recycler_view);
            // The same add, untick, retick sequence is run in the category picker, where the list
            // and toolbar are found by id.
            addTickTapTwiceAndGoBack(categories, categoryBar, list, "Fasteners");
            Shadows.shadowOf(edit).receiveResult(categoryIntent, Shadows.shadowOf(categories).getResultCode(),
                    Shadows.shadowOf(categories).getResultIntent());
            idle();
            assertEquals("Fasteners", categoryRow.statusText.getText().toString());
        } finally {
            server.shutdown();
        }
    }

    /** The replacement server with the user on a paid plan, started. */
    static StubServer startPaidServer() throws Exception {
        // Package-private so other editor tests can start the same server; the user and the
        // "standard" plan are set before the app is pointed at the server.
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "standard");
        server.startAndPointApp();
        return server;
    }

    /**
     * In a picker: adds the name through the toolbar (it comes in ticked), taps its row twice (the tick
     * goes, then comes back) and leaves with the toolbar's back arrow.
     */
    private static void addTickTapTwiceAndGoBack(AppCompatActivity picker, Toolbar bar, RecyclerView list, String name) {
        // Reads and taps row 0 only, so it relies on the added name being the first listed row.
        addThroughMenu(picker, bar, name);
        assertTrue("comes in ticked", ticked(list, 0));
        tapRow(list, 0);
        assertFalse("the tap unticks it", ticked(list, 0));
        tapRow(list, 0);
        assertTrue("the next tap ticks it", ticked(list, 0));
        clickNavigation(bar);
    }

    /** The editor form's row of that holder kind. */
    static RecyclerView.ViewHolder formRow(InventoryEditActivity edit, Class<?> kind) {
        RecyclerView form = edit.binding.recyclerView;
        // Returns the first match in adapter order; a position with no holder gives null, which
        // isInstance rejects, so that position is skipped.
        for (int i = 0; i < form.getAdapter().getItemCount(); i++) {
            if (kind.isInstance(form.findViewHolderForAdapterPosition(i))) {
                return form.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError("no " + kind.getSimpleName() + " row");
    }

    /** Whether the picker's row at position shows its tick, as drawn now. */
    static boolean ticked(RecyclerView list, int position) {
        // The list is laid out first so the holder reflects the data as it stands after the latest
        // taps.
        InventoryEditTest.layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("the row is shown", holder);
        // Place and category holders both expose a VisibleTextBinding; any other holder kind fails
        // the cast to CategoryViewHolder.
        VisibleTextBinding row = holder instanceof PlaceViewHolder ? ((PlaceViewHolder) holder).binding : ((CategoryViewHolder) holder).binding;
        // The tick is the imageView, and only VISIBLE counts as ticked; both INVISIBLE and GONE
        // read as unticked.
        return row.imageView.getVisibility() == View.VISIBLE;
    }

    /** A tap (finger down and up) on the list's row at position, as the pickers' row listener reads it. */
    public static void tapRow(RecyclerView list, int position) {
        // indexOf gives -1 for a missing title, so a missing row fails here with a clear message
        // rather than as a null holder.
        assertTrue("the row is listed", position >= 0);
        InventoryEditTest.layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("the row is shown", holder);
        View row = holder.itemView;
        // Aims at the row's centre in the list's coordinates. For example, a row at left 0 that is
        // 411 px wide, with top 100 and height 60, gives x 205.5 and y 130.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up land at the same point 50 ms apart with no move, so the list's touch
        // handling sees a single tap rather than a scroll.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // The events go to the list rather than the row, so they pass through the RecyclerView's
        // own touch dispatch, where the row listener reads them.
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        // Obtained events come from a shared pool and are returned to it once dispatched.
        down.recycle();
        up.recycle();
        idle();
    }

    /** The toolbar's navigation (up) button, tapped. */
    public static void clickNavigation(Toolbar toolbar) {
        View nav = null;
        // The navigation button is the ImageButton whose drawable is the very same object as the
        // toolbar's navigation icon; if several children match, the last one wins.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                nav = child;
            }
        }
        assertNotNull("the toolbar's navigation button", nav);
        nav.performClick();
        idle();
    }

    /**
     * Place.getAllValues can return null; Arrays.asList on a null array would throw, so null
     * becomes an empty array and the poll keeps waiting.
     */
    private static String[] valuesOrEmpty(PlaceSettingActivity activity) {
        String[] values = Place.getAllValues(activity);
        return values != null ? values : new String[0];
    }

    /**
     * Takes an untyped state value, which must be a List of FieldItem, otherwise the casts throw
     * ClassCastException.
     */
    private static List<String> titles(Object items) {
        List<String> out = new java.util.ArrayList<>();
        for (Object item : (List<?>) items) {
            out.add(((FieldItem) item).title);
        }
        return out;
    }

    /** Taps the toolbar's "add" item, types the name into the input dialog and confirms it. */
    static void addThroughMenu(AppCompatActivity activity, Toolbar toolbar, String name) {
        // The place and category pickers both go through the item R.id.action_category_setting.
        addThroughMenu(activity, toolbar, R.id.action_category_setting, name);
    }

    /** The same through the toolbar item of that id (the unit picker's is R.id.add). */
    static void addThroughMenu(AppCompatActivity activity, Toolbar toolbar, int addItem, String name) {
        assertNotNull("the add item", toolbar.getMenu().findItem(addItem));
        // performIdentifierAction returns false when nothing handles the item, which fails the
        // assertion.
        assertTrue(toolbar.getMenu().performIdentifierAction(addItem, 0));
        idle();
        InputDialogFragment dialog = null;
        // The last InputDialogFragment in the fragment manager is taken as the dialog just opened.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InputDialogFragment) dialog = (InputDialogFragment) f;
        }
        assertNotNull("the input dialog", dialog);
        dialog.getInputField().setText(name);
        // The confirm button is looked up inside the dialog's own view, not the activity's, and
        // idle() then lets the added name reach the list.
        dialog.getDialog().findViewById(R.id.dialog_positive_button).performClick();
        idle();
    }
}
