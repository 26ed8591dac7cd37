/*
 * Drives the bulk operation's target list against a StubServer. Each test seeds stocks, logs in
 * and syncs them to the device. It then picks rows on the batch list and opens the target list
 * from the footer's count row. After removing targets there, it hands the target list's result
 * back to the bulk list by hand, since Robolectric does not run the started activity itself. The
 * two helpers at the end lay out a RecyclerView at a fixed size so its view holders exist, and tap
 * the first view in a row that has a click listener. Each test shuts the server down in finally,
 * so a failed assertion still frees it.
 */
package com.norvirix.twics.inventorymanager.ui.bulkoperation.targetlist;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.bulkoperation.list.BulkOperationListActivity;
import com.norvirix.twics.inventorymanager.ui.bulkoperation.list.BulkOperationListTest;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import app.stock.selection.StockItemViewHolder;
import app.stock.selection.StockSelectionViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * The bulk operation's target list from the program's start: home's "batch" tile, the list, two
 * stocks picked; the footer's target list shows them, one is taken out there, and back on the
 * bulk list the selection holds only the other one (the list stays open for the operation).
 */
@RunWith(RobolectricTestRunner.class)
public class BulkOperationTargetListTest {

    /**
     * One account shared by both tests: the server user they seed and the login they perform.
     */
    static final String EMAIL = "user@example.com";

    @Test
    public void targetListChangesTheSelection() throws Exception {
        // The user, plan and both stocks are all added before startAndPointApp, so the login and
        // sync below see the seeded state.
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1", "Taro", "Acme");
        server.setPlanForTest(EMAIL, "full_31_d");
        server.addInventory(EMAIL, BulkOperationListTest.stock("Bolt M6", "10", "4901234567894"));
        server.addInventory(EMAIL, BulkOperationListTest.stock("Nut M6", "20", "4901234567895"));
        server.startAndPointApp();
        try {
            HomeActivity home = logInToHome(EMAIL, "secret1");
            Stock.sync(home, false, new ArrayList<>());
            // The sync finishes later, so this polls the device's store until the second stock's
            // code is there. It tries at most 100 rounds of idle plus 50 ms, about 5 s. It never
            // fails on its own; on a timeout the row-count assertions fail instead.
            for (int i = 0; i < 100 && Stock.findMultiByCode(home, "4901234567895").isEmpty(); i++) {
                idle();
                Thread.sleep(50);
            }
            BulkOperationListActivity list = BulkOperationListTest.openBatchList(home);
            RecyclerView rows = list.binding.contentHolder.recyclerView;
            // The list fills after it opens, so this polls the same way until the adapter holds at
            // least the 2 seeded rows.
            for (int i = 0; i < 100 && rows.getAdapter().getItemCount() < 2; i++) {
                idle();
                Thread.sleep(50);
            }
            List<String> picked = new ArrayList<>();
            // Positions 0 and 1 in turn. Each round lays the list out first, because
            // findViewHolderForAdapterPosition finds no holder for rows that were never laid out.
            // picked.get(1) is the stock that should survive the removal below.
            for (int position = 0; position < 2; position++) {
                layout(rows);
                StockItemViewHolder holder = (StockItemViewHolder) rows.findViewHolderForAdapterPosition(position);
                holder.binding.rootLayout.performClick();
                idle();
                picked.add(holder.binding.stock.getCommonId());
            }
            StockSelectionViewModel selection = (StockSelectionViewModel) list.getViewModel();
            assertEquals(2, selection.selectedStocks.size());

            // The footer's count row opens the target list with the picked stocks.
            list.binding.actionBarHolder.rowLayout.performClick();
            // nextStarted gives the intent the list started. The test checks that it targets the
            // target list, then builds that activity from the intent itself.
            Intent next = nextStarted(list);
            assertNotNull("the target list", next);
            assertEquals(BulkOperationTargetListActivity.class.getName(), next.getComponent().getClassName());
            BulkOperationTargetListActivity targets = Robolectric.buildActivity(BulkOperationTargetListActivity.class, next).setup().get();
            idle();
            RecyclerView targetRows = (RecyclerView) targets.findViewById(com.norvirix.twics.inventorymanager.R.id.recycler_view_4);
            assertEquals(2, targetRows.getAdapter().getItemCount());
            // A tap on the first target takes it out of the selection.
            layout(targetRows);
            RecyclerView.ViewHolder first = targetRows.findViewHolderForAdapterPosition(0);
            assertNotNull(first);
            // The holder is not cast to a known row type here, so the helper walks the row and
            // clicks the first view that has a listener.
            clickFirstClickable(first.itemView);
            idle();
            assertEquals(1, targetRows.getAdapter().getItemCount());
            // Back closes the target list with its result. receiveResult then hands that result to
            // the bulk list under the same intent it started, which is how the selection learns of
            // the removal.
            targets.onBackPressed();
            idle();
            Shadows.shadowOf(list).receiveResult(next, Shadows.shadowOf(targets).getResultCode(), Shadows.shadowOf(targets).getResultIntent());
            idle();
            assertFalse("the bulk list stays open", list.isFinishing());
            // Two picked, the first removed: one stock remains, it is picked.get(1), and the
            // selectedCount LiveData agrees with the list.
            assertEquals(1, selection.selectedStocks.size());
            assertEquals(picked.get(1), ((Stock) selection.selectedStocks.get(0)).getCommonId());
            assertEquals(Integer.valueOf(1), selection.selectedCount.getValue());
        } finally {
            server.shutdown();
        }
    }

