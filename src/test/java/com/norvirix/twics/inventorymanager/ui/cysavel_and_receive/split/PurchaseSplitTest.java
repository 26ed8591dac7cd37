/*
 * Holds three tests of splitting a purchase, each seeded by
 * ReceivingDetailsTest.startWithOnePurchase and started from the receiving details screen's action
 * sheet. The first test follows the split through the line choice and the quantity input to the
 * purchase the server stores. The second replaces the view model bound to the line choice's header
 * row and checks that the header follows it. The third enlarges the purchase in the launch intent
 * so that a line with no stock gets bound in a recycled holder. Each screen is built from the
 * intent the one before it started, results are handed back by hand, and settle alternates idling
 * with short real sleeps.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Splitting a purchase from the program's start: the receiving details' action sheet offers the
 * split; the line choice heads its two halves with the purchase's number as a purchase (they read
 * "Packing slip ..."), and 3 of the line's 7 moved to the second half reach the server as two lines.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class PurchaseSplitTest {

    static final String EMAIL = "split-buyer@example.com";

    @Test
    public void purchaseSplitNamesItsHalvesAsPurchases() throws Exception {
        StubServer server = new StubServer();
        ReceivingDetailsTest.startWithOnePurchase(server, EMAIL);
        try {
            StartProgram.validatedNetwork();
            ReceivingDetailsActivity details = ReceivingDetailsTest.openDetails(StartProgram.logInToHome(EMAIL, "secret1"), 200);
            // Lets a second of clock time pass before the coordinator is tapped.
            android.os.SystemClock.sleep(1000);
            ((View) details.getBaseBinding().coordinator).performClick();
            settle(4);
            ActionSheet sheet = StartProgram.openSheet(details);
            assertNotNull("the action sheet", sheet);
            ActionSheet.ActionMenu split = null;
            // Finds the split entry by its tag; if a tag appeared twice, the last match would win.
            for (ActionSheet.ActionMenu m : sheet.getMenus()) {
                if ("split_purchase_data".equals(m.tag)) split = m;
            }
            assertNotNull("the sheet offers the split", split);
            // Runs the chosen menu entry as a tap on it would, which starts the line choice.
            ActionSheet.instance.invoke(sheet, split);
            Intent selectIntent = StartProgram.nextStarted(details);
            assertNotNull("split opens the line choice", selectIntent);
            CysaVelAndReceiveSplitSelectActivity select = Robolectric.buildActivity(CysaVelAndReceiveSplitSelectActivity.class, selectIntent).setup().get();
            settle(20);
            java.util.List<String> texts = StartProgram.texts(select.getWindow().getDecorView());
            // The two halves are named with the purchase's number and the suffixes 1 and 2.
            assertTrue("the halves are the purchase's: " + texts, texts.contains("Purchase P000001-1") && texts.contains("Purchase P000001-2"));

            CysaVelAndReceiveSplitSelectViewModel selectModel = (CysaVelAndReceiveSplitSelectViewModel) select.getViewModel();
            // Setting itemList to the first selected item is what leads the line choice to start
            // the input screen for that line, as the next started intent shows.
            selectModel.itemList.setValue(selectModel.selectedItems.getValue().get(0));
            Intent inputIntent = StartProgram.nextStarted(select);
            assertNotNull("the line opens its split input", inputIntent);
            CysaVelAndReceiveSplitInputActivity input = Robolectric.buildActivity(CysaVelAndReceiveSplitInputActivity.class, inputIntent).setup().get();
            settle(2);
            // Moves 3 of the line's 7 to the second half, which leaves 4 in the first.
            input.binding.getQuantity2EditText().setText("3");
            StartProgram.idle();
            android.os.SystemClock.sleep(1000);
            input.binding.getFlagButton().performClick();
            StartProgram.idle();
            // The flag button ends the input screen with a result, which is passed to the line
            // choice by hand under the input's own intent.
            Intent result = org.robolectric.Shadows.shadowOf(input).getResultIntent();
            assertNotNull("the input screen hands its split back", result);
            org.robolectric.Shadows.shadowOf(select).receiveResult(inputIntent, android.app.Activity.RESULT_OK, result);
            settle(4);
            android.os.SystemClock.sleep(1000);
            // The summary card click sends the split to the server.
            select.binding.summaryCard.performClick();
            JsonArray lines = null;
            // Polls the server's stored purchase up to 200 times, with at least 50 ms per settle
            // round, until its purchase_items array holds two lines.
            for (int i = 0; i < 200; i++) {
                lines = JsonParser.parseString(server.purchases(EMAIL).get(0)).getAsJsonObject().getAsJsonArray("purchase_items");
                if (lines.size() == 2) break;
                settle(1);
            }
            assertEquals("the split makes a second line", 2, lines.size());
            // The first line keeps 7 - 3 = 4 and the second holds the 3 that were moved.
            assertEquals("7 - 3", "4", lines.get(0).getAsJsonObject().get("quantity").getAsString());
            assertEquals("3", lines.get(1).getAsJsonObject().get("quantity").getAsString());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void headerFollowsAViewModelSetAfterItsFirstPass() throws Exception {
        StubServer server = new StubServer();
        ReceivingDetailsTest.startWithOnePurchase(server, EMAIL);
        try {
            StartProgram.validatedNetwork();
            ReceivingDetailsActivity details = ReceivingDetailsTest.openDetails(StartProgram.logInToHome(EMAIL, "secret1"), 200);
            android.os.SystemClock.sleep(1000);
            ((View) details.getBaseBinding().coordinator).performClick();
            settle(4);
            StartProgram.pickSheetRow(details, "split_purchase_data");
            CysaVelAndReceiveSplitSelectActivity select = Robolectric.buildActivity(CysaVelAndReceiveSplitSelectActivity.class, StartProgram.nextStarted(details)).setup().get();
            settle(10);
            app.cysavel.split.SplitItemViewHolder header = (app.cysavel.split.SplitItemViewHolder) select.binding.slipList.findViewHolderForAdapterPosition(0);
            assertNotNull("the list shows its header", header);
            // With the view model the screen starts with, no line has variants, so the header's
            // badge is gone.
            assertEquals("no line has variants yet", View.GONE, ((app.databinding.SplitSelectItemBinding) header.binding).statusBadge.getVisibility());

            // A view model whose lines have variants replaces the bound one after the header's first pass.
            CysaVelAndReceiveSplitSelectViewModel first = (CysaVelAndReceiveSplitSelectViewModel) select.getViewModel();
            // The second model shares the first one's repository, settings and purchase. It is set
            // to loading and to having a variant-enabled item, which the assertion below expects
            // to show the badge.
            CysaVelAndReceiveSplitSelectViewModel second = new CysaVelAndReceiveSplitSelectViewModel(first.repository, first.settings);
            second.purchase = first.purchase;
            second.isLoading.setValue(true);
            second.hasVariantEnabledItem.setValue(true);
            header.binding.setViewModel(second);
            // Data binding applies a new variable on its next frame, so executePendingBindings
            // forces the header to rebind now, before its badge is read.
            header.binding.executePendingBindings();
            assertEquals("the header shows the new view model's variant notice", View.VISIBLE, ((app.databinding.SplitSelectItemBinding) header.binding).statusBadge.getVisibility());
        } finally {
            server.shutdown();
        }
    }

    /**
     * The line choice of a purchase with many lines of the bolt (stock on the device) and, among them, a
     * line with no stock (no common id): scrolled to, that line is bound in a holder that showed the
     * bolt before, and shows its own title (before, the bolt's stock title stayed on it).
     */
    @Test
    public void lineWithoutStockShowsItsOwnTitle() throws Exception {
        StubServer server = new StubServer();
        ReceivingDetailsTest.startWithOnePurchase(server, EMAIL);
        try {
            app.sync2.SyncTest.freshWorkManager();
            StartProgram.validatedNetwork();
            com.norvirix.twics.inventorymanager.ui.home.HomeActivity home = StartProgram.logInToHome(EMAIL, "secret1");
            app.sync2.SyncTest.firstSync(home);
            ReceivingDetailsActivity details = ReceivingDetailsTest.openDetails(home, 200);
            android.os.SystemClock.sleep(1000);
            ((View) details.getBaseBinding().coordinator).performClick();
            settle(4);
            StartProgram.pickSheetRow(details, "split_purchase_data");
            Intent selectIntent = StartProgram.nextStarted(details);
            assertNotNull("split opens the line choice", selectIntent);
            // The purchase's line, 30 times more under other titles, with a line of no stock
            // among them (the list's 21st line: below the first screen).
            com.norvirix.twics.inventorymanager.model.Purchase bought = selectIntent.getParcelableExtra("EXTRA_PURCHASE");
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // Converting to a Gson JSON tree lets the lines be copied and edited as JSON, and the
            // tree is turned back into a Purchase and put back into the intent.
            com.google.gson.JsonObject p = gson.toJsonTree(bought).getAsJsonObject();
            JsonArray lines = p.getAsJsonArray("purchase_items");
            com.google.gson.JsonObject bolt = lines.get(0).getAsJsonObject();
            for (int i = 1; i <= 30; i++) {
                if (i == 20) {
                    // deepCopy keeps the edits off the original line. The loose line gets its own
                    // id and a title, and it loses common_id so it has no stock.
                    com.google.gson.JsonObject loose = bolt.deepCopy();
                    loose.addProperty("id", 9999);
                    loose.remove("common_id");
                    loose.addProperty("title", "Loose part");
                    lines.add(loose);
                }
                com.google.gson.JsonObject line = bolt.deepCopy();
                // Ids 9001 to 9030 keep every copied line distinct.
                line.addProperty("id", 9000 + i);
                line.addProperty("title", "Line " + i);
                lines.add(line);
            }
            selectIntent.putExtra("EXTRA_PURCHASE", gson.fromJson(p, com.norvirix.twics.inventorymanager.model.Purchase.class));
            CysaVelAndReceiveSplitSelectActivity select = Robolectric.buildActivity(CysaVelAndReceiveSplitSelectActivity.class, selectIntent).setup().get();
            settle(10);
            androidx.recyclerview.widget.RecyclerView rows = select.binding.slipList;
            StartProgram.waitAndLayOut(rows, 33, 200);
            // 33 items are the header plus 32 lines.
            assertEquals("the header and 32 lines", 33, rows.getAdapter().getItemCount());
            app.cysavel.split.SplitItemRowHolder top = (app.cysavel.split.SplitItemRowHolder) rows.findViewHolderForAdapterPosition(2);
            top.binding.executePendingBindings();
            assertEquals("a line with a stock shows the stock's title", "Hex bolt M6", top.binding.titleView.getText().toString());
            // Position 21 has no holder yet, which proves the loose line starts off screen and
            // will be bound into a recycled holder.
            assertEquals("the line without a stock is below the first screen", null, rows.findViewHolderForAdapterPosition(21));
            // Scrolls 200 px per step, laying out each time, until position 21 has a holder or 100
            // steps have passed. Holders scrolled off the top are reused for the new rows, so the
            // loose line lands in one that showed a stocked line.
            for (int i = 0; i < 100 && rows.findViewHolderForAdapterPosition(21) == null; i++) {
                rows.scrollBy(0, 200);
                StartProgram.waitAndLayOut(rows, 33, 1);
            }
            app.cysavel.split.SplitItemRowHolder last = (app.cysavel.split.SplitItemRowHolder) rows.findViewHolderForAdapterPosition(21);
            assertNotNull("the line without a stock shows", last);
            last.binding.executePendingBindings();
            // The recycled holder must show the loose line's own title and not the stock title it
            // held before.
            assertEquals("the line without a stock shows its own title", "Loose part", last.binding.titleView.getText().toString());
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * Each round idles the main looper and then sleeps 50 ms of real time so background threads
     * can post their results; settle(20) waits about one second.
     */
    static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            StartProgram.idle();
            Thread.sleep(50);
        }
    }
}
