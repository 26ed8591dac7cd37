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
import x9.FallbackViewHolder;
import x9.PopupItemClickListener;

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
            InventoryListActivity list = InventoryListTest.openList(new String[][]{{"Hex bolt M6", "12"}, {"Flat washer", "40"}, {"Spring washer", "7"}});
            RecyclerView rows = list.binding.includeList.recyclerView;
            InventoryListTest.waitForRows(rows, 3);
            assertEquals(3, rows.getAdapter().getItemCount());

            // The toolbar's search item opens the condition list with the list's query.
            assertTrue(list.binding.toolbar.getMenu().performIdentifierAction(R.id.action_show_search, 0));
            Intent toConditions = nextStarted(list);
            assertEquals(InventorySearchConditionListActivity.class.getName(), toConditions.getComponent().getClassName());
            InventorySearchConditionListActivity conditions = Robolectric.buildActivity(InventorySearchConditionListActivity.class, toConditions).setup().get();
            idle();

            addTitleCondition(conditions, "washer");
            assertEquals(1, conditions.currentInventorySearchQuery.conditions.size());

            // "Search" hands the query back; the stock list searches with it.
            assertTrue(conditions.binding.getTopAppBar().getMenu().performIdentifierAction(R.id.action_select, 0));
            idle();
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
            com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingTest.search(list, "bolt");
            InventoryListTest.waitForRows(rows, 1);

            assertTrue(list.binding.toolbar.getMenu().performIdentifierAction(R.id.action_show_search, 0));
            Intent toConditions = nextStarted(list);
            InventorySearchConditionListActivity conditions = Robolectric.buildActivity(InventorySearchConditionListActivity.class, toConditions).setup().get();
            idle();
            RecyclerView conditionRows = conditions.binding.recyclerView;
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
            InventorySearchConditionEditActivity edit = openEditor(openConditions(InventoryListTest.openList(new String[][]{{"Hex bolt M6", "12"}})));
            RecyclerView editRows = edit.findViewById(R.id.recycler_view_4);
            layout(editRows);
            ((FallbackViewHolder) editRows.findViewHolderForAdapterPosition(0)).binding.container.performClick();
            idle();
            ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
            assertNotNull("the Field row opens the column list", popup);
            popup.performItemClick(columnIndex(edit, "category"));
            idle();
            assertEquals("category", ((InventorySearchConditionEditViewModel) edit.getViewModel()).condition.getValue().column);
            layout(editRows);
            assertEquals("Category", ((FallbackViewHolder) editRows.findViewHolderForAdapterPosition(0)).binding.valueText.getText().toString());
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
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", 0).edit().putString("SP_KEY_USER_GROUP", "Acme").commit();
        app.binding.AppConfig.load(context);
        SearchQuery query = new SearchQuery();
        query.add(new TextCondition("place", "Shelf 'B'", ConditionOperator.LIKE));
        query.add(new NumberCondition("quantity", new java.math.BigDecimal("10"), ConditionOperator.MORE_THAN_EQUAL));
        query.setFreeTextCondition(new FreeTextCondition("bolt"));
        preferences.AppPreferences.getPreferences(context).edit().putBoolean("SP_KEY_IS_FREE_WORD_SEARCH_OPTIONAL_ATTRIBUTES", false).commit();
        query.sortField = "title";
        query.sortDirection = SortDirection.ASC;

        SearchQuery2 sql = new StockSearchBuilder(context, query).buildQuery();
        assertTrue(sql.query, sql.query.contains("CAST(quantity AS REAL) >= ?"));
        assertEquals(2, occurrences(sql.query, "place LIKE ?"));
        for (String value : new String[]{"Shelf", "bolt", "Acme", "10"}) {
            assertFalse("no value in the SQL: " + value, sql.query.contains(value));
        }
        assertTrue(sql.args.contains("%,Acme,%"));
        assertTrue(sql.args.contains("%Shelf 'B'%"));
        assertTrue(sql.args.contains("10"));
        assertTrue(sql.args.contains("%bolt%"));
        assertEquals(occurrences(sql.query, "?"), sql.args.size());
        assertTrue(sql.sort, sql.sort.startsWith("title ASC"));

        // Searched fields: with the place switched off, free text no longer looks in it.
        preferences.AppPreferences.getPreferences(context).edit().putBoolean("SP_KEY_IS_FREE_WORD_SEARCH_PLACE", false).commit();
        SearchQuery2 narrower = new StockSearchBuilder(context, query).buildQuery();
        assertEquals(1, occurrences(narrower.query, "place LIKE ?"));
        assertEquals(occurrences(narrower.query, "?"), narrower.args.size());
    }

    /** "Add a condition" opens the editor; a title condition holding the word is saved back to the list. */
    static void addTitleCondition(InventorySearchConditionListActivity conditions, String word) throws Exception {
        InventorySearchConditionEditActivity edit = openEditor(conditions);
        // The column popup's choice (PopupItemClickListener): the title column.
        int titleColumn = columnIndex(edit, "title");
        new PopupItemClickListener(new ListPopup(edit, null, 0, 0), edit, SearchConditions.createConditions(edit, false), 0).onItemClick(null, null, titleColumn, titleColumn);
        idle();
        RecyclerView editRows = edit.adapter == null ? null : (RecyclerView) edit.findViewById(R.id.recycler_view_4);
        assertNotNull(editRows);
        layout(editRows);
        EditText value = firstEditText(editRows);
        assertNotNull("the condition's value field: rows " + edit.adapter.getItemCount() + ", views " + editRows.getChildCount() + ", selected " + ((InventorySearchConditionEditViewModel) edit.getViewModel()).condition.getValue(), value);
        value.setText(word);
        idle();
        assertTrue(edit.binding().getTopAppBar().getMenu().performIdentifierAction(R.id.action_save, 0));
        idle();
        assertTrue(edit.isFinishing());
        Shadows.shadowOf(conditions).receiveResult(edit.getIntent(), Shadows.shadowOf(edit).getResultCode(), Shadows.shadowOf(edit).getResultIntent());
        idle();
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
        InventorySearchConditionListActivity conditions = Robolectric.buildActivity(InventorySearchConditionListActivity.class, nextStarted(list)).setup().get();
        idle();
        return conditions;
    }

    /** Where the editor's column list offers the column. */
    static int columnIndex(InventorySearchConditionEditActivity edit, String column) {
        ArrayList<?> columns = SearchConditions.createConditions(edit, false);
        for (int i = 0; i < columns.size(); i++) {
            if (column.equals(((SearchCondition) columns.get(i)).column)) return i;
        }
        throw new AssertionError("the column list offers " + column);
    }

    static int occurrences(String text, String part) {
        int count = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + part.length())) count++;
        return count;
    }

    static void layout(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 3000);
    }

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
