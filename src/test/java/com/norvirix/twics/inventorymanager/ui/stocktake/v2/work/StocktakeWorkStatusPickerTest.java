/*
 * Checks the Change status choice on the count view. With one stocktake in progress over a single
 * stock, the test opens the work screen from login, taps Bolt's row, and waits for the count view
 * and its status button to be laid out. Tapping "Change status" opens the dialog fragment tagged
 * "number_picker_dialog". Its list items, read in order, must be three words, and choosing
 * "Counted" must show the view's stocked status.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The count view's Change status button, from the program's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StocktakeWorkStatusPickerTest {

    /** Its choices read in words, not the API's values ("before_stocktaking", "stocked"); a choice shows on the view. */
    @Test
    public void statusChoicesReadInWords() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        server.addInventory(EMAIL, "Bolt", "5", "pcs", null, "Shelf A", "B-1");
        int id = server.addStocktake(EMAIL, "Spring count", "unit");
        server.startStocktake(EMAIL, id);
        server.startAndPointApp();
        try {
            StocktakeWorkActivity work = StocktakeWorkTest.openWork("Spring count");
            StocktakeWorkFilterTest.rowShowing(work, "Bolt").performClick();
            waitFor(() -> work.binding.actionView.getVisibility() == View.VISIBLE, () -> "no action view");
            View status = work.binding.actionView.binding.statusButton;
            // The button is then tapped by its shown text; a width above zero means a layout pass
            // has run.
            waitFor(() -> status.isShown() && status.getWidth() > 0, () -> "status button not laid out");
            StartProgram.tapText(work.getWindow().getDecorView(), "Change status");
            StocktakeListTest.idle();
            DialogFragment picker = (DialogFragment) work.getSupportFragmentManager().findFragmentByTag("number_picker_dialog");
            // The dialog is an appcompat AlertDialog, whose ListView adapter holds the choices.
            ListView choices = ((androidx.appcompat.app.AlertDialog) picker.getDialog()).getListView();
            List<String> words = new ArrayList<>();
            // Each item goes through String.valueOf in adapter order, so the assertion checks
            // wording and order together.
            for (int i = 0; i < choices.getAdapter().getCount(); i++) words.add(String.valueOf(choices.getAdapter().getItem(i)));
            assertEquals(List.of("Not counted yet", "Counted", "Counted again"), words);
            // The dialog has its own window, so its decor view is searched, not the activity's.
            StartProgram.tapText(picker.getDialog().getWindow().getDecorView(), "Counted");
            StocktakeListTest.idle();
            assertTrue(work.binding.actionView.binding.statusStocked.isShown());
        } finally {
            // In finally, so the server stops even when a wait or assertion fails.
            server.shutdown();
        }
    }
}