    /** The last target taken out closes the target list, and the bulk list's selection is empty. */
    @Test
    public void takingOutTheLastTargetEmptiesTheSelection() throws Exception {
        // Only one stock is seeded, so removing one target leaves the target list empty.
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1", "Taro", "Acme");
        server.setPlanForTest(EMAIL, "full_31_d");
        server.addInventory(EMAIL, BulkOperationListTest.stock("Bolt M6", "10", "4901234567894"));
        server.startAndPointApp();
        try {
            HomeActivity home = logInToHome(EMAIL, "secret1");
            Stock.sync(home, false, new ArrayList<>());
            for (int i = 0; i < 100 && Stock.findMultiByCode(home, "4901234567894").isEmpty(); i++) {
                idle();
                Thread.sleep(50);
            }
            BulkOperationListActivity list = BulkOperationListTest.openBatchList(home);
            RecyclerView rows = list.binding.contentHolder.recyclerView;
            for (int i = 0; i < 100 && rows.getAdapter().getItemCount() < 1; i++) {
                idle();
                Thread.sleep(50);
            }
            // Lay out first so the row at position 0 has a holder to click.
            layout(rows);
            ((StockItemViewHolder) rows.findViewHolderForAdapterPosition(0)).binding.rootLayout.performClick();
            idle();
            StockSelectionViewModel selection = (StockSelectionViewModel) list.getViewModel();
            assertEquals(1, selection.selectedStocks.size());

            list.binding.actionBarHolder.rowLayout.performClick();
            Intent next = nextStarted(list);
            // Sent across as Android sends it (parcelled), so the target list works on its own copy.
            android.os.Parcel parcel = android.os.Parcel.obtain();
            next.writeToParcel(parcel, 0);
            // Rewinds the parcel to its start so createFromParcel reads back the bytes just
            // written.
            parcel.setDataPosition(0);
            BulkOperationTargetListActivity targets = Robolectric.buildActivity(BulkOperationTargetListActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
            idle();
            RecyclerView targetRows = (RecyclerView) targets.findViewById(com.norvirix.twics.inventorymanager.R.id.recycler_view_4);
            layout(targetRows);
            clickFirstClickable(targetRows.findViewHolderForAdapterPosition(0).itemView);
            idle();
            // Removing the last target finishes the target list by itself, without a back press.
            // Its result is still delivered by hand below.
            assertTrue("the empty target list closes", targets.isFinishing());
            Shadows.shadowOf(list).receiveResult(next, Shadows.shadowOf(targets).getResultCode(), Shadows.shadowOf(targets).getResultIntent());
            idle();
            assertEquals(0, selection.selectedStocks.size());
        } finally {
            server.shutdown();
        }
    }

    /**
     * Searches depth first, checking a view before its children, and stops at the first view with
     * a click listener. It performs exactly one click, or none and returns false. A parent with a
     * listener is clicked in place of any child.
     */
    static boolean clickFirstClickable(View view) {
        if (view.hasOnClickListeners()) {
            view.performClick();
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickFirstClickable(((android.view.ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /**
     * Exact 480 x 4000 px bounds. The tall height lets several rows be laid out and bound at once,
     * so the holders at positions 0 and 1 exist.
     */
    static void layout(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
    }
}
