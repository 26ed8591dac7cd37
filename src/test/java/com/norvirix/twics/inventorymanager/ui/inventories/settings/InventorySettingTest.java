/*
 * Drives the stock list's settings screens from login onward, against a stub server under
 * Robolectric. Each test opens the stock list and follows the toolbar's settings item to the
 * settings screen. It then opens one of that screen's rows and changes a switch or field there.
 * The test hands cancelled results back down the chain of screens and checks that the list, or the
 * settings row, now reflects the change. Static helpers lay out a RecyclerView, read texts from
 * its rows, click the first view that has a listener, and run a keyword search the way the
 * keyboard's search key does.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.settings;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.EditText;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListTest;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.searched_fields_on_stock.SearchedFieldsOnStockListActivity;

import app.databinding.InventorySettingsBinding;
import app.device.FieldItem;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.display_fields_of_stock_on_show.InventoryListSettingDisplayItemsOnShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * List settings from the program's start: the stock list's toolbar opens its settings, the
 * "fields the text search looks in" row opens the searched-fields switches; with the title
 * switched off, a word that only a title holds finds nothing any more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class InventorySettingTest {

    /**
     * The title switch among the searched fields decides whether a keyword found only in a title
     * still matches: "bolt" gives 1 of 2 rows with the switch on and 0 with it off.
     */
    @Test
    public void searchedFieldsDecideWhatTextSearchFinds() throws Exception {
        // The server is shut down in the finally block, so a failed assertion does not leave it
        // running for the next test.
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            // Only the first stock's title holds "bolt", so the row count goes 2, then 1 with the
            // switch on, then 0 with it off.
            InventoryListActivity list = InventoryListTest.openList(new String[][]{{"Hex bolt M6", "12"}, {"Flat washer", "40"}});
            RecyclerView rows = list.binding.includeList.recyclerView;
            // Waits for the first load before searching, so the count checked next comes from the
            // search and not from that load.
            InventoryListTest.waitForRows(rows, 2);
            search(list, "bolt");
            InventoryListTest.waitForRows(rows, 1);
            assertEquals("the title is searched", 1, rows.getAdapter().getItemCount());

            // The toolbar's settings item, then the searched-fields row.
            assertTrue(list.binding.toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0));
            // nextStarted hands back the intent the list started; Robolectric does not launch it,
            // so the next line builds the settings activity from it.
            Intent toSettings = nextStarted(list);
            assertEquals(InventorySettingActivity.class.getName(), toSettings.getComponent().getClassName());
            InventorySettingActivity settings = Robolectric.buildActivity(InventorySettingActivity.class, toSettings).setup().get();
            // Runs the tasks posted to the main looper so the new screen has finished binding
            // before its rows are clicked.
            idle();
            ((InventorySettingsBinding) settings.binding).sectionOne.performClick();
            idle();
            Intent toFields = nextStarted(settings);
            assertNotNull("the searched-fields screen", toFields);
            assertEquals(SearchedFieldsOnStockListActivity.class.getName(), toFields.getComponent().getClassName());
            SearchedFieldsOnStockListActivity fields = Robolectric.buildActivity(SearchedFieldsOnStockListActivity.class, toFields).setup().get();
            idle();
            // Looks up the switches' fragment by the tag the screen adds it under; the next
            // assertion fails if the fragment is not there.
            PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) fields.getSupportFragmentManager().findFragmentByTag("C9.b");
            assertNotNull(fragment);
            SwitchPreferenceCompat title = fragment.findPreference("SP_KEY_IS_FREE_WORD_SEARCH_TITLE");
            assertNotNull("the title switch", title);
            // The title switch is on by default, which is why the first search found the row by
            // its title.
            assertTrue(title.isChecked());
            title.performClick();
            idle();
            assertFalse(title.isChecked());
            fields.finish();
            // Results go back in the reverse of the order the screens were started, each matched
            // to the intent its receiver started, and always RESULT_CANCELED with no data.
            Shadows.shadowOf(settings).receiveResult(toFields, Activity.RESULT_CANCELED, null);
            settings.finish();
            Shadows.shadowOf(list).receiveResult(toSettings, Activity.RESULT_CANCELED, null);
            idle();

            // The same word, now that only the other fields are searched, finds nothing.
            search(list, "bolt");
            // Waits until the list is empty, so the assertion below does not catch the old single
            // row.
            InventoryListTest.waitForRows(rows, 0);
            assertEquals(0, rows.getAdapter().getItemCount());
            // An empty keyword clears the search and both rows come back, so the 0 above came from
            // the switch and not from an emptied list.
            search(list, "");
            InventoryListTest.waitForRows(rows, 2);
            assertEquals(2, rows.getAdapter().getItemCount());
        } finally {
            server.shutdown();
        }
    }

    /** The searched-fields row counts the fields the text search looks in: 8 at first, 7 with the title off. */
    @Test
    public void searchedFieldsRowCountsTheFields() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            InventoryListActivity list = InventoryListTest.openList(new String[][]{{"Hex bolt M6", "12"}});
            assertTrue(list.binding.toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0));
            Intent toSettings = nextStarted(list);
            InventorySettingActivity settings = Robolectric.buildActivity(InventorySettingActivity.class, toSettings).setup().get();
            idle();
            InventorySettingsBinding binding = (InventorySettingsBinding) settings.binding;
            // Data binding writes to its views on the next frame; executing pending bindings now
            // makes sectionTitle's text current before it is read.
            binding.executePendingBindings();
            // Eight fields are searched while every switch keeps its default.
            assertEquals("8 fields", binding.sectionTitle.getText().toString());
            binding.sectionOne.performClick();
            idle();
            Intent toFields = nextStarted(settings);
            SearchedFieldsOnStockListActivity fields = Robolectric.buildActivity(SearchedFieldsOnStockListActivity.class, toFields).setup().get();
            idle();
            PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) fields.getSupportFragmentManager().findFragmentByTag("C9.b");
            ((SwitchPreferenceCompat) fragment.findPreference("SP_KEY_IS_FREE_WORD_SEARCH_TITLE")).performClick();
            idle();
            fields.finish();
            Shadows.shadowOf(settings).receiveResult(toFields, Activity.RESULT_CANCELED, null);
            idle();
            // Rebinds after the cancelled result, so sectionTitle shows the count with the title
            // switched off: 8 minus 1 is 7.
            binding.executePendingBindings();
            assertEquals("7 fields", binding.sectionTitle.getText().toString());
        } finally {
            server.shutdown();
        }
    }

    /**
     * Switching off the place among the list's display fields removes the place from the first
     * row's details line, while the title still shows.
     */
    @Test
    public void displayedFieldsDecideWhatRowsShow() throws Exception {
        StubServer server = new StubServer();
        // The user's plan is set before the server starts, so the plan is in effect from the first
        // login.
        server.addUser("user@example.com", "secret1", "Taro", "Acme");
        // Customising the list's fields is a plan function; the test sets a paid plan itself.
        server.setPlanForTest("user@example.com", "full_31_d");
        server.startAndPointApp();
        try {
            // Uses this class's openList, which starts from the home screen that logInToHome
            // returns, and not InventoryListTest's helper.
            InventoryListActivity list = openList(StartProgram.logInToHome("user@example.com", "secret1"), "Hex bolt M6", "12");
            RecyclerView rows = list.binding.includeList.recyclerView;
            InventoryListTest.waitForRows(rows, 1);
            // The adapter's data is read as a Cursor; its first row's common_id loads that stock
            // so a place can be set on it and saved.
            android.database.Cursor cursor = (android.database.Cursor) ((adapter.BaseListAdapter) list.getAdapter()).data;
            cursor.moveToFirst();
            Stock stock = Stock.getByCommonId(list, cursor.getString(cursor.getColumnIndexOrThrow("common_id")));
            stock.setPlace("Shelf A");
            stock.save(list);
            // Queries the list again so the row is bound anew and now carries the saved place.
            list.refreshSearchResults();
            InventoryListTest.waitForRows(rows, 1);
            assertTrue("every field shows until the user picks: " + details(rows), details(rows).contains("Shelf A"));
            // The row's status line and quantity label (strings the row formats).
            app.inventory.list.StockItemViewHolder row = (app.inventory.list.StockItemViewHolder) rows.findViewHolderForAdapterPosition(0);
            // The first row's view model formats the status line and the quantity label from
            // string resources.
            assertEquals("Not stocktaken yet", row.item.viewModel.checkedAtText.getValue());
            assertEquals("Stock", row.item.viewModel.subtitle.getValue());

            // Settings, then the list-fields row; switch the place off.
            assertTrue(list.binding.toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0));
            Intent toSettings = nextStarted(list);
            InventorySettingActivity settings = Robolectric.buildActivity(InventorySettingActivity.class, toSettings).setup().get();
            idle();
            ((InventorySettingsBinding) settings.binding).sectionTwo.performClick();
            idle();
            Intent toFields = nextStarted(settings);
            assertNotNull("the list-fields screen", toFields);
            assertEquals(InventoryListSettingDisplayItemsOnShowActivity.class.getName(), toFields.getComponent().getClassName());
            InventoryListSettingDisplayItemsOnShowActivity fields = Robolectric.buildActivity(InventoryListSettingDisplayItemsOnShowActivity.class, toFields).setup().get();
            idle();
            RecyclerView fieldRows = fields.binding.recyclerList;
            int place = -1;
            // Scans the offered fields for the one named "place"; the last match wins, and place
            // stays -1 if there is none.
            for (int i = 0; i < ((java.util.List<?>) fields.adapter.items).size(); i++) {
                if ("place".equals(((FieldItem) ((java.util.List<?>) fields.adapter.items).get(i)).fieldName)) place = i;
            }
            assertTrue("the place is offered", place >= 0);
            // RecyclerView binds view holders only during layout, so without this
            // findViewHolderForAdapterPosition can return null.
            layout(fieldRows);
            RecyclerView.ViewHolder placeRow = fieldRows.findViewHolderForAdapterPosition(place);
            assertNotNull(placeRow);
            // Clicks the place row's first view that has a listener, searching depth-first from
            // the row itself.
            assertTrue(clickFirstClickable(placeRow.itemView));
            idle();
            assertFalse(((FieldItem) ((java.util.List<?>) fields.adapter.items).get(place)).checked);
            // Leaves through the back dispatcher, which runs the screen's registered back
            // callbacks; finish() would not.
            fields.getOnBackPressedDispatcher().onBackPressed();
            idle();
            Shadows.shadowOf(settings).receiveResult(toFields, Activity.RESULT_CANCELED, null);
            settings.finish();
            Shadows.shadowOf(list).receiveResult(toSettings, Activity.RESULT_CANCELED, null);
            // The list is searched again on return; its rows are bound anew from the new result.
            for (int i = 0; i < 100 && details(rows).contains("Shelf A"); i++) {
                idle();
                Thread.sleep(50);
            }
            assertFalse("the place is no longer in the row's details: " + details(rows), details(rows).contains("Shelf A"));
            // The title is still shown, so the row was rebound and did not just disappear.
            assertTrue(rowTexts(rows).contains("Hex bolt M6"));
        } finally {
            server.shutdown();
        }
    }

    /** Stores one stock as a sync stores it (the user's group), then home's bottom tab opens the list. */
    static InventoryListActivity openList(HomeActivity home, String title, String quantity) throws Exception {
        // Loads the app configuration first, because the next steps read current.userGroup from
        // it.
        app.binding.AppConfig.ensureLoaded(home);
        Stock stock = Stock.create(home);
        java.util.Map<String, String> data = new java.util.HashMap<>();
        data.put("common_id", stock.getCommonId());
        data.put("title", title);
        data.put("quantity", quantity);
        // Marks the stock as not deleted, as a synced stock arrives.
        data.put("del_flg", "0");
        data.put("user_group", app.binding.AppConfig.current.userGroup);
        stock.setPropertyWithLocalDb(data);
        stock.save(home);
        // Clicks home's bottom-tab view for the stock list and builds that screen from the intent
        // home starts.
        home.findViewById(R.id.inventory_list).performClick();
        Intent listIntent = nextStarted(home);
        assertEquals(InventoryListActivity.class.getName(), listIntent.getComponent().getClassName());
        InventoryListActivity list = Robolectric.buildActivity(InventoryListActivity.class, listIntent).setup().get();
        idle();
        return list;
    }

    /** The first row's details line: the display fields its stock has values for (StockDetailViewModel). */
    static String details(RecyclerView rows) {
        layout(rows);
        app.inventory.list.StockItemViewHolder row = (app.inventory.list.StockItemViewHolder) rows.findViewHolderForAdapterPosition(0);
        // Returns "" when no holder exists at position 0 or it has no view model, so the
        // contains() checks yield false instead of throwing.
        return row == null || row.item.viewModel == null ? "" : row.item.viewModel.getSummaryText();
    }

    /**
     * Joins the texts of the TextViews in every attached row, depth-first, each followed by '|'.
     */
    static String rowTexts(RecyclerView rows) {
        layout(rows);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) collectTexts(rows.getChildAt(i), texts);
        return texts.toString();
    }

    static void collectTexts(View view, StringBuilder texts) {
        // Checks only this view's own visibility flag, not its parents'.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) texts.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Clicks the first view with a click listener in depth-first preorder, so a parent that has
     * one is clicked before its children.
     */
    static boolean clickFirstClickable(View view) {
        if (view.hasOnClickListeners()) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickFirstClickable(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    static void layout(RecyclerView rows) {
        // Measures at exactly 480 by 3000 pixels so the rows are laid out and bound before holders
        // are looked up.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 3000);
    }

    /**
     * Puts the text into the search field and sends the search action as the keyboard's search key
     * would.
     */
    public static void search(InventoryListActivity list, String text) {
        EditText keyword = list.binding.includeSearch.getKeywordInput();
        keyword.setText(text);
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Advances the main looper's clock by 500 ms, so tasks posted with a delay inside that
        // window run before the caller checks the rows.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }
}
