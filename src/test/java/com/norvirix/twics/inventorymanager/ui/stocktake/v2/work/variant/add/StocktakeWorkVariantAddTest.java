package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListTest.openVariants;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListActivity;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Adding a variant to an item in a stocktake, from the program's start (each class is one start of the
 * program): the variant list (as StocktakeWorkVariantListTest reaches it), its add button, the add screen
 * and its save.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StocktakeWorkVariantAddTest {

    /**
     * The variant list's add button opens the screen that adds a variant to the item, on the item (its
     * name as the title); a variant typed there (its Lot value and counted quantity) is saved on the
     * server, counted at that quantity, and the screen closes.
     */
    @Test
    public void addVariantScreenAddsTheVariant() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        server.setPlanForTest(EMAIL, "standard");
        String paint = server.addInventory(EMAIL, "Paint", "30", "cans", null, "Shelf B", "P-1");
        long lot = server.addVariantSetting(EMAIL, paint, "Lot").get(0);
        server.addInventoryVariant(EMAIL, paint, "20", Map.of(lot, "L1"));
        int id = server.addStocktake(EMAIL, "Paint count", "unit");
        server.startStocktake(EMAIL, id);
        server.startAndPointApp();
        try {
            StocktakeWorkVariantListActivity list = openVariants("Paint count");
            // The add screen builds its rows once from the stored lot setting and its attributes, which two sync tasks of
            // their own store after the first sync is marked done: both are let end before it opens.
            waitFor(() -> preferences.AppPreferences.getPreferences(list).contains("SP_KEY_LAST_INVENTORY_MASTER_VARIANT_SETTING_SYNC_SERVER_TIME"), () -> "no lot setting sync");
            waitFor(() -> preferences.AppPreferences.getPreferences(list).contains("SP_KEY_LAST_INVENTORY_MASTER_VARIANT_SETTING_ITEM_SYNC_SERVER_TIME"), () -> "no lot label sync");
            list.binding.getAddStock().performClick();
            Intent next = StocktakeListTest.nextStarted(list);
            assertEquals(StocktakeWorkVariantAddActivity.class.getName(), next.getComponent().getClassName());
            StocktakeWorkVariantAddActivity add = Robolectric.buildActivity(StocktakeWorkVariantAddActivity.class, next).setup().get();
            StocktakeListTest.idle();
            // It opens on its own view model, with its form.
            assertTrue(!add.isFinishing() && add.getViewModel() instanceof StocktakeWorkVariantAddViewModel);
            assertTrue(add.binding.getRoot().isShown());
            // It is on the item it was opened for (the list hands the stock and item over as EXTRA_STOCK, EXTRA_STOCKTAKE_ITEM).
            assertTrue(add.getStock() != null && "Paint".contentEquals(add.binding.getDetailTitle().getText()));
            // The form has a row for the Lot; its value and the counted quantity, then Add.
            waitFor(() -> add.binding.infoContainer.getChildCount() == 1, () -> "no Lot row");
            ((TextInputLayout) firstOf(add.binding.infoContainer.getChildAt(0), TextInputLayout.class)).getEditText().setText("LOT-C");
            add.binding.dateLayout.getEditText().setText("4");
            add.binding.getConfirmButton().performClick();
            waitFor(add::isFinishing, () -> "not saved");
            // A new variant of the stock (none of it stood at start), counted at 4: the item counts 20 + 4.
            assertEquals("0", server.variantQuantities(EMAIL, paint).get("LOT-C"));
            assertEquals(0, new BigDecimal("24").compareTo(server.stocktakeCount(id, paint)));
        } finally {
            server.shutdown();
        }
    }

    static View firstOf(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = firstOf(((ViewGroup) v).getChildAt(i), type);
                if (r != null) return r;
            }
        }
        return null;
    }
}
