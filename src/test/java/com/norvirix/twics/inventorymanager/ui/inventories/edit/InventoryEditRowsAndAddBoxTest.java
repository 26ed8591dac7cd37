/*
 * Robolectric tests that drive the stock editor the way a user would. Each test starts a paid stub
 * server, logs in, opens a new-stock editor from home, and shuts the server down in finally. The
 * place, category and unit pickers are built by hand from the intent the editor last started and
 * driven through their toolbar menus. A picker's result is handed back to the editor with
 * receiveResult, and the saved values are then read from the local Stock, Place and Unit stores.
 * tapLabel sends real down and up touch events through the form list, so the rows' own touch
 * handling is exercised, not just their click listeners.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Place;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.category.CategorySettingActivity;
import com.norvirix.twics.inventorymanager.ui.place.PlaceSettingActivity;
import com.norvirix.twics.inventorymanager.ui.unit.UnitSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import app.databinding.InventoryEditBinding10;
import app.databinding.InventoryEditBinding5;
import app.databinding.InventoryEditBinding6;
import app.databinding.InventoryEditBinding7;
import app.device.FieldItem;
import app.dialog.InputDialogFragment;
import app.inventory.edit.EditDropdownBinder;
import app.inventory.edit.EditFieldBinder;
import app.inventory.edit.EditSwitchBinder;
import app.inventory.edit.PhotoSectionHolder;
import app.settings.SettingViewModel;
import stubserver.StubServer;

/**
 * The stock editor's category and place rows take a finger's tap, its State field keeps the state,
 * the add box reads the field it shows, and the unit picker adds to a short list; each from the
 * program's start (a new stock from home's "new" tile).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class InventoryEditRowsAndAddBoxTest {

    /** A tap at the category row and at the place row's label opens each picker; the picks are saved. */
    @Test
    public void categoryAndPlaceRowsTakeATap() throws Exception {
        // The server must run before the editor opens, because openNewStockEditor logs in against
        // it. The finally block stops it even when an assertion fails.
        StubServer server = InventoryEditPickerTest.startPaidServer();
        try {
            InventoryEditActivity edit = InventoryEditTest.openNewStockEditor();
            RecyclerView form = edit.binding.recyclerView;
            // Title and quantity are filled first because saving is refused without a quantity, as
            // InventoryEditTest checks.
            fillTitleAndQuantity(edit, "Hex bolt M6", "12");
            // The place row is found by its holder class, EditFieldBinder. Its binding is cast to
            // the layout that carries buttonRow.
            InventoryEditBinding5 placeRow = (InventoryEditBinding5) ((EditFieldBinder) InventoryEditPickerTest.formRow(edit, EditFieldBinder.class)).binding;
            // tapLabel hits the centre of buttonRow's first child, using coordinates relative to
            // the form list.
            tapLabel(form, placeRow.buttonRow);
            // A null here means the tap started no activity.
            Intent placeIntent = nextStarted(edit);
            assertNotNull("a tap at the place row opens the place picker", placeIntent);
            assertEquals(PlaceSettingActivity.class.getName(), placeIntent.getComponent().getClassName());
            // The picker is built from the editor's own intent so it gets the same extras. setup()
            // takes it through create, start and resume.
            PlaceSettingActivity places = Robolectric.buildActivity(PlaceSettingActivity.class, placeIntent).setup().get();
            idle();
            InventoryEditPickerTest.addThroughMenu(places, places.binding.toolbar, "Shelf A-3");
            // Adding a place is asynchronous, so this polls up to 200 rounds of 50 ms (about 10 s)
            // until the store lists it. valuesOrEmpty turns a null store result into an empty
            // array.
            for (int i = 0; i < 200 && !Arrays.asList(valuesOrEmpty(places)).contains("Shelf A-3"); i++) {
                idle();
                Thread.sleep(50);
            }
            // Navigating up closes the picker and sets the result code and intent read on the next
            // line.
            InventoryEditPickerTest.clickNavigation(places.binding.toolbar);
            // Activities built separately in Robolectric don't pass results to each other.
            // receiveResult gives the picker's result to the editor under the intent that started
            // it, as if the picker had returned.
            Shadows.shadowOf(edit).receiveResult(placeIntent, Shadows.shadowOf(places).getResultCode(),
                    Shadows.shadowOf(places).getResultIntent());
            idle();

            // The category row is the form's PhotoSectionHolder. Its contentLayout is tapped the
            // same way as the place row.
            InventoryEditBinding10 categoryRow = (InventoryEditBinding10) ((PhotoSectionHolder) InventoryEditPickerTest.formRow(edit, PhotoSectionHolder.class)).binding;
            tapLabel(form, categoryRow.contentLayout);
            Intent categoryIntent = nextStarted(edit);
            assertNotNull("a tap at the category row opens the category picker", categoryIntent);
            assertEquals(CategorySettingActivity.class.getName(), categoryIntent.getComponent().getClassName());
            CategorySettingActivity categories = Robolectric.buildActivity(CategorySettingActivity.class, categoryIntent).setup().get();
            idle();
            // This toolbar is found by id, not through a binding field as in the place picker.
            androidx.appcompat.widget.Toolbar categoryBar = (androidx.appcompat.widget.Toolbar) categories.findViewById(R.id.toolbar);
            InventoryEditPickerTest.addThroughMenu(categories, categoryBar, "Fasteners");
            InventoryEditPickerTest.clickNavigation(categoryBar);
            Shadows.shadowOf(edit).receiveResult(categoryIntent, Shadows.shadowOf(categories).getResultCode(),
                    Shadows.shadowOf(categories).getResultIntent());
            idle();

            InventoryEditPhotoTest.saveAndAwaitClose(edit);
            // The size check of one also catches a stock saved twice under the same title.
            List<Stock> saved = Stock.findMultiByTitle(edit, "Hex bolt M6");
            assertEquals(1, saved.size());
            assertEquals("Shelf A-3", saved.get(0).getPlace());
            // The category is stored as a list, so one pick gives a one-element list.
            assertEquals(Arrays.asList("Fasteners"), saved.get(0).getCategory());
        } finally {
            server.shutdown();
        }
    }

    /** The state typed into the State field is saved as the stock's state. */
    @Test
    public void typedStateIsSavedAsTheState() throws Exception {
        StubServer server = InventoryEditPickerTest.startPaidServer();
        try {
            InventoryEditActivity edit = InventoryEditTest.openNewStockEditor();
            // The State row is the EditSwitchBinder holder. The field gets focus before its text
            // is set, as a user's tap would give it.
            InventoryEditBinding7 stateRow = (InventoryEditBinding7) ((EditSwitchBinder) InventoryEditPickerTest.formRow(edit, EditSwitchBinder.class)).binding;
            stateRow.inputEdit.requestFocus();
            stateRow.inputEdit.setText("used, tested");
            // fillTitleAndQuantity ends with focus on the title, so the state field has been left
            // before saving.
            fillTitleAndQuantity(edit, "Hex bolt M6", "12");
            InventoryEditPhotoTest.saveAndAwaitClose(edit);
            List<Stock> saved = Stock.findMultiByTitle(edit, "Hex bolt M6");
            assertEquals(1, saved.size());
            // The comma survives, so the state is saved as one string and not split.
            assertEquals("used, tested", saved.get(0).getState());
        } finally {
            server.shutdown();
        }
    }

    /** The place picker's add box shows one field, with its hint; the name typed there is the place added. */
    @Test
    public void addBoxReadsTheFieldItShows() throws Exception {
        StubServer server = InventoryEditPickerTest.startPaidServer();
        try {
            InventoryEditActivity edit = InventoryEditTest.openNewStockEditor();
            InventoryEditBinding5 placeRow = (InventoryEditBinding5) ((EditFieldBinder) InventoryEditPickerTest.formRow(edit, EditFieldBinder.class)).binding;
            // Here the row is clicked with performClick. The touch path to it is covered by
            // categoryAndPlaceRowsTakeATap. performClick returns true only if a click listener
            // ran.
            assertTrue(placeRow.buttonRow.performClick());
            idle();
            PlaceSettingActivity places = Robolectric.buildActivity(PlaceSettingActivity.class, nextStarted(edit)).setup().get();
            idle();
            // The place picker's menu item R.id.action_category_setting opens the add box.
            // performIdentifierAction returns false if no item handled the id.
            assertTrue(places.binding.toolbar.getMenu().performIdentifierAction(R.id.action_category_setting, 0));
            idle();
            InputDialogFragment dialog = null;
            // The last InputDialogFragment among the picker's fragments is kept. The loop leaves
            // null if there is none.
            for (Fragment f : places.getSupportFragmentManager().getFragments()) {
                if (f instanceof InputDialogFragment) dialog = (InputDialogFragment) f;
            }
            assertNotNull("the add box", dialog);
            // The dialog window's decor view is the root that is searched for fields and for the
            // positive button.
            View box = dialog.getDialog().getWindow().getDecorView();
            List<EditText> shown = new java.util.ArrayList<>();
            // Only EditTexts whose isShown() is true are collected, so fields in the layout that
            // are hidden don't count toward the one.
            shownFields(box, shown);
            assertEquals("one field shows", 1, shown.size());
            assertTrue("the field has its hint", !TextUtils.isEmpty(shown.get(0).getHint()));
            shown.get(0).setText("Shelf A-3");
            // The positive button must read the shown field. If it read another one, "Shelf A-3"
            // would never reach the store.
            box.findViewById(R.id.dialog_positive_button).performClick();
            idle();
            // This polls up to 100 rounds of 50 ms, about 5 s, before the final assertion decides.
            for (int i = 0; i < 100 && !Arrays.asList(valuesOrEmpty(places)).contains("Shelf A-3"); i++) {
                idle();
                Thread.sleep(50);
            }
            assertTrue("the typed place is stored", Arrays.asList(valuesOrEmpty(places)).contains("Shelf A-3"));
        } finally {
            server.shutdown();
        }
    }

    /** The unit picker's Add works with no unit stored, and again with exactly one. */
    @Test
    public void unitPickerAddsToAShortList() throws Exception {
        StubServer server = InventoryEditPickerTest.startPaidServer();
        try {
            InventoryEditActivity edit = InventoryEditTest.openNewStockEditor();
            InventoryEditBinding6 quantityRow = (InventoryEditBinding6) ((EditDropdownBinder) InventoryEditPickerTest.formRow(edit, EditDropdownBinder.class)).binding;
            UnitSettingActivity units = null;
            // The first round adds "box" with no unit stored. The second adds "case" with exactly
            // one stored, covering both short-list cases.
            for (String name : new String[] {"box", "case"}) {
                // A click on the quantity row's containerLayout opens the unit picker, and each
                // round builds the picker from the intent it started.
                assertTrue(quantityRow.containerLayout.performClick());
                idle();
                units = Robolectric.buildActivity(UnitSettingActivity.class, nextStarted(edit)).setup().get();
                idle();
                // This overload of addThroughMenu is given the menu item id R.id.add explicitly.
                InventoryEditPickerTest.addThroughMenu(units, units.binding.toolbar, R.id.add, name);
                // Only the first picker is closed. The second stays open so its view model's list
                // can be read below, and units then refers to it.
                if (name.equals("box")) {
                    InventoryEditPickerTest.clickNavigation(units.binding.toolbar);
                }
            }
            List<String> listed = new java.util.ArrayList<>();
            // items holds the listed rows as FieldItem objects, and their titles are compared with
            // the added names.
            for (Object item : (List<?>) ((SettingViewModel) units.getViewModel()).items.getValue()) {
                listed.add(((FieldItem) item).title);
            }
            assertTrue("listed: " + listed, listed.containsAll(Arrays.asList("box", "case")));
            // Both names must be in the list shown and in the Unit store.
            assertTrue("stored", com.norvirix.twics.inventorymanager.model.Unit.getAllName(units).containsAll(Arrays.asList("box", "case")));
        } finally {
            server.shutdown();
        }
    }

    /**
     * A finger's tap (down and up) at the middle of target's first view (the row's label), sent to
     * the list that holds it.
     */
    private static void tapLabel(RecyclerView list, View target) {
        // Laying the list out at 1080 by 8000 px gives every row a size and position, so the tap
        // point can be computed.
        InventoryEditTest.layOut(list);
        // Clicks within 500 ms of the last are dropped.
        SystemClock.sleep(600);
        // The target's first child is used when the target is a ViewGroup with children, otherwise
        // the target itself.
        View label = target instanceof ViewGroup && ((ViewGroup) target).getChildCount() > 0 ? ((ViewGroup) target).getChildAt(0) : target;
        float x = label.getWidth() / 2f;
        float y = label.getHeight() / 2f;
        // Each view's left and top offset within its parent is added, up to the list, giving list
        // coordinates. For example, a 200 by 40 label at left 16 and top 0, in a row whose top is
        // 300, gives x = 100 + 16 = 116 and y = 20 + 300 = 320.
        for (View v = label; v != list; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long now = SystemClock.uptimeMillis();
        // Down and up come 50 ms apart at the same point, so the pair reads as a tap rather than a
        // long press.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        // recycle() returns the events to MotionEvent's pool once they have been dispatched.
        down.recycle();
        up.recycle();
        idle();
    }

    /**
     * The title is the EditFocusBinder row and the quantity is the EditDropdownBinder row, both
     * found through InventoryEditTest.rowInput.
     */
    private static void fillTitleAndQuantity(InventoryEditActivity edit, String title, String quantity) {
        RecyclerView form = edit.binding.recyclerView;
        EditText titleInput = InventoryEditTest.rowInput(form, app.inventory.edit.EditFocusBinder.class);
        EditText quantityInput = InventoryEditTest.rowInput(form, EditDropdownBinder.class);
        titleInput.requestFocus();
        titleInput.setText(title);
        quantityInput.requestFocus();
        quantityInput.setText(quantity);
        // Focus returns to the title, so the quantity field has been focused and then left, as
        // when a user moves on.
        titleInput.requestFocus();
        idle();
    }

    /** The edit fields under view that are shown. */
    private static void shownFields(View view, List<EditText> out) {
        // The tree is searched depth first, so fields are added in layout order.
        if (view instanceof EditText && view.isShown()) {
            out.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownFields(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * A null from Place.getAllValues becomes an empty array, so the callers' contains checks and
     * polling loops don't throw.
     */
    private static String[] valuesOrEmpty(PlaceSettingActivity activity) {
        String[] values = Place.getAllValues(activity);
        return values != null ? values : new String[0];
    }
}
