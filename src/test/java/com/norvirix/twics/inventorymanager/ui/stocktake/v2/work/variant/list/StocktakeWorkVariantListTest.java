package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.stocktake3.StocktakeWorkListAdapter;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Counting a stock's variants in a stocktake, from the program's start: the work screen (as
 * StocktakeWorkTest reaches it), an item with variants, its action view's variant button, the
 * variant list of the item; one variant's count reaches the server (and the item's count becomes
 * the sum of its variants, which the list's Total shows).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StocktakeWorkVariantListTest {

    @Test
    public void countOneVariant() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        server.setPlanForTest(EMAIL, "standard");
        String paint = server.addInventory(EMAIL, "Paint", "30", "cans", null, "Shelf B", "P-1");
        long lot = server.addVariantSetting(EMAIL, paint, "Lot").get(0);
        int l1 = server.addInventoryVariant(EMAIL, paint, "20", Map.of(lot, "L1"));
        int l2 = server.addInventoryVariant(EMAIL, paint, "10", Map.of(lot, "L2"));
        int id = server.addStocktake(EMAIL, "Paint count", "unit");
        server.startStocktake(EMAIL, id);
        server.startAndPointApp();
        try {
            StocktakeWorkVariantListActivity list = openVariants("Paint count");
            RecyclerView variants = list.binding.getItemList();
            waitFor(() -> variants.getAdapter().getItemCount() == 2 && variants.getChildCount() == 2, () -> "variants " + variants.getAdapter().getItemCount() + " rows " + variants.getChildCount());
            java.util.List<String> shown = StocktakeWorkTest.texts(variants);
            assertTrue(shown.toString(), shown.contains("L1") && shown.contains("L2"));

            // Count lot L2 as 12: its row opens the count, the stocktake button sends it.
            int row = StocktakeWorkTest.texts(variants.getChildAt(0)).contains("L2") ? 0 : 1;
            variants.getChildAt(row).performClick();
            waitFor(() -> list.binding.getStocktakeActionView().getVisibility() == View.VISIBLE, () -> "no variant action view");
            list.binding.getStocktakeActionView().onQuantityPicked(new BigDecimal("-1"), new BigDecimal("12"));
            list.binding.getStocktakeActionView().binding.stocktakeButton.performClick();
            waitFor(() -> server.stocktakeVariantCount(id, l2) != null, () -> "variant not counted");
            assertEquals(0, new BigDecimal("12").compareTo(server.stocktakeVariantCount(id, l2)));
            assertNull(server.stocktakeVariantCount(id, l1));
            // The item counts as its variants: 20 (not counted, as at start) + 12.
            assertEquals(0, new BigDecimal("32").compareTo(server.stocktakeCount(id, paint)));
            // The list's Total reads the same sum once the list is reloaded after the count.
            waitFor(() -> "32".contentEquals(list.binding.getTotal().getText()), () -> "total " + list.binding.getTotal().getText());
            // The save's progress ended with it.
            assertTrue("progress still shown", list.binding.getInProgress().getVisibility() != View.VISIBLE && !Boolean.TRUE.equals(list.getViewModel().busy.getValue()));
        } finally {
            server.shutdown();
        }
    }

    /** From the start to the work screen of the stocktake of the title, its one item's action view, its variant list. */
    public static StocktakeWorkVariantListActivity openVariants(String title) throws Exception {
            StocktakeWorkActivity work = StocktakeWorkTest.openWork(title);
        RecyclerView rows = findList(work.getWindow().getDecorView(), StocktakeWorkListAdapter.class);
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1, () -> "rows " + rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        waitFor(() -> work.binding.actionView.getVisibility() == View.VISIBLE, () -> "no action view");
        // The item has variants: the action view offers their list.
        View variantButton = work.binding.actionView.binding.variantStocktakeButton;
        assertTrue("variant button shown", variantButton.isShown());
        variantButton.performClick();
        Intent next = StocktakeListTest.nextStarted(work);
        assertEquals(StocktakeWorkVariantListActivity.class.getName(), next.getComponent().getClassName());
        StocktakeWorkVariantListActivity list = Robolectric.buildActivity(StocktakeWorkVariantListActivity.class, next).setup().get();
        // The item's variant settings and stored filter load, then the list is fetched with that filter.
        StocktakeWorkVariantListViewModel model = (StocktakeWorkVariantListViewModel) list.getViewModel();
        waitFor(() -> model.getVariantFilter().getValue() != null && Boolean.FALSE.equals(model.busy.getValue()), () -> "variant filter not loaded");
        return list;
    }

    static RecyclerView findList(View v, Class<?> adapter) {
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((android.view.ViewGroup) v).getChildAt(i), adapter);
                if (r != null) return r;
            }
        }
        return null;
    }
}
