/*
 * Exercises stock search conditions through real activities on a stub server. The stock list opens
 * the condition list, the condition list opens the editor, and the category and place pickers
 * reached from editor rows hand their choice back. Robolectric does not launch started activities,
 * so each hop is done by hand: nextStarted takes the intent, buildActivity(...).setup() creates
 * the screen, and receiveResult returns its result code and intent to the caller. The static
 * helpers at the end chain these hops for the tests; the last test checks StockSearchBuilder's SQL
 * directly, with no screen.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.list;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListPopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListTest;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding.ToolbarEditBinding;
import app.inventory.search.SearchCondition;
import app.inventory.search.SearchConditions;
import app.inventory.search.SearchQuery;
import app.inventory.search.StockSearchBuilder;
import app.inventory.search.TextCondition;
import app.inventory.search.ConditionOperator;
import app.inventory.search.FreeTextCondition;
import app.inventory.search.NumberCondition;
import app.inventory.search.SearchQuery2;
import app.inventory.search.SortDirection;
import app.widget.ListPopup;
import searchcondition.CategoryConditionViewHolder;
import searchcondition.FallbackViewHolder;
import searchcondition.PlaceViewHolder;
import searchcondition.SelectableAttributeViewHolder;
import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import app.category.CategorySettingViewModel;
import app.databinding.SearchConditionEditBindingImpl;
import app.device.FieldItem;
import app.place.PlaceSettingViewModel;
import com.norvirix.twics.inventorymanager.model.Category;
import com.norvirix.twics.inventorymanager.model.Place;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.category.CategorySettingActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditPickerTest;
import com.norvirix.twics.inventorymanager.ui.place.PlaceSettingActivity;
import searchcondition.PopupItemClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowListPopupWindow;

import stubserver.StubServer;

/**
 * Search conditions from the program's start: the stock list's toolbar opens the condition list,
 * "add" opens the editor, a title condition is made and saved, the list's "search" hands the
 * query back and the stock list narrows to the stocks that match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class InventorySearchConditionListTest {

    @Test
    public void addedConditionNarrowsTheStockList() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            // Two of the three titles contain "washer", so the title condition added below for
            // that word should leave 2 of the 3 rows.
            InventoryListActivity list = InventoryListTest.openList(new String[][]{{"Hex bolt M6", "12"}, {"Flat washer", "40"}, {"Spring washer", "7"}});
            RecyclerView rows = list.binding.includeList.recyclerView;
            InventoryListTest.waitForRows(rows, 3);
            assertEquals(3, rows.getAdapter().getItemCount());

            // The toolbar's search item opens the condition list with the list's query.
            assertTrue(list.binding.toolbar.getMenu().performIdentifierAction(R.id.action_show_search, 0));
            // The intent is both checked for its target class and reused as the request when the
            // condition list's result is handed back.
            Intent toConditions = nextStarted(list);
            assertEquals(InventorySearchConditionListActivity.class.getName(), toConditions.getComponent().getClassName());
            InventorySearchConditionListActivity conditions = Robolectric.buildActivity(InventorySearchConditionListActivity.class, toConditions).setup().get();
            idle();

            addTitleCondition(conditions, "washer");
            // One condition in the list's query shows the editor's saved result reached the list
            // before Search is pressed.
            assertEquals(1, conditions.currentInventorySearchQuery.conditions.size());

            // "Search" hands the query back; the stock list searches with it.
            assertTrue(conditions.binding.getTopAppBar().getMenu().performIdentifierAction(R.id.action_select, 0));
            idle();
            // Search must close the condition list; its result is then handed to the stock list,
            // whose row count must drop from 3 to 2.
            assertTrue(conditions.isFinishing());
            Shadows.shadowOf(list).receiveResult(toConditions, Shadows.shadowOf(conditions).getResultCode(), Shadows.shadowOf(conditions).getResultIntent());
            InventoryListTest.waitForRows(rows, 2);
            assertEquals(2, rows.getAdapter().getItemCount());
        } finally {
            server.shutdown();
        }
    }

    /**
     * After a keyword search the condition list opens: the keyword stays the search box's and is
     * no row of the list; the query handed back keeps it.
     */
    @Test
    public void conditionListOpensAfterAKeywordSearch() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            InventoryListActivity list = InventoryListTest.openList(new String[][]{{"Hex bolt M6", "12"}, {"Flat washer", "40"}});
            RecyclerView rows = list.binding.includeList.recyclerView;
            InventoryListTest.waitForRows(rows, 2);
            // Only "Hex bolt M6" contains "bolt", which gives the single row awaited next.
            com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingTest.search(list, "bolt");
            InventoryListTest.waitForRows(rows, 1);

            assertTrue(list.binding.toolbar.getMenu().performIdentifierAction(R.id.action_show_search, 0));
            Intent toConditions = nextStarted(list);
            InventorySearchConditionListActivity conditions = Robolectric.buildActivity(InventorySearchConditionListActivity.class, toConditions).setup().get();
            idle();
            RecyclerView conditionRows = conditions.binding.recyclerView;
            // The rows are laid out before counting; a count of 0 shows the keyword is not turned
            // into a condition row, while the query still returns it from getKeyword.
            layout(conditionRows);
            idle();
            assertEquals(0, conditionRows.getAdapter().getItemCount());
            assertEquals("bolt", conditions.currentInventorySearchQuery.getKeyword());
        } finally {
            server.shutdown();
        }
    }

    /** The editor's Field row opens the column list; the column picked there becomes the condition's, and the row names it. */
    @Test
    public void fieldRowOpensTheColumnList() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            // The three open helpers are chained to reach an editor for a new condition.
            InventorySearchConditionEditActivity edit = openEditor(openConditions(InventoryListTest.openList(new String[][]{{"Hex bolt M6", "12"}})));
            RecyclerView editRows = edit.findViewById(R.id.recycler_view_4);
            layout(editRows);
            ((FallbackViewHolder) editRows.findViewHolderForAdapterPosition(0)).binding.container.performClick();
            idle();
            ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
            assertNotNull("the Field row opens the column list", popup);
            // The index comes from columnIndex, which looks the column up in the list built by
            // SearchConditions.createConditions, so no position is written into the test.
            popup.performItemClick(columnIndex(edit, "category"));
            idle();
            assertEquals("category", ((InventorySearchConditionEditViewModel) edit.getViewModel()).condition.getValue().column);
            layout(editRows);
            // The view model holds the column key "category" while the row shows the label
            // "Category"; the second layout rebinds the row after the change.
            assertEquals("Category", ((FallbackViewHolder) editRows.findViewHolderForAdapterPosition(0)).binding.valueText.getText().toString());
        } finally {
            server.shutdown();
        }
    }

    /** The category row opens the category screen; the category tapped there becomes the condition, and the stock list narrows to its stocks. */
    @Test
    public void categoryRowPicksTheCategoryAndTheSearchNarrows() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            InventoryListActivity list = InventoryListTest.openList(new String[][]{{"Hex bolt M6", "12"}, {"Gate valve", "3"}});
            // Two categories give the picker a choice; only the valve is put in "Valves", so the
            // search must list the valve alone.
            for (String name : new String[]{"Fasteners", "Valves"}) {
                Category category = Category.create(list);
                category.setName(name);
                category.save(list);
            }
            Stock valve = Stock.findMultiByTitle(list, "Gate valve").get(0);
            valve.setCategory(new ArrayList<>(Arrays.asList("Valves")));
            valve.save(list);
            InventorySearchConditionListActivity conditions = openConditions(list);
            InventorySearchConditionEditActivity edit = openEditor(conditions);
            RecyclerView editRows = chooseColumn(edit, "category");
            ((CategoryConditionViewHolder) editRows.findViewHolderForAdapterPosition(1)).binding.container.performClick();
            idle();
            Intent toCategories = nextStarted(edit);
            assertNotNull("the category row opens the category screen", toCategories);
            assertEquals(CategorySettingActivity.class.getName(), toCategories.getComponent().getClassName());
            CategorySettingActivity categories = Robolectric.buildActivity(CategorySettingActivity.class, toCategories).setup().get();
            idle();
            List<String> titles = new ArrayList<>();
            // The titles are read from the picker's view model, so the tapped row is wherever
            // "Valves" sits rather than a fixed position.
            for (Object item : (List<?>) ((CategorySettingViewModel) categories.getViewModel()).categories.getValue()) titles.add(((FieldItem) item).title);
            InventoryEditPickerTest.tapRow((RecyclerView) categories.findViewById(R.id.recycler_view), titles.indexOf("Valves"));
            // Tapping a category must by itself finish the picker; the place test below also
            // clicks the toolbar's navigation button before reading the picker's result.
            assertTrue(categories.isFinishing());
            Shadows.shadowOf(edit).receiveResult(toCategories, Shadows.shadowOf(categories).getResultCode(), Shadows.shadowOf(categories).getResultIntent());
            idle();
            layout(editRows);
            assertEquals("Valves", ((CategoryConditionViewHolder) editRows.findViewHolderForAdapterPosition(1)).binding.labelText.getText().toString());
            // saveAndSearch waits for one row, which matches the single "Gate valve" expected.
            saveAndSearch(list, conditions, edit);
            assertEquals(Arrays.asList("Gate valve"), InventoryListTest.listedTitles(list));
        } finally {
            server.shutdown();
        }
    }

    /** The place row opens the place screen; the place tapped there becomes the condition, and the stock list narrows to its stocks. */
    @Test
    public void placeRowPicksThePlaceAndTheSearchNarrows() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        // This test and the attribute test give the user the plan "standard"; the other server
        // tests set no plan.
        server.setPlanForTest("user@example.com", "standard");
        server.startAndPointApp();
        try {
            InventoryListActivity list = InventoryListTest.openList(new String[][]{{"Hex bolt M6", "12"}, {"Gate valve", "3"}});
            // Two places are created from JSON with ids and positions; only the bolt is put on
            // Shelf B, so a Shelf B condition should list the bolt alone.
            Place.parseFromJson("{\"id\":1,\"value\":\"Shelf A\",\"position\":1}").create(list);
            Place.parseFromJson("{\"id\":2,\"value\":\"Shelf B\",\"position\":2}").create(list);
            Stock bolt = Stock.findMultiByTitle(list, "Hex bolt M6").get(0);
            bolt.setPlace("Shelf B");
            bolt.save(list);
            InventorySearchConditionListActivity conditions = openConditions(list);
            InventorySearchConditionEditActivity edit = openEditor(conditions);
            RecyclerView editRows = chooseColumn(edit, "place");
            ((SearchConditionEditBindingImpl) ((PlaceViewHolder) editRows.findViewHolderForAdapterPosition(1)).binding).container.performClick();
            idle();
            Intent toPlaces = nextStarted(edit);
            assertNotNull("the place row opens the place screen", toPlaces);
            assertEquals(PlaceSettingActivity.class.getName(), toPlaces.getComponent().getClassName());
            PlaceSettingActivity places = Robolectric.buildActivity(PlaceSettingActivity.class, toPlaces).setup().get();
            idle();
            List<String> titles = new ArrayList<>();
            for (Object item : (List<?>) ((PlaceSettingViewModel) places.getViewModel()).placesState.getValue()) titles.add(((FieldItem) item).title);
            InventoryEditPickerTest.tapRow(places.binding.recyclerView, titles.indexOf("Shelf B"));
            // Here the picker is left through its toolbar's navigation button before its result
            // code and intent are read.
            InventoryEditPickerTest.clickNavigation(places.binding.toolbar);
            Shadows.shadowOf(edit).receiveResult(toPlaces, Shadows.shadowOf(places).getResultCode(), Shadows.shadowOf(places).getResultIntent());
            idle();
            layout(editRows);
            // The chosen place is shown in an EditText in the row, which firstEditText finds among
            // the row's views.
            assertEquals("Shelf B", firstEditText(editRows.findViewHolderForAdapterPosition(1).itemView).getText().toString());
            saveAndSearch(list, conditions, edit);
            assertEquals(Arrays.asList("Hex bolt M6"), InventoryListTest.listedTitles(list));
        } finally {
            server.shutdown();
        }
    }

    /** A selectable attribute's row opens its options under the row; the option picked is the condition's value, and the row shows it. */
    @Test
    public void attributeRowOffersItsOptions() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "standard");
        server.startAndPointApp();
        try {
            InventoryListActivity list = InventoryListTest.openList(new String[][]{{"Hex bolt M6", "12"}});
            // A selectable attribute with the options Red and Blue, in that order; choosing
            // "optional_attributes" below makes row 1 its value row.
            InventoryAttribute colour = InventoryAttribute.create(list);
            colour.setTitle("Colour");
            colour.setType(InventoryAttribute.InventoryAttributeType.Selectable);
            colour.setSelectableOptions(new ArrayList<>(Arrays.asList("Red", "Blue")));
            colour.save(list);
            InventorySearchConditionEditActivity edit = openEditor(openConditions(list));
            RecyclerView editRows = chooseColumn(edit, "optional_attributes");
            ((SelectableAttributeViewHolder) editRows.findViewHolderForAdapterPosition(1)).binding.conditionLayout.performClick();
            idle();
            ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
            // The popup must be showing and list "Blue" at index 1, the order given to
            // setSelectableOptions, before performItemClick(1) picks it.
            assertTrue("the row opens its options", popup.isShowing() && "Blue".equals(popup.getListView().getAdapter().getItem(1)));
            popup.performItemClick(1);
            idle();
            layout(editRows);
            // The picked option lands in the view model's value, apart from condition, which holds
            // the column.
            assertEquals("Blue", ((InventorySearchConditionEditViewModel) edit.getViewModel()).value.getValue());
            assertEquals("Blue", ((SelectableAttributeViewHolder) editRows.findViewHolderForAdapterPosition(1)).binding.valueView.getText().toString());
        } finally {
            server.shutdown();
        }
    }

    /** "Clear the conditions" takes every condition away and hands the query back to the stock list. */
    @Test
    public void clearTakesTheConditionsAway() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            InventorySearchConditionListActivity conditions = openConditions(InventoryListTest.openList(new String[][]{{"Hex bolt M6", "12"}, {"Flat washer", "40"}}));
            addTitleCondition(conditions, "washer");
            assertEquals(1, conditions.currentInventorySearchQuery.conditions.size());
            // The list's title view is the "clear" control here; one click must empty both the
            // query and the adapter and finish the list.
            conditions.binding.titleView.performClick();
            idle();
            assertEquals(0, conditions.currentInventorySearchQuery.conditions.size());
            assertEquals(0, conditions.binding.recyclerView.getAdapter().getItemCount());
            assertTrue("the query goes back to the stock list", conditions.isFinishing());
        } finally {
            server.shutdown();
        }
    }

    /**
     * The rules the list's search rests on (StockSearchBuilder): the SQL keeps its form and every
     * value goes in as a parameter; the searched-fields setting decides where free text looks;
     * the query's sort becomes the ORDER BY.
     */
    @Test
    public void conditionsBecomeParameterisedSql() {
        // No server or screen is used: the builder runs from the application context. The user
        // group stored in the user-info preferences and loaded by AppConfig is the value expected
        // among the args wrapped as "%,value,%".
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", 0).edit().putString("SP_KEY_USER_GROUP", "Acme").commit();
        app.binding.AppConfig.load(context);
        SearchQuery query = new SearchQuery();
        // The place value holds single quotes; it may appear only among the args, wrapped in % for
        // LIKE.
        query.add(new TextCondition("place", "Shelf 'B'", ConditionOperator.LIKE));
        query.add(new NumberCondition("quantity", new java.math.BigDecimal("10"), ConditionOperator.MORE_THAN_EQUAL));
        query.setFreeTextCondition(new FreeTextCondition("bolt"));
        // With optional attributes kept out of free text and place still searched, "place LIKE ?"
        // appears twice: once for the place condition and once for the free text.
        preferences.AppPreferences.getPreferences(context).edit().putBoolean("SP_KEY_IS_FREE_WORD_SEARCH_OPTIONAL_ATTRIBUTES", false).commit();
        query.sortField = "title";
        query.sortDirection = SortDirection.ASC;

        // buildQuery returns the SQL text in query, its values in args and the ORDER BY in sort.
        SearchQuery2 sql = new StockSearchBuilder(context, query).buildQuery();
        assertTrue(sql.query, sql.query.contains("CAST(quantity AS REAL) >= ?"));
        assertEquals(2, occurrences(sql.query, "place LIKE ?"));
        // No raw value may show in the SQL text, the number 10 included; the quantity is compared
        // as a placeholder after CAST to REAL.
        for (String value : new String[]{"Shelf", "bolt", "Acme", "10"}) {
            assertFalse("no value in the SQL: " + value, sql.query.contains(value));
        }
        assertTrue(sql.args.contains("%,Acme,%"));
        assertTrue(sql.args.contains("%Shelf 'B'%"));
        assertTrue(sql.args.contains("10"));
        assertTrue(sql.args.contains("%bolt%"));
        // Each "?" must have exactly one arg, so the placeholder count must equal args.size().
        assertEquals(occurrences(sql.query, "?"), sql.args.size());
        // startsWith allows further sort keys after "title ASC".
        assertTrue(sql.sort, sql.sort.startsWith("title ASC"));

        // Searched fields: with the place switched off, free text no longer looks in it.
        preferences.AppPreferences.getPreferences(context).edit().putBoolean("SP_KEY_IS_FREE_WORD_SEARCH_PLACE", false).commit();
        SearchQuery2 narrower = new StockSearchBuilder(context, query).buildQuery();
        // With place switched off for free text, only the place condition's "place LIKE ?"
        // remains, 2 becoming 1, and the args still match the placeholders.
        assertEquals(1, occurrences(narrower.query, "place LIKE ?"));
        assertEquals(occurrences(narrower.query, "?"), narrower.args.size());
    }

    /** "Add a condition" opens the editor; a title condition holding the word is saved back to the list. */
    static void addTitleCondition(InventorySearchConditionListActivity conditions, String word) throws Exception {
        // The column is chosen by calling a PopupItemClickListener directly, not by clicking the
        // Field row. It gets the column list from createConditions and the title's index as both
        // position and id.
        InventorySearchConditionEditActivity edit = openEditor(conditions);
        // The column popup's choice (PopupItemClickListener): the title column.
        int titleColumn = columnIndex(edit, "title");
        new PopupItemClickListener(new ListPopup(edit, null, 0, 0), edit, SearchConditions.createConditions(edit, false), 0).onItemClick(null, null, titleColumn, titleColumn);
        idle();
        // A null adapter gives no rows, and the assert below fails.
        RecyclerView editRows = edit.adapter == null ? null : (RecyclerView) edit.findViewById(R.id.recycler_view_4);
        assertNotNull(editRows);
        layout(editRows);
        EditText value = firstEditText(editRows);
        // The message reports the row count, the child count and the chosen condition, to show why
        // no value field was found.
        assertNotNull("the condition's value field: rows " + edit.adapter.getItemCount() + ", views " + editRows.getChildCount() + ", selected " + ((InventorySearchConditionEditViewModel) edit.getViewModel()).condition.getValue(), value);
        value.setText(word);
        idle();
        assertTrue(edit.binding().getTopAppBar().getMenu().performIdentifierAction(R.id.action_save, 0));
        idle();
        // Save must finish the editor; its result is handed to the condition list with the
        // editor's own intent as the request.
        assertTrue(edit.isFinishing());
        Shadows.shadowOf(conditions).receiveResult(edit.getIntent(), Shadows.shadowOf(edit).getResultCode(), Shadows.shadowOf(edit).getResultIntent());
        idle();
    }

    /** The editor's Field row, tapped, and the column chosen in the list it opens: the editor's rows, laid out. */
    static RecyclerView chooseColumn(InventorySearchConditionEditActivity edit, String column) {
        // Row 0 is the Field row; after the popup choice the rows are laid out again, so the
        // returned rows hold the chosen column's value rows.
        RecyclerView editRows = edit.findViewById(R.id.recycler_view_4);
        layout(editRows);
        ((FallbackViewHolder) editRows.findViewHolderForAdapterPosition(0)).binding.container.performClick();
        idle();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(columnIndex(edit, column));
        idle();
        layout(editRows);
        return editRows;
    }

    /** The editor's Save, the condition handed to the list, and the list's Search handed back to the stock list. */
    static void saveAndSearch(InventoryListActivity list, InventorySearchConditionListActivity conditions, InventorySearchConditionEditActivity edit) throws Exception {
        // Waiting for one row ties this helper to searches that leave exactly one stock.
        assertTrue(edit.binding().getTopAppBar().getMenu().performIdentifierAction(R.id.action_save, 0));
        idle();
        Shadows.shadowOf(conditions).receiveResult(edit.getIntent(), Shadows.shadowOf(edit).getResultCode(), Shadows.shadowOf(edit).getResultIntent());
        idle();
        assertTrue(conditions.binding.getTopAppBar().getMenu().performIdentifierAction(R.id.action_select, 0));
        idle();
        Shadows.shadowOf(list).receiveResult(conditions.getIntent(), Shadows.shadowOf(conditions).getResultCode(), Shadows.shadowOf(conditions).getResultIntent());
        InventoryListTest.waitForRows(list.binding.includeList.recyclerView, 1);
    }

    /** The condition list's "Add a condition": the editor it opens, for a new condition. */
    static InventorySearchConditionEditActivity openEditor(InventorySearchConditionListActivity conditions) throws Exception {
        ((ToolbarEditBinding) conditions.binding).titleText.performClick();
        idle();
        Intent toEdit = nextStarted(conditions);
        assertEquals(InventorySearchConditionEditActivity.class.getName(), toEdit.getComponent().getClassName());
        InventorySearchConditionEditActivity edit = Robolectric.buildActivity(InventorySearchConditionEditActivity.class, toEdit).setup().get();
        idle();
        return edit;
    }

    /** The stock list's toolbar search item: the condition list it opens. */
    static InventorySearchConditionListActivity openConditions(InventoryListActivity list) throws Exception {
        assertTrue(list.binding.toolbar.getMenu().performIdentifierAction(R.id.action_show_search, 0));
        // The started intent is passed straight to buildActivity, so the target class is not
        // checked here.
        InventorySearchConditionListActivity conditions = Robolectric.buildActivity(InventorySearchConditionListActivity.class, nextStarted(list)).setup().get();
        idle();
        return conditions;
    }

    /** Where the editor's column list offers the column. */
    static int columnIndex(InventorySearchConditionEditActivity edit, String column) {
        // The index comes from the same createConditions(edit, false) list handed to the popup
        // listener. A column not found fails with an AssertionError naming it.
        ArrayList<?> columns = SearchConditions.createConditions(edit, false);
        for (int i = 0; i < columns.size(); i++) {
            if (column.equals(((SearchCondition) columns.get(i)).column)) return i;
        }
        throw new AssertionError("the column list offers " + column);
    }

    /**
     * Counts non-overlapping matches, since each search resumes after the end of the last match.
     * For example, "aaaa" holds "aa" twice, at 0 and 2, not three times.
     */
    static int occurrences(String text, String part) {
        int count = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + part.length())) count++;
        return count;
    }

    /**
     * Measures and lays out the rows at exactly 480 by 3000 pixels. RecyclerView gives view
     * holders only for rows it has laid out, so this must run before
     * findViewHolderForAdapterPosition; the tall size leaves room for every row of these short
     * lists.
     */
    static void layout(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 3000);
    }

    /**
     * Searches depth-first in child order and returns the first EditText met, the view itself
     * included; it returns null when there is none.
     */
    static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
