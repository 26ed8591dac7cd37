/*
 * Checks that turning off the Place field in the list's display settings removes a stock's place
 * from the list rows. The test opens the list with one stock, writes a place to it on the device
 * and refreshes, so the row shows the place first. It then walks from the toolbar's setting action
 * to the settings screen and on to the display fields screen, and flips the Place switch. It backs
 * out, handing a cancelled result to each parent, and polls until the place leaves the rows.
 * shownTexts and find walk view trees depth-first.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.list;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.tapOnScreen;
import static com.norvirix.twics.inventorymanager.StartProgram.tapText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.display_fields_of_stock_on_show.InventoryListSettingDisplayItemsOnShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Stock list > Settings > Fields shown in the stock list > Place off: the rows show no place (nor its own Place line). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ListPlaceFieldTest {

    @Test
    public void placeOffLeavesNoPlaceOnTheRows() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1", "Taro", "Acme");
        server.setPlanForTest("user@example.com", "full_31_d");
        server.startAndPointApp();
        try {
            InventoryListActivity list = InventoryListTest.openList(new String[][]{{"Hex bolt M6", "12"}});
            RecyclerView rows = list.binding.includeList.recyclerView;
            InventoryListTest.waitForRows(rows, 1);
            // The adapter's data is a Cursor over the listed rows; its common_id column identifies
            // the stock so it can be loaded as a Stock.
            android.database.Cursor cursor = (android.database.Cursor) ((adapter.BaseListAdapter) list.getAdapter()).data;
            cursor.moveToFirst();
            Stock stock = Stock.getByCommonId(list, cursor.getString(cursor.getColumnIndexOrThrow("common_id")));
            // The place is saved on the device only. The refresh that follows makes the row show
            // it, so its later absence can only come from the setting.
            stock.setPlace("Shelf A-3");
            stock.save(list);
            list.refreshSearchResults();
            InventoryListTest.waitForRows(rows, 1);
            assertTrue(shownTexts(rows).toString(), shownTexts(rows).toString().contains("Shelf A-3"));

            // performIdentifierAction returns true only when the menu item was handled.
            assertTrue(list.binding.toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0));
            Intent toSettings = nextStarted(list);
            InventorySettingActivity settings = Robolectric.buildActivity(InventorySettingActivity.class, toSettings).setup().get();
            idle();
            tapText(settings.getWindow().getDecorView(), "Fields shown in the stock list");
            // No activity is launched by Robolectric here; each next screen is built from the
            // intent that nextStarted captures.
            Intent toFields = nextStarted(settings);
            InventoryListSettingDisplayItemsOnShowActivity fields = Robolectric.buildActivity(InventoryListSettingDisplayItemsOnShowActivity.class, toFields).setup().get();
            idle();
            // The Place row's switch, beside its word.
            View place = find(fields.getWindow().getDecorView(), "Place");
            // Takes the second child of the word's parent as the switch, and taps it on screen
            // through touch handling.
            tapOnScreen(((ViewGroup) place.getParent()).getChildAt(1));
            fields.getOnBackPressedDispatcher().onBackPressed();
            idle();
            // Results are handed to each parent by hand, since Robolectric does not return them.
            // Both are RESULT_CANCELED with no data.
            Shadows.shadowOf(settings).receiveResult(toFields, Activity.RESULT_CANCELED, null);
            settings.finish();
            Shadows.shadowOf(list).receiveResult(toSettings, Activity.RESULT_CANCELED, null);
            // Polls up to 100 rounds of looper idling plus a 50 ms sleep, about five seconds of
            // wall time. It leaves early once the place text is gone.
            for (int i = 0; i < 100 && shownTexts(rows).toString().contains("Shelf A-3"); i++) {
                idle();
                Thread.sleep(50);
            }
            // Confirms the row is still listed, so the place's absence below is not because the
            // list emptied.
            assertTrue(shownTexts(rows).toString(), shownTexts(rows).contains("Hex bolt M6"));
            assertFalse("no place on the row: " + shownTexts(rows), shownTexts(rows).toString().contains("Shelf A-3"));
        } finally {
            server.shutdown();
        }
    }

    /** The texts a person sees on the rows (views shown, their holders included). */
    static java.util.List<String> shownTexts(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        // A view that is not VISIBLE (INVISIBLE or GONE) is skipped with its whole subtree. Each
        // child's visibility is checked again on recursion.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            // Children are walked in order, so texts come out depth-first in tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Returns the first shown TextView, depth-first, whose text equals the given string exactly,
     * or null. isShown needs the view and all its ancestors to be visible. contentEquals compares
     * against any CharSequence, so styled text matches too.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
