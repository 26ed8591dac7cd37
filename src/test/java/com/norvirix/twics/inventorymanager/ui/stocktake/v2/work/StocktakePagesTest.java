package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.nodesWithText;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.recyclerview.widget.RecyclerView;

import app.stocktake3.StocktakeWorkListAdapter;

import com.norvirix.twics.inventorymanager.model.StocktakeItem;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Lists longer than a page (the server answers 20 a page), from the program's start: scrolling the
 * stocktake list to its end loads the older stocktakes until the oldest shows, and scrolling that
 * stocktake's work list to its end loads the rest of its 34 stocks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StocktakePagesTest {

    @Test
    public void scrollingReachesTheOldestStocktakeAndItsLastStock() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        server.setPlanForTest(EMAIL, "standard");
        for (int i = 1; i <= 34; i++) {
            server.addInventory(EMAIL, String.format("Stock %02d", i), "1", "pcs", null, null, String.format("S-%02d", i));
        }
        int oldest = server.addStocktake(EMAIL, "Oldest count", "unit");
        server.startStocktake(EMAIL, oldest);
        for (int i = 1; i <= 49; i++) server.addStocktake(EMAIL, "Count " + i, "unit");
        server.startAndPointApp();
        try {
            // The list of 50: the oldest is on the third page, reached by scrolling to the end.
            StocktakeListActivity list = StocktakeWorkTest.openListAfterSync();
            waitFor(() -> !nodesWithText(list, "Count 49").isEmpty(), () -> "no list");
            waitFor(() -> {
                if (!nodesWithText(list, "Oldest count").isEmpty()) return true;
                scrollDown(list);
                return false;
            }, () -> "never reached the oldest; texts " + StocktakeListTest.allTexts(list));

            // Its work list: 20 rows of 34 at first; scrolling to the end loads the other 14.
            StocktakeWorkActivity work = StocktakeWorkTest.openWork(list, "Oldest count");
            RecyclerView rows = StocktakeWorkTest.itemList(work.getWindow().getDecorView());
            StocktakeWorkListAdapter adapter = (StocktakeWorkListAdapter) rows.getAdapter();
            waitFor(() -> adapter.getItemCount() == 20, () -> "rows " + adapter.getItemCount());
            waitFor(() -> {
                if (adapter.getItemCount() == 34) return true;
                rows.scrollBy(0, 100_000);
                return false;
            }, () -> "rows " + adapter.getItemCount());
            Set<String> titles = new HashSet<>();
            for (StocktakeItem item : adapter.items) titles.add(item.getTitle());
            assertEquals(34, titles.size());
        } finally {
            server.shutdown();
        }
    }

    /** Scrolls the Compose list to its end. */
    static void scrollDown(StocktakeListActivity list) {
        // The list's rows: the web link and the header, the stocktakes, and the list's end.
        int last = ((StocktakeListViewModel) list.getViewModel()).stocktakes.getValue().size() + 2;
        scrollTo(composeRoot(list.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode(), last);
    }

    static boolean scrollTo(SemanticsNode node, int index) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())) {
            try {
                node.getConfig().get(SemanticsActions.INSTANCE.getScrollToIndex()).getAction()
                        .invoke(index);
            } catch (IllegalArgumentException notYetDrawn) {
                // A page just loaded is not in the list drawn yet: the next try scrolls.
            }
            return true;
        }
        for (SemanticsNode child : node.getChildren()) if (scrollTo(child, index)) return true;
        return false;
    }

    static ViewRootForTest composeRoot(View view) {
        if (view instanceof ViewRootForTest) return (ViewRootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewRootForTest r = composeRoot(((ViewGroup) view).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
