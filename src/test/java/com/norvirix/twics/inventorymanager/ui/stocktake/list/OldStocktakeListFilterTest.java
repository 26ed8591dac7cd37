package com.norvirix.twics.inventorymanager.ui.stocktake.list;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import app.inventory.search.ConditionOperator;
import app.inventory.search.SearchQuery;
import app.inventory.search.TextCondition;

import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.list.InventorySearchConditionListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The older stocktake list's Filter button, from the program's start: each tap opens the search
 * conditions, and the button reads "Filter (on)" only while the list's query has a condition.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OldStocktakeListFilterTest {

    @Test
    public void filterOpensTheConditionsEachTapAndShowsWhetherOneIsSet() throws Exception {
        StubServer server = OldStocktakeListTest.startWithBolt();
        try {
            StocktakeListActivity old = OldStocktakeListTest.openPreviousList(StocktakeWorkTest.openListAfterSync());
            waitFor(() -> StocktakeWorkTest.texts(old.getWindow().getDecorView()).contains("Bolt"), () -> "no Bolt");
            android.widget.TextView filter = old.binding.getInput().toggleButton;
            assertEquals("Filter", filter.getText().toString());

            filter.performClick();
            Intent conditions = StocktakeListTest.nextStarted(old);
            assertEquals(InventorySearchConditionListActivity.class.getName(), conditions.getComponent().getClassName());
            // Opening the conditions sets none: the button still reads Filter.
            assertEquals("Filter", filter.getText().toString());

            // The conditions screen answers with a condition on the title: the list narrows, the button says so.
            SearchQuery query = (SearchQuery) conditions.getSerializableExtra("EXTRA_SEARCH_QUERY");
            query.addCondition(new TextCondition("title", "Nut", ConditionOperator.LIKE));
            Shadows.shadowOf(old).receiveResult(conditions, Activity.RESULT_OK,
                    new Intent().putExtra("EXTRA_SEARCH_QUERY", query).putExtra("EXTRA_SEARCH", true));
            waitFor(() -> !StocktakeWorkTest.texts(old.getWindow().getDecorView()).contains("Bolt"), () -> "still Bolt");
            assertEquals("Filter (on)", filter.getText().toString());

            // A second tap (taps within a moment of the last are ignored) opens the conditions again.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            filter.performClick();
            assertEquals(InventorySearchConditionListActivity.class.getName(), StocktakeListTest.nextStarted(old).getComponent().getClassName());
        } finally {
            server.shutdown();
        }
    }
}
