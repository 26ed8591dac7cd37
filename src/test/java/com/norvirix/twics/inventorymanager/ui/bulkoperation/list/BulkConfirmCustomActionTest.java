/*
 * Checks that on the bulk confirm screen the row below the action button shows some text, and that
 * a tap on it starts CustomActionListActivity. One stock is seeded, synced to the device and
 * polled for by its code. It is then picked from the batch list before the confirm screen opens.
 * The confirm screen is laid out at 1080×2340 px and the main looper is run for a second before
 * the row is read and tapped.
 */
package com.norvirix.twics.inventorymanager.ui.bulkoperation.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.activity.CustomActionListActivity;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.bulkoperation.confirm.BulkOperationConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.stock.selection.StockItemViewHolder;
import stubserver.StubServer;

/**
 * Bulk operations from the program's start: a stock picked, the confirm step opened; its row under
 * the action button reads its word and a finger's tap on it opens the custom action list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class BulkConfirmCustomActionTest {

    @Test
    public void customActionRowTakesATapAndOpensTheCustomActions() throws Exception {
        StubServer server = new StubServer();
        server.addUser(BulkOperationListTest.EMAIL, BulkOperationListTest.PASSWORD, "Taro", "Acme");
        server.setPlanForTest(BulkOperationListTest.EMAIL, "full_31_d");
        server.addInventory(BulkOperationListTest.EMAIL, BulkOperationListTest.stock("Bolt M6", "10", "4901234567894"));
        server.startAndPointApp();
        try {
            HomeActivity home = StartProgram.logInToHome(BulkOperationListTest.EMAIL, BulkOperationListTest.PASSWORD);
            Stock.sync(home, false, new ArrayList<>());
            // Polls up to 100 times at 50 ms, about 5 s, until the synced stock is in the device's
            // store, since the batch list reads from there.
            for (int i = 0; i < 100 && Stock.findMultiByCode(home, "4901234567894").isEmpty(); i++) {
                StartProgram.idle();
                Thread.sleep(50);
            }
            BulkOperationListActivity list = BulkOperationListTest.openBatchList(home);
            RecyclerView rows = list.binding.contentHolder.recyclerView;
            // Waits for the single row to exist and be laid out before its holder is fetched.
            StartProgram.waitAndLayOut(rows, 1, 100);
            ((StockItemViewHolder) rows.findViewHolderForAdapterPosition(0)).binding.rootLayout.performClick();
            StartProgram.idle();
            list.binding.actionBarHolder.extraContainer.performClick();
            Intent next = StartProgram.nextStarted(list);
            BulkOperationConfirmActivity confirm = Robolectric.buildActivity(BulkOperationConfirmActivity.class, next).setup().get();
            StartProgram.idle();
            View root = confirm.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2340);
            // Running the main looper's clock for a second lets delayed main-thread work on the
            // confirm screen run before the row is checked.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            View row = ((app.databinding.ButtonBinding) confirm.binding).buttonContainer;
            // Any non-blank text passes: the texts are joined and trimmed, so the row fails only
            // when it shows no words at all.
            assertTrue("the row has its word: " + StartProgram.texts(row), String.join("", StartProgram.texts(row)).trim().length() > 0);
            // The tap lands at the row's place on screen, as a finger's would, rather than calling
            // its click handler directly.
            StartProgram.tapOnScreen(row);
            // Robolectric returns null here when nothing was started, so a tap that opens no
            // screen fails the next assertion.
            Intent chooser = org.robolectric.Shadows.shadowOf(confirm).getNextStartedActivity();
            assertNotNull("the custom action list", chooser);
            assertEquals(CustomActionListActivity.class.getName(), chooser.getComponent().getClassName());
        } finally {
            server.shutdown();
        }
    }
}
