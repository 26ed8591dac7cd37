package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Category;
import com.norvirix.twics.inventorymanager.model.Place;
import com.norvirix.twics.inventorymanager.ui.category.CategorySettingActivity;
import com.norvirix.twics.inventorymanager.ui.place.PlaceSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import app.category.CategorySettingViewModel;
import app.device.FieldItem;
import app.dialog.InputDialogFragment;
import app.place.PlaceSettingViewModel;
import stubserver.StubServer;

/**
 * The stock editor's place and category pickers, from the program's start: each picker's toolbar
 * "add" item opens the input dialog; the new place is uploaded (POST /places.json), stored and
 * listed, the new category stored and listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class InventoryEditPickerTest {

    @Test
    public void pickersAddAPlaceAndACategory() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "standard");
        server.startAndPointApp();
        try {
            InventoryEditActivity edit = InventoryEditTest.openNewStockEditor();
            InventoryEditViewModel model = (InventoryEditViewModel) edit.getViewModel();

            // The editor's place request (observer kind 25) opens the place picker.
            model.getPhotoRequest().setValue(true);
            idle();
            Intent placeIntent = nextStarted(edit);
            assertEquals(PlaceSettingActivity.class.getName(), placeIntent.getComponent().getClassName());
            PlaceSettingActivity places = Robolectric.buildActivity(PlaceSettingActivity.class, placeIntent).setup().get();
            idle();
            addThroughMenu(places, places.binding.toolbar, "Shelf A-3");
            for (int i = 0; i < 200 && !server.placeValues("user@example.com").contains("Shelf A-3"); i++) {
                idle();
                Thread.sleep(50);
            }
            assertEquals(Arrays.asList("Shelf A-3"), server.placeValues("user@example.com"));
            for (int i = 0; i < 100 && !Arrays.asList(valuesOrEmpty(places)).contains("Shelf A-3"); i++) {
                idle();
                Thread.sleep(50);
            }
            assertTrue("stored", Arrays.asList(valuesOrEmpty(places)).contains("Shelf A-3"));
            assertTrue("listed", titles(((PlaceSettingViewModel) places.getViewModel()).placesState.getValue()).contains("Shelf A-3"));

            // The editor's category request (observer kind 1) opens the category picker.
            model.getGalleryRequest().setValue(true);
            idle();
            Intent categoryIntent = nextStarted(edit);
            assertEquals(CategorySettingActivity.class.getName(), categoryIntent.getComponent().getClassName());
            CategorySettingActivity categories = Robolectric.buildActivity(CategorySettingActivity.class, categoryIntent).setup().get();
            idle();
            addThroughMenu(categories, (Toolbar) categories.findViewById(R.id.toolbar), "Fasteners");
            assertTrue("stored", Category.getAllName(categories).contains("Fasteners"));
            assertTrue("listed", titles(((CategorySettingViewModel) categories.getViewModel()).categories.getValue()).contains("Fasteners"));
        } finally {
            server.shutdown();
        }
    }

    private static String[] valuesOrEmpty(PlaceSettingActivity activity) {
        String[] values = Place.getAllValues(activity);
        return values != null ? values : new String[0];
    }

    private static List<String> titles(Object items) {
        List<String> out = new java.util.ArrayList<>();
        for (Object item : (List<?>) items) {
            out.add(((FieldItem) item).title);
        }
        return out;
    }

    /** Taps the toolbar's "add" item, types the name into the input dialog and confirms it. */
    private static void addThroughMenu(AppCompatActivity activity, Toolbar toolbar, String name) {
        assertNotNull("the add item", toolbar.getMenu().findItem(R.id.action_category_setting));
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_category_setting, 0));
        idle();
        InputDialogFragment dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InputDialogFragment) dialog = (InputDialogFragment) f;
        }
        assertNotNull("the input dialog", dialog);
        dialog.getInputField().setText(name);
        dialog.getDialog().findViewById(R.id.dialog_positive_button).performClick();
        idle();
    }
}
