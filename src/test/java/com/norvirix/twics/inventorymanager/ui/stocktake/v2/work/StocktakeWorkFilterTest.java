package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.nodesWithText;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.tapText;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.stocktake3.StocktakeWorkListAdapter;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The work list page's "not yet counted" filter from the program's start: the row stores the choice
 * (SP_KEY_STOCKTAKE_FILTER_BEFORE_STOCKTAKING_PARAMS) and reloads the list; the list's own reload (pull to refresh) and the work
 * screen opened again ask the server only for the items still before stocktaking: a counted item drops
 * out of the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StocktakeWorkFilterTest {

    static final String FILTER_KEY = "SP_KEY_STOCKTAKE_FILTER_BEFORE_STOCKTAKING_PARAMS";

    @Test
    public void countedItemsLeaveTheFilteredList() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        server.addInventory(EMAIL, "Bolt", "5", "pcs", null, "Shelf A", "B-1");
        server.addInventory(EMAIL, "Nut", "7", "pcs", null, null, "N-1");
        int id = server.addStocktake(EMAIL, "Spring count", "unit");
        server.startStocktake(EMAIL, id);
        server.startAndPointApp();
        try {
            Context context = RuntimeEnvironment.getApplication();
            StocktakeListActivity list = StocktakeWorkTest.openListAfterSync();
            ActivityController<StocktakeWorkActivity> first = openFrom(list, "Spring count");
            StocktakeWorkActivity work = first.get();
            StocktakeWorkListAdapter adapter = (StocktakeWorkListAdapter) StocktakeWorkTest.itemList(work.getWindow().getDecorView()).getAdapter();
            waitFor(() -> adapter.getItemCount() == 2, () -> "rows " + adapter.getItemCount());

            // Count Bolt from its row: 4 on the server. The list's own reload after the count is answered
            // late (held on the server until the filter is tapped below).
            server.holdStocktakeSearchesForTest(1);
            View bolt = rowShowing(work, "Bolt");
            bolt.performClick();
            waitFor(() -> work.binding.actionView.getVisibility() == View.VISIBLE, () -> "no action view");
            work.binding.actionView.onQuantityPicked(new BigDecimal("-1"), new BigDecimal("4"));
            work.binding.actionView.binding.stocktakeButton.performClick();
            String boltId = StocktakeWorkTest.commonId(server, "B-1");
            waitFor(() -> server.stocktakeCount(id, boltId) != null, () -> "not counted");
            waitFor(() -> server.heldStocktakeSearches() == 1, () -> "no reload after the count");
            boolean[] reloadedAfterCount = {false};
            ((androidx.lifecycle.LiveData) adapter.viewModel.searchQuery).observeForever(
                    (androidx.lifecycle.Observer) items -> reloadedAfterCount[0] |= ((java.util.List) items).size() == 2);

            // The filter row: off at first; a tap turns it on and stores the choice.
            String label = work.getString(R.string.stocktake_work_filter_before_stocktaking);
            CheckBox box = filterBox(work.getWindow().getDecorView(), label);
            assertNotNull("no filter row", box);
            assertFalse(box.isChecked());
            tapRow(box);
            waitFor(box::isChecked, () -> "filter not shown on");
            assertTrue(AppPreferences.getPreferences(context).getBoolean(FILTER_KEY, false));
            server.releaseStocktakeSearchesForTest();
            // The tap reloads the list itself, and its reload lands after the count's: only the item not
            // yet counted.
            waitFor(() -> reloadedAfterCount[0] && adapter.getItemCount() == 1 && "Nut".equals(adapter.items.get(0).getCustomName()),
                    () -> "rows after the tap " + adapter.items + ", the count's reload landed: " + reloadedAfterCount[0]);
            // So does the list's pull-to-refresh (its own reload).
            pullToRefresh(work);
            waitFor(() -> adapter.getItemCount() == 1 && "Nut".equals(adapter.items.get(0).getCustomName()), () -> "rows " + adapter.items);
            first.pause().stop().destroy();

            // Opened again: the stored filter holds, and only the item not yet counted is listed.
            ActivityController<StocktakeWorkActivity> second = openFrom(list, "Spring count");
            StocktakeWorkActivity again = second.get();
            StocktakeWorkListAdapter adapter2 = (StocktakeWorkListAdapter) StocktakeWorkTest.itemList(again.getWindow().getDecorView()).getAdapter();
            waitFor(() -> adapter2.getItemCount() == 1 && "Nut".equals(adapter2.items.get(0).getCustomName()),
                    () -> "rows " + adapter2.items);
            assertTrue(filterBox(again.getWindow().getDecorView(), label).isChecked());
            View nut = rowShowing(again, "Nut");
            assertFalse(StocktakeWorkTest.texts(nut).contains("Bolt"));

            // Turned off again: the choice is stored off.
            tapRow(filterBox(again.getWindow().getDecorView(), label));
            waitFor(() -> !AppPreferences.getPreferences(context).getBoolean(FILTER_KEY, true), () -> "filter still stored on");
            second.pause().stop().destroy();
        } finally {
            server.shutdown();
        }
    }

    /** Taps the stocktake of the title on the v2 list; the work screen it starts, set up. */
    static ActivityController<StocktakeWorkActivity> openFrom(StocktakeListActivity list, String title) throws Exception {
        waitFor(() -> !nodesWithText(list, title).isEmpty(), () -> "no " + title);
        tapText(list, title);
        Intent next = StocktakeListTest.nextStarted(list);
        assertEquals(StocktakeWorkActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<StocktakeWorkActivity> controller = Robolectric.buildActivity(StocktakeWorkActivity.class, next).setup();
        waitFor(() -> StocktakeWorkTest.itemList(controller.get().getWindow().getDecorView()) != null, () -> "no item list");
        return controller;
    }

    /** Pulls the list page down: its SwipeRefreshLayout's refresh listener (the fragment's reload). */
    static void pullToRefresh(StocktakeWorkActivity work) throws Exception {
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = null;
        for (androidx.fragment.app.Fragment f : work.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.stocktake3.StocktakeWorkFragment) swipe = ((app.stocktake3.StocktakeWorkFragment) f).binding.swipeRefresh;
        }
        assertNotNull("no list page", swipe);
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** The list row that shows the text (waits until the list has laid it out). */
    static View rowShowing(StocktakeWorkActivity work, String text) throws Exception {
        View[] found = new View[1];
        waitFor(() -> {
            RecyclerView rows = StocktakeWorkTest.itemList(work.getWindow().getDecorView());
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                if (StocktakeWorkTest.texts(rows.getChildAt(i)).contains(text)) {
                    found[0] = rows.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, () -> "no row showing " + text);
        return found[0];
    }

    /** The check box of the filter row (labelled). */
    static CheckBox filterBox(View v, String label) {
        if (v instanceof CheckBox && label.contentEquals(((CheckBox) v).getText()) && v.isShown()) return (CheckBox) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CheckBox r = filterBox(((ViewGroup) v).getChildAt(i), label);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Taps the nearest clickable view holding v (the row the label sits in). */
    static void tapRow(View v) {
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.hasOnClickListeners()) {
                at.performClick();
                return;
            }
        }
        throw new AssertionError("nothing clickable holds the filter");
    }
}
