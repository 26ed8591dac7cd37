/*
 * Checks that deleting a purchase's line in its details removes that line's stock name from the
 * receiving list. It runs under Robolectric against a stub server seeded with one purchase. The
 * list is opened through the shared login helpers. The details activity is built from the intent
 * that the list's row click records. The details' result intent is then handed back to the list
 * with receiveResult, because the list only reacts to the details when that result arrives.
 */
package com.norvirix.twics.inventorymanager.ui.receive.receivinglist;

import static com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The line of purchase Acme Supply deleted in its details: back on the purchase list, its row no longer names the line. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseListBackTest {

    @Test
    public void backFromDetailsShowsTheDeletedLineGone() throws Exception {
        String email = "purchase-back@example.com";
        // The server is shut down in the finally block, so it is released even when an assertion
        // or wait fails.
        StubServer server = new StubServer();
        try {
            ReceivingDetailsTest.startWithOnePurchase(server, email);
            StartProgram.validatedNetwork();
            ReceivingListActivity list = CysaVelAndReceiveFilterTest.openReceivingList(StartProgram.logInToHome(email, "secret1"));
            View screen = list.getWindow().getDecorView();
            // The first row must exist before its container can be clicked, so the test waits
            // until the list shows the stock name.
            waitFor(() -> StartProgram.texts(screen).contains("Hex bolt M6"));

            list.binding.recyclerView.getChildAt(0).findViewById(R.id.container).performClick();
            // Robolectric records the started intent instead of launching it, so the test builds
            // the details activity from this intent itself.
            Intent open = StartProgram.nextStarted(list);
            assertNotNull("the row opens the details", open);
            ReceivingDetailsActivity details = Robolectric.buildActivity(ReceivingDetailsActivity.class, open).setup().get();
            RecyclerView contents = details.findViewById(R.id.contents_list);
            // Two items are expected, the header and the purchase's one line, so position 1 is the
            // line.
            StartProgram.waitForItems(contents, 2, 200);
            // The test waits until the details stop loading, so the delete tap is not handled
            // while the view model is still busy.
            waitFor(() -> Boolean.FALSE.equals(((com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel) details.getViewModel()).busy.getValue()));
            RecyclerView.Adapter adapter = contents.getAdapter();
            // The line at position 1 is bound into a fresh holder, which gives its views without
            // laying out the list.
            RecyclerView.ViewHolder line = adapter.createViewHolder(contents, adapter.getItemViewType(1));
            adapter.bindViewHolder(line, 1);
            android.os.SystemClock.sleep(1000);
            ((app.receive.PurchaseItemBinder) line).binding.iconView.performClick();
            StartProgram.idle();
            // This confirms the delete by clicking the latest dialog's button whose text is the
            // button_ok string.
            StartProgram.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.button_ok));
            // The details finish once the delete is confirmed, and their result intent is set by
            // then.
            waitFor(details::isFinishing);

            // The details' result is delivered as RESULT_OK with the same intent the list started,
            // which is how the list learns the line was deleted.
            Shadows.shadowOf(list).receiveResult(open, Activity.RESULT_OK, Shadows.shadowOf(details).getResultIntent());
            // The list refreshes asynchronously, so the test waits for the name to disappear
            // before the final assert.
            waitFor(() -> !StartProgram.texts(screen).contains("Hex bolt M6"));
            assertFalse(StartProgram.texts(screen).contains("Hex bolt M6"));
        } finally {
            server.shutdown();
        }
    }
}
