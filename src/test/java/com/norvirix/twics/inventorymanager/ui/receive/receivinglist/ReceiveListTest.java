/*
 * Follows the path from home's receiving tab to the purchase list and on to one purchase's
 * details, with a stub server seeded with one purchase through ReceivingDetailsTest. Each screen
 * is built by Robolectric from the intent the previous screen recorded, so nextStarted must be
 * read right after the click that starts it. The list is laid out so its first row view exists.
 * The details' line is bound into a holder by hand so its texts can be read.
 */
package com.norvirix.twics.inventorymanager.ui.receive.receivinglist;

import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.validatedNetwork;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.texts;
import static com.norvirix.twics.inventorymanager.StartProgram.waitAndLayOut;
import static com.norvirix.twics.inventorymanager.StartProgram.waitForItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The receiving list from the program's start: on a paid plan (set by the test) home's bottom tab
 * "receiving" opens the list of the server's purchases; tapping one opens its details with its lines.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class ReceiveListTest {

    /**
     * This address is also passed to startWithOnePurchase, so the seeded purchase belongs to the
     * user who logs in.
     */
    static final String EMAIL = "buyer@example.com";

    @Test
    public void listShowsPurchasesAndOpensDetails() throws Exception {
        StubServer server = new StubServer();
        ReceivingDetailsTest.startWithOnePurchase(server, EMAIL);
        try {
            validatedNetwork();
            HomeActivity home = logInToHome(EMAIL, "secret1");
            View tab = home.findViewById(R.id.receiving_list);
            // The tab must be visible, or the click below would test nothing.
            assertEquals(View.VISIBLE, tab.getVisibility());
            // Intents that home started on its own are drained here, so nextStarted after the tab
            // click returns the tab's intent and not an earlier one.
            while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
                // what home started on its own
            }
            tab.performClick();
            Intent next = nextStarted(home);
            assertNotNull("the receiving tab starts a screen", next);
            assertEquals(ReceivingListActivity.class.getName(), next.getComponent().getClassName());
            // The list activity is built and set up from the recorded intent, because Robolectric
            // does not launch it.
            ReceivingListActivity list = Robolectric.buildActivity(ReceivingListActivity.class, next).setup().get();
            RecyclerView rows = list.binding.recyclerView;
            // Lay the list out so its row views exist.
            waitAndLayOut(rows, 1, 200);
            // The view model is read only to put its state into the failure message below.
            app.purchase.PurchaseViewModel model = (app.purchase.PurchaseViewModel) list.getViewModel();
            // If the row count is not 1, the message shows ready, purchases, error and busy, which
            // tells whether loading failed or is still running.
            assertEquals("ready=" + model.ready.getValue() + " purchases=" + model.purchases.getValue()
                    + " error=" + model.errorResource.getValue() + " busy=" + model.busy.getValue(),
                    1, rows.getAdapter().getItemCount());
            // getChildAt(0) returns a view only after the layout above has created row views.
            View row = rows.getChildAt(0);
            assertNotNull("the purchase's row", row);
            // The row names the purchase's number and supplier, and its line's stock.
            String rowText = String.join("|", texts(row));
            // The texts are joined with "|" so a failing assert prints everything the row shows.
            assertTrue(rowText, rowText.contains("P000001") && rowText.contains("Acme Supply"));
            assertTrue(rowText, texts(row).contains("Hex bolt M6"));

            // The click goes to the row's container view, which is the view that starts the
            // details.
            row.findViewById(R.id.container).performClick();
            Intent details = nextStarted(list);
            assertNotNull("the row opens the details", details);
            assertEquals(ReceivingDetailsActivity.class.getName(), details.getComponent().getClassName());
            ReceivingDetailsActivity shown = Robolectric.buildActivity(ReceivingDetailsActivity.class, details).setup().get();
            RecyclerView contents = shown.findViewById(R.id.contents_list);
            // The test waits until the adapter holds the header and the one line before counting
            // them.
            waitForItems(contents, 2, 100);
            // The header and the purchase's one line; lay the list out so their views exist.
            assertEquals(2, contents.getAdapter().getItemCount());
            // The line's row, as the list binds it.
            RecyclerView.Adapter adapter = contents.getAdapter();
            // Position 1 is the purchase's line, since position 0 is the header.
            RecyclerView.ViewHolder line = adapter.createViewHolder(contents, adapter.getItemViewType(1));
            adapter.bindViewHolder(line, 1);
            // getBinding returns null for a row view without data binding, hence the check.
            // executePendingBindings writes the bound values into the views at once.
            androidx.databinding.ViewDataBinding lineBinding = androidx.databinding.DataBindingUtil.getBinding(line.itemView);
            if (lineBinding != null) lineBinding.executePendingBindings();
            // The main looper is idled for 100 ms so that work posted while binding runs before
            // the texts are read.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            List<String> seen = texts(line.itemView);
            assertTrue(seen.toString(), seen.contains("Hex bolt M6"));
        } finally {
            // The shutdown runs after the test body whether it passes or fails.
            server.shutdown();
        }
    }

}
