package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;


import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Counting an item on the work screen as a person does (each class is one start of the program): its
 * row opens the count view, the quantity dialog takes the typed count, the Stocktake button sends it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StocktakeWorkCountTest {

    /**
     * A count typed into the count view's quantity dialog (its field, then OK) is what the Stocktake
     * button sends; the list shows the count on the counted row only.
     */
    @Test
    public void typedCountReachesTheServer() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        server.addInventory(EMAIL, "Hammer", "3", "pcs", null, "Rack 1", "H-1");
        String screwdriver = server.addInventory(EMAIL, "Screwdriver", "12", "pcs", null, "Rack 2", "S-1");
        int id = server.addStocktake(EMAIL, "Tool count", "unit");
        server.startStocktake(EMAIL, id);
        server.startAndPointApp();
        try {
            StocktakeWorkActivity work = openWork("Tool count");
            RecyclerView rows = itemList(work.getWindow().getDecorView());
            waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2, () -> "rows " + rows.getAdapter().getItemCount());
            StocktakeWorkFilterTest.rowShowing(work, "Screwdriver").performClick();
            waitFor(() -> work.binding.actionView.getVisibility() == View.VISIBLE, () -> "no action view");
            work.binding.actionView.binding.afterQuantityButton.performClick();
            StocktakeListTest.idle();
            DialogFragment picker = (DialogFragment) work.getSupportFragmentManager().findFragmentByTag("number_picker_dialog");
            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) picker.getDialog();
            EditText field = (EditText) firstOf(dialog.getWindow().getDecorView(), EditText.class);
            field.setText("10");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StocktakeListTest.idle();
            assertTrue(texts(work.binding.actionView).toString(), texts(work.binding.actionView).contains("10pcs"));
            work.binding.actionView.binding.stocktakeButton.performClick();
            waitFor(() -> server.stocktakeCount(id, screwdriver) != null, () -> "not counted");
            assertEquals(0, new BigDecimal("10").compareTo(server.stocktakeCount(id, screwdriver)));
            // The list reloads: the counted Screwdriver shows its count.
            waitFor(() -> rowTexts(rows, "Screwdriver").contains("10pcs"), () -> "rows " + rowTexts(rows, "Screwdriver"));
            // Its badge reads counted (the count is on the stocktake's item, not yet on the stock).
            String stocktaken = work.getString(com.norvirix.twics.inventorymanager.R.string.stock_detail_view_model_label_4) + " : ";
            assertTrue(rowTexts(rows, "Screwdriver").toString(), rowTexts(rows, "Screwdriver").stream().anyMatch(t -> t.startsWith(stocktaken)));
            // Searched for the Hammer: its row (the view the Screwdriver had) shows no count.
            searchField(work.getWindow().getDecorView()).setText("H-1");
            waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1 && !rowTexts(rows, "Hammer").isEmpty(), () -> "rows " + texts(rows));
            assertTrue(rowTexts(rows, "Hammer").toString(), !rowTexts(rows, "Hammer").contains("10pcs"));
            assertTrue(rowTexts(rows, "Hammer").toString(), rowTexts(rows, "Hammer").contains(work.getString(com.norvirix.twics.inventorymanager.R.string.stock_detail_view_model_text)));
        } finally {
            server.shutdown();
        }
    }

    /** The shown texts of the list's row that shows the name (empty when none does). */
    private static java.util.List<String> rowTexts(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(name)) return texts(rows.getChildAt(i));
        }
        return java.util.List.of();
    }

    private static View firstOf(View v, Class<?> type) {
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
