package com.norvirix.twics.inventorymanager.ui.stocktake.list;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The older stocktake list's category row, from the program's start: it offers "All categories" (in
 * words a person reads) and the company's categories; picking one narrows the list to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OldStocktakeListCategoryTest {

    @Test
    public void categoryRowOffersAllCategoriesAndNarrowsTheList() throws Exception {
        StubServer server = OldStocktakeListTest.startWithBolt();
        server.addCategory(EMAIL, "Hardware");
        try {
            StocktakeListActivity old = OldStocktakeListTest.openPreviousList(StocktakeWorkTest.openListAfterSync());
            waitFor(() -> StocktakeWorkTest.texts(old.getWindow().getDecorView()).contains("Bolt"), () -> "no Bolt");

            old.binding.getInput().categorySelector.performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), () -> "no category dialog");
            ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            assertEquals("All categories", choices.getAdapter().getItem(0).toString());
            assertEquals("Hardware", choices.getAdapter().getItem(1).toString());

            // Bolt has no category: picking Hardware leaves it out, and the row names the category.
            choices.performItemClick(null, 1, 1);
            waitFor(() -> !StocktakeWorkTest.texts(old.getWindow().getDecorView()).contains("Bolt"),
                    () -> "still " + StocktakeWorkTest.texts(old.getWindow().getDecorView()));
            assertEquals("Hardware", old.binding.getInput().labelView.getText().toString());
        } finally {
            server.shutdown();
        }
    }
}
