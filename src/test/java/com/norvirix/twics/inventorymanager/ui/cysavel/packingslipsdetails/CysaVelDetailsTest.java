/*
 * Robolectric tests of the packing slip details screen, each seeding a StubServer, logging in,
 * opening the slip through openDetails, acting on the screen as a person would, then reading the
 * server's stored JSON. startWithNutSlip and startWithNutAndBoltSlip seed the server; openList and
 * openDetails walk from home's tab to the details and wait until the screen's start job has
 * finished, since an edit made before then would count as unedited. boundHeader and boundLine
 * build and bind adapter rows by hand, openSplitSelect goes through the action sheet, and settle
 * and confirm pump the main looper between steps.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListPopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.PackingSlipStatus;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;

import stubserver.StubServer;

/**
 * Packing slip details from the program's start: home's packing-slip tab (paid plan, set by the
 * test) lists the server's slip once; its details change the line's status to delivered through
 * the line's status button, and the top bar's save sends it: the server's slip and line are
 * delivered and the stock goes down by the line's quantity.
 */
@RunWith(RobolectricTestRunner.class)
public class CysaVelDetailsTest {

    /**
     * One account shared by every test; each test builds and shuts down its own server, so no data
     * carries over between them.
     */
    static final String EMAIL = "slipdetails@example.com";

    @Test
    public void lineDeliveredAndSavedReachesTheServer() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.setPlanForTest(EMAIL, "standard");
        // addInventory returns the stock's common id, used both to tie the slip's line to the
        // stock and to read the stock back after the save.
        String commonId = server.addInventory(EMAIL, "Hex nut M8", "20", "pcs", null, null, "4900000000011");
        server.addPackingSlip(EMAIL, "Harbor Works", "weekly order", new String[] {commonId}, new String[] {"6"});
        server.startAndPointApp();
        try {
            StartProgram.validatedNetwork();
            CysaVelDetailsActivity details = openDetails(StartProgram.logInToHome(EMAIL, "secret1"));
            // The details list puts a header row at position 0, so one slip line gives two items
            // and lines start at position 1.
            assertEquals("the header and the slip's line", 2, ((RecyclerView) details.findViewById(R.id.contents_list)).getAdapter().getItemCount());

            // The line's status button offers the statuses; pick "delivered".
            RecyclerView.ViewHolder line = boundLine(details, 1);
            ((app.packingslip.PackingSlipItemViewHolder) line).binding.actionButton.performClick();
            StartProgram.idle();
            // The status list is a ListPopupWindow, so the most recent one Robolectric recorded is
            // the one the button opened.
            ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
            assertNotNull("the status button opens the status list", popup);
            // The popup lists statuses in getStatusInDisplayOrder's order, and performItemClick
            // picks by position, so DELIVERED's index in that list is the row to click.
            int delivered = PackingSlipStatus.Companion.getStatusInDisplayOrder().indexOf(PackingSlipStatus.DELIVERED);
            popup.performItemClick(delivered);
            StartProgram.idle();
            CysaVelDetailsViewModel model = (CysaVelDetailsViewModel) details.getViewModel();
            // isModified must be true here, since the save below sends only an edited slip and the
            // test depends on it being sent.
            assertEquals(Boolean.TRUE, model.isModified.getValue());

            // Save from the top bar and confirm.
            com.google.android.material.appbar.MaterialToolbar bar = details.findViewById(R.id.toolbar_2);
            // performIdentifierAction returns true only if the toolbar's menu has the item and
            // handled it.
            assertTrue("the save item", bar.getMenu().performIdentifierAction(R.id.item, 0));
            StartProgram.idle();
            confirm(details);
            JsonObject slip = null;
            // The save reaches the server asynchronously; this polls up to 200 rounds of 50 ms
            // (about 10 s) until the slip's status reads completed_delivery.
            for (int i = 0; i < 200; i++) {
                slip = JsonParser.parseString(server.packingSlips(EMAIL).get(0)).getAsJsonObject();
                if ("completed_delivery".equals(slip.get("status").getAsString())) break;
                StartProgram.idle();
                Thread.sleep(50);
            }
            assertEquals("completed_delivery", slip.get("status").getAsString());
            assertEquals("completed_delivery", slip.getAsJsonArray("deliveries").get(0).getAsJsonObject().get("status").getAsString());
            // The stock started at 20 and the delivered line had 6, so delivering it leaves 20 - 6
            // = 14.
            assertEquals("20 - 6", "14", server.inventory(EMAIL, commonId).get("quantity"));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void lineDeletedFromTheSlipReachesTheServer() throws Exception {
        // Two lines are needed here so that deleting one still leaves a line for the screen to
        // show.
        StubServer server = startWithNutAndBoltSlip();
        try {
            StartProgram.validatedNetwork();
            CysaVelDetailsActivity details = openDetails(StartProgram.logInToHome(EMAIL, "secret1"));
            // Header plus the nut line and the bolt line; position 2 below is the bolt line.
            assertEquals("the header and two lines", 3, ((RecyclerView) details.findViewById(R.id.contents_list)).getAdapter().getItemCount());

            // The second line's delete icon, then OK in its confirm.
            RecyclerView.ViewHolder line = boundLine(details, 2);
            ((app.packingslip.PackingSlipItemViewHolder) line).binding.iconView.performClick();
            StartProgram.idle();
            confirm(details);
            CysaVelDetailsViewModel model = (CysaVelDetailsViewModel) details.getViewModel();
            // The delete goes to the server and the slip is loaded again; this waits until the
            // model holds one line, about 10 s at most.
            for (int i = 0; i < 200 && model.getPackingSlip().getPackingSlipItems().size() != 1; i++) {
                StartProgram.idle();
                Thread.sleep(50);
            }
            // The server marks the line deleted; the screen loads the slip again without it.
            JsonObject slip = JsonParser.parseString(server.packingSlips(EMAIL).get(0)).getAsJsonObject();
            // The server keeps the deleted line in deliveries with del_flg set rather than
            // removing it, so index 1 is still the bolt line.
            JsonObject deleted = slip.getAsJsonArray("deliveries").get(1).getAsJsonObject();
            assertEquals("Hex bolt M8", deleted.get("title").getAsString());
            assertTrue("the line is deleted on the server", deleted.get("del_flg").getAsBoolean());
            assertEquals(1, model.getPackingSlip().getPackingSlipItems().size());
            assertEquals("Hex nut M8", model.getPackingSlip().getPackingSlipItems().get(0).getTitle());
            // Common ids come back in the order the stock was added, so index 1 is the bolt.
            String bolt = server.inventoryCommonIds(EMAIL).get(1);
            // The bolt line was never delivered, so deleting it leaves the bolt's 30 in stock as
            // seeded.
            assertEquals("stock unchanged (the line was not delivered)", "30", server.inventory(EMAIL, bolt).get("quantity"));
        } finally {
            server.shutdown();
        }
    }

    /** A tap on a line's expected-date icon leaves the line: no delete is asked. */
    @Test
    public void lineDateIconTapKeepsTheLine() throws Exception {
        StubServer server = startWithNutSlip();
        try {
            StartProgram.validatedNetwork();
            CysaVelDetailsActivity details = openDetails(StartProgram.logInToHome(EMAIL, "secret1"));
            RecyclerView.ViewHolder line = boundLine(details, 1);
            // The dialog shown before the tap is kept so any dialog opened by the tap, such as a
            // delete confirm, would replace it as the latest.
            android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((app.packingslip.PackingSlipItemViewHolder) line).binding.thumbnailView.performClick();
            settle(4);
            // Identity comparison: the latest dialog is still the same object only if the tap
            // opened no new dialog; dialogTexts goes into the message to show what opened.
            assertTrue("no delete is asked: " + StartProgram.dialogTexts(), before == org.robolectric.shadows.ShadowDialog.getLatestDialog());
        } finally {
            server.shutdown();
        }
    }

    /** A split-select row bound again to another line, as the list reuses its rows, shows that line. */
    @Test
    public void splitSelectRowReboundShowsItsLine() throws Exception {
        StubServer server = startWithNutAndBoltSlip();
        try {
            StartProgram.validatedNetwork();
            com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectActivity select =
                    openSplitSelect(openDetails(StartProgram.logInToHome(EMAIL, "secret1")));
            RecyclerView rows = select.binding.slipList;
            RecyclerView.Adapter adapter = rows.getAdapter();
            // A single holder is created once and bound to two positions in turn, as the list does
            // when it reuses a row while scrolling.
            RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(1));
            adapter.bindViewHolder(row, 1);
            ((app.cysavel.split.SplitItemRowHolder) row).binding.executePendingBindings();
            assertTrue(StartProgram.texts(row.itemView).contains("Hex nut M8"));
            // Binding the same holder to position 2 must replace the nut line's values;
            // executePendingBindings applies the data binding at once, so the texts read below are
            // the rebound ones.
            adapter.bindViewHolder(row, 2);
            ((app.cysavel.split.SplitItemRowHolder) row).binding.executePendingBindings();
            java.util.List<String> texts = StartProgram.texts(row.itemView);
            // The bolt line's title and its quantity 4 must both show, so a row keeping the
            // previous line's title or count fails.
            assertTrue("the row shows the second line: " + texts, texts.contains("Hex bolt M8") && texts.contains("4"));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Split arithmetic from the details' action sheet: 2 of the line's 6 go to a new line; the
     * line keeps 6 - 2 = 4 (the input screen's first part), and the server keeps both, adding up to 6.
     * The select screen's line rows draw the included stock cells (photo found by R.id.icon).
     */
    @Test
    public void lineSplitKeepsTheRestAndReachesTheServer() throws Exception {
        StubServer server = startWithNutSlip();
        try {
            StartProgram.validatedNetwork();
            CysaVelDetailsActivity details = openDetails(StartProgram.logInToHome(EMAIL, "secret1"));

            com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectActivity select = openSplitSelect(details);
            com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectViewModel selectModel =
                    (com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectViewModel) select.getViewModel();
            // The nut slip has one line, and the select screen starts with it chosen.
            assertEquals(1, selectModel.selectedItems.getValue().size());
            // Tap the line (the row sets the chosen item): its input screen opens.
            selectModel.itemList.setValue(selectModel.selectedItems.getValue().get(0));
            Intent inputIntent = StartProgram.nextStarted(select);
            assertNotNull("the line opens its split input", inputIntent);
            com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitInputActivity input =
                    Robolectric.buildActivity(com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitInputActivity.class, inputIntent).setup().get();
            settle(2);
            // The second part's quantity is typed; the first part's quantity is not typed but
            // derived from it.
            input.binding.getQuantity2EditText().setText("2");
            StartProgram.idle();
            app.cysavel.split.CysaVelSplitViewModel inputModel = (app.cysavel.split.CysaVelSplitViewModel) input.getViewModel();
            // compareTo rather than equals, so 4 and 4.00 count as the same: 6 - 2 = 4 in any
            // scale.
            assertEquals("6 - 2", 0, new java.math.BigDecimal("4").compareTo(inputModel.getItemSplit().getQuantity()));
            // Robolectric's SystemClock.sleep moves the shadow clock forward one second without a
            // real wait, past the short window after opening in which taps are not taken.
            android.os.SystemClock.sleep(1000);
            input.binding.getFlagButton().performClick();
            StartProgram.idle();
            Intent result = org.robolectric.Shadows.shadowOf(input).getResultIntent();
            assertNotNull("the input screen hands its split back", result);
            // Robolectric does not pass the input screen's result back; this delivers it to the
            // select screen against the intent that started the input.
            org.robolectric.Shadows.shadowOf(select).receiveResult(inputIntent, android.app.Activity.RESULT_OK, result);
            settle(4);
            // Moves the shadow clock again so the summary card's tap below is taken.
            android.os.SystemClock.sleep(1000);
            select.binding.summaryCard.performClick();
            JsonObject slip = null;
            for (int i = 0; i < 200; i++) {
                slip = JsonParser.parseString(server.packingSlips(EMAIL).get(0)).getAsJsonObject();
                // Polls up to about 10 s until the server holds two deliveries, the original line
                // and the one the split made.
                if (slip.getAsJsonArray("deliveries").size() == 2) break;
                StartProgram.idle();
                Thread.sleep(50);
            }
            assertEquals("the split makes a second line", 2, slip.getAsJsonArray("deliveries").size());
            // Index 0 is the original line keeping 6 - 2 = 4, index 1 the new line with the 2
            // split off.
            assertEquals("4", slip.getAsJsonArray("deliveries").get(0).getAsJsonObject().get("quantity").getAsString());
            assertEquals("2", slip.getAsJsonArray("deliveries").get(1).getAsJsonObject().get("quantity").getAsString());
            // Summed as BigDecimal and compared by value, so 4 + 2 must equal 6 whatever scale the
            // server returns.
            assertEquals("the two lines add up to the original 6", 0, new java.math.BigDecimal("6").compareTo(
                    slip.getAsJsonArray("deliveries").get(0).getAsJsonObject().get("quantity").getAsBigDecimal()
                            .add(slip.getAsJsonArray("deliveries").get(1).getAsJsonObject().get("quantity").getAsBigDecimal())));
        } finally {
            server.shutdown();
        }
    }

    /**
     * The split input's Save follows the edit, as its dirty flag says: greyed until the second
     * part's quantity is typed; the first part's status button stays open to a tap all along.
     */
    @Test
    public void splitInputSaveFollowsTheEdit() throws Exception {
        StubServer server = startWithNutSlip();
        try {
            StartProgram.validatedNetwork();
            CysaVelDetailsActivity details = openDetails(StartProgram.logInToHome(EMAIL, "secret1"));
            com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectActivity select = openSplitSelect(details);
            com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectViewModel selectModel =
                    (com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectViewModel) select.getViewModel();
            selectModel.itemList.setValue(selectModel.selectedItems.getValue().get(0));
            com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitInputActivity input =
                    Robolectric.buildActivity(com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitInputActivity.class, StartProgram.nextStarted(select)).setup().get();
            settle(2);
            assertTrue("the first part's status button takes a tap", input.binding.getStatus1Field().isEnabled());
            // The flag button is the save; it is disabled until an edit sets the dirty flag, which
            // typing the second quantity does below.
            assertFalse("nothing to save yet", input.binding.getFlagButton().isEnabled());
            input.binding.getQuantity2EditText().setText("2");
            settle(2);
            assertTrue("the first part's status button still takes a tap", input.binding.getStatus1Field().isEnabled());
            assertTrue("the split can be saved", input.binding.getFlagButton().isEnabled());
        } finally {
            server.shutdown();
        }
    }

    /** The details' bottom bar opens the action sheet; its "split" row opens the line choice, returned. */
    static com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectActivity openSplitSelect(CysaVelDetailsActivity details) throws Exception {
        // Moves the shadow clock forward one second so the bottom bar's tap is taken.
        android.os.SystemClock.sleep(1000);
        ((View) details.getBaseBinding().coordinator).performClick();
        settle(4);
        com.norvirix.twics.inventorymanager.dialog.ActionSheet sheet = null;
        // The action sheet is found by type among the screen's fragments; if several were present
        // the last one would be used.
        for (androidx.fragment.app.Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.norvirix.twics.inventorymanager.dialog.ActionSheet) sheet = (com.norvirix.twics.inventorymanager.dialog.ActionSheet) f;
        }
        assertNotNull("the bottom bar opens the action sheet", sheet);
        com.norvirix.twics.inventorymanager.dialog.ActionSheet.ActionMenu split = null;
        for (com.norvirix.twics.inventorymanager.dialog.ActionSheet.ActionMenu m : sheet.getMenus()) {
            // The split row is matched by its tag, not its shown text, so the lookup works
            // whatever the label reads.
            if ("split_packing_slip_data".equals(m.tag)) split = m;
        }
        assertNotNull("the sheet offers split", split);
        // Calls ActionSheet.instance with the sheet and the split menu, which is the path a tap on
        // that row takes.
        com.norvirix.twics.inventorymanager.dialog.ActionSheet.instance.invoke(sheet, split);
        Intent selectIntent = StartProgram.nextStarted(details);
        assertNotNull("split opens the line choice", selectIntent);
        com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectActivity select =
                Robolectric.buildActivity(com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectActivity.class, selectIntent).setup().get();
        settle(4);
        return select;
    }

    /**
     * A slip awaiting approval (the company has the approval function): the action sheet shows
     * "scan and deliver" greyed out, and a tap on that row starts no scan.
     */
    @Test
    public void greyedScanRowOfASlipAwaitingApprovalStartsNothing() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.setPlanForTest(EMAIL, "standard");
        // With the approval function enabled the new slip awaits approval, which the assertion
        // below checks before the scan row is tried.
        server.setEnabledFunctionForTest(EMAIL, "ent_approval");
        String nut = server.addInventory(EMAIL, "Hex nut M8", "20", "pcs", null, null, "4900000000011");
        server.addPackingSlip(EMAIL, "Harbor Works", "weekly order", new String[] {nut}, new String[] {"6"});
        server.startAndPointApp();
        try {
            StartProgram.validatedNetwork();
            CysaVelDetailsActivity details = openDetails(StartProgram.logInToHome(EMAIL, "secret1"));
            assertTrue("the slip awaits approval", ((CysaVelDetailsViewModel) details.getViewModel()).getPackingSlip().isPendingApproval());
            android.os.SystemClock.sleep(1000);
            ((View) details.getBaseBinding().coordinator).performClick();
            settle(4);
            // pickSheetRow taps the sheet's row tagged scan_and_delivered, which is greyed out for
            // this slip.
            StartProgram.pickSheetRow(details, "scan_and_delivered");
            settle(4);
            // getNextStartedActivity returns null only if no screen was started since the queue
            // was last drained.
            assertEquals("the greyed row starts no scan", null, org.robolectric.Shadows.shadowOf(details).getNextStartedActivity());
        } finally {
            server.shutdown();
        }
    }

    /** The header shows the slip's total (6 at 12.5) beside "Total amount", as a person reads it. */
    @Test
    public void headerShowsTheTotalAmount() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.setPlanForTest(EMAIL, "standard");
        String nut = server.addInventory(EMAIL, "Hex nut M8", "20", "pcs", null, null, "4900000000011");
        // The extra array gives the line's unit price 12.5, so the slip's total is 6 × 12.5 = 75.
        server.addPackingSlip(EMAIL, "Harbor Works", "weekly order", new String[] {nut}, new String[] {"6"}, new String[] {"12.5"});
        server.startAndPointApp();
        try {
            StartProgram.validatedNetwork();
            CysaVelDetailsActivity details = openDetails(StartProgram.logInToHome(EMAIL, "secret1"));
            RecyclerView.ViewHolder header = boundHeader(details);
            String total = ((CysaVelDetailsViewModel) details.getViewModel()).getPackingSlip().getDisplayTotalAmount();
            // contains rather than equals, so any display formatting around 75 still passes.
            assertTrue("the slip has a total: " + total, total.contains("75"));
            java.util.List<String> texts = StartProgram.texts(header.itemView);
            // The label text is looked up in the header's texts; the value is expected as the very
            // next text.
            int row = texts.indexOf(details.getString(R.string.packing_slip_details_title_4));
            assertTrue("a Total amount row: " + texts, row >= 0);
            // The header must show the exact string the model formats, not a separately computed
            // number.
            assertEquals(total, texts.get(row + 1));
        } finally {
            server.shutdown();
        }
    }

    /** A memo typed into the header's Memo field, as a person types it, is saved with the slip. */
    @Test
    public void headerMemoTypedIsSaved() throws Exception {
        StubServer server = startWithNutSlip();
        try {
            StartProgram.validatedNetwork();
            CysaVelDetailsActivity details = openDetails(StartProgram.logInToHome(EMAIL, "secret1"));
            RecyclerView.ViewHolder header = boundHeader(details);
            // type enters the text into the header field labelled "Memo" as a keyboard would, so
            // the field's own listeners see it.
            StartProgram.type(header.itemView, "Memo", "rush order");
            settle(2);
            com.google.android.material.appbar.MaterialToolbar bar = details.findViewById(R.id.toolbar_2);
            assertTrue("the save item", bar.getMenu().performIdentifierAction(R.id.item, 0));
            StartProgram.idle();
            confirm(details);
            JsonObject slip = null;
            for (int i = 0; i < 200; i++) {
                slip = JsonParser.parseString(server.packingSlips(EMAIL).get(0)).getAsJsonObject();
                // Polls up to about 10 s until the server's memo matches the typed text.
                if ("rush order".equals(slip.get("memo").getAsString())) break;
                StartProgram.idle();
                Thread.sleep(50);
            }
            assertEquals("rush order", slip.get("memo").getAsString());
        } finally {
            server.shutdown();
        }
    }

    /** The replacement server with the user on a paid plan and one slip of 6 Hex nut M8 (20 in stock), started. */
    static StubServer startWithNutSlip() throws Exception {
        // Starts the server before returning, so callers can log in at once and must shut it down
        // themselves.
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.setPlanForTest(EMAIL, "standard");
        String nut = server.addInventory(EMAIL, "Hex nut M8", "20", "pcs", null, null, "4900000000011");
        server.addPackingSlip(EMAIL, "Harbor Works", "weekly order", new String[] {nut}, new String[] {"6"});
        server.startAndPointApp();
        return server;
    }

    /** The replacement server with the user on a paid plan and one slip of 6 Hex nut M8 (20 in stock) and 4 Hex bolt M8 (30 in stock), started. */
    static StubServer startWithNutAndBoltSlip() throws Exception {
        // Like startWithNutSlip with a second stock, the bolt, added after the nut so
        // server.inventoryCommonIds lists it second.
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.setPlanForTest(EMAIL, "standard");
        String nut = server.addInventory(EMAIL, "Hex nut M8", "20", "pcs", null, null, "4900000000011");
        String bolt = server.addInventory(EMAIL, "Hex bolt M8", "30", "pcs", null, null, "4900000000028");
        server.addPackingSlip(EMAIL, "Harbor Works", "weekly order", new String[] {nut, bolt}, new String[] {"6", "4"});
        server.startAndPointApp();
        return server;
    }

    /** The details list's header row (position 0), bound as the list binds it. */
    static RecyclerView.ViewHolder boundHeader(CysaVelDetailsActivity details) {
        RecyclerView contents = details.findViewById(R.id.contents_list);
        RecyclerView.Adapter adapter = contents.getAdapter();
        RecyclerView.ViewHolder header = adapter.createViewHolder(contents, adapter.getItemViewType(0));
        adapter.bindViewHolder(header, 0);
        // executePendingBindings applies the bound values at once, so texts read from the header
        // right after are already filled in.
        androidx.databinding.DataBindingUtil.getBinding(header.itemView).executePendingBindings();
        return header;
    }

    /** The details list's row at the position (a slip line), bound as the list binds it, once its taps are taken (1 s after the clock's start). */
    static RecyclerView.ViewHolder boundLine(CysaVelDetailsActivity details, int position) {
        RecyclerView contents = details.findViewById(R.id.contents_list);
        RecyclerView.Adapter adapter = contents.getAdapter();
        RecyclerView.ViewHolder line = adapter.createViewHolder(contents, adapter.getItemViewType(position));
        adapter.bindViewHolder(line, position);
        // Moves the shadow clock one second past binding, so taps on the row's buttons are taken.
        android.os.SystemClock.sleep(1000);
        return line;
    }

    /**
     * Home's packing-slip tab lists the server's one slip once (both of the list's start loads
     * are in); the slip opens as its row opens it (the list model's selected slip).
     */
    public static CysaVelDetailsActivity openDetails(HomeActivity home) throws Exception {
        CysaVelListActivity list = openList(home);
        CysaVelListViewModel listModel = (CysaVelListViewModel) list.getViewModel();
        // Polls up to 200 rounds of 50 ms (about 10 s) while the list is empty or busy; a null
        // busy value is treated as not busy.
        for (int i = 0; i < 200 && (listModel.cysaVel.getValue().isEmpty() || Boolean.TRUE.equals(listModel.busy.getValue())); i++) {
            StartProgram.idle();
            Thread.sleep(50);
        }
        // Twenty more rounds give the list's second start load time to land, so a slip listed
        // twice is caught by the count below.
        settle(20);
        assertEquals("the slip is listed once", 1, listModel.cysaVel.getValue().size());
        // Setting the selected slip is what a row tap does; the list reacts by starting the
        // details screen.
        listModel.getSelectedPackingSlip().setValue(listModel.cysaVel.getValue().get(0));
        Intent open = StartProgram.nextStarted(list);
        assertNotNull("the slip opens", open);
        assertEquals(CysaVelDetailsActivity.class.getName(), open.getComponent().getClassName());
        CysaVelDetailsActivity details = Robolectric.buildActivity(CysaVelDetailsActivity.class, open).setup().get();
        RecyclerView contents = details.findViewById(R.id.contents_list);
        // The screen's own start job (a session check, then the slip set again as the baseline of
        // edits) ends by posting loading=false; an edit made before it would be taken as unedited.
        CysaVelDetailsViewModel model = (CysaVelDetailsViewModel) details.getViewModel();
        // Waits until the header and at least one line are shown and loading is explicitly FALSE,
        // since null means the start job has not posted yet.
        for (int i = 0; i < 200 && (contents.getAdapter().getItemCount() < 2 || !Boolean.FALSE.equals(model.getLoading().getValue())); i++) settle(1);
        settle(4);
        return details;
    }

    static CysaVelListActivity openList(HomeActivity home) throws Exception {
        View tab = home.findViewById(R.id.packing_slips_list);
        assertEquals(View.VISIBLE, tab.getVisibility());
        // Drains every screen home started on its own, so the next started intent read after the
        // tap is the one the tab started.
        while (org.robolectric.Shadows.shadowOf(home).getNextStartedActivity() != null) {
            // what home started on its own
        }
        tab.performClick();
        Intent next = StartProgram.nextStarted(home);
        assertNotNull("the tab starts the list", next);
        assertEquals(CysaVelListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CysaVelListActivity.class, next).setup().get();
    }

    /**
     * Each round runs the main looper's queued work, then sleeps 50 ms of real time so server
     * calls on other threads can progress.
     */
    static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            StartProgram.idle();
            Thread.sleep(50);
        }
    }

    /** Taps the positive button of the confirm dialog the screen shows. */
    static void confirm(androidx.fragment.app.FragmentActivity activity) throws InterruptedException {
        settle(4);
        // The confirm is taken as the latest dialog Robolectric recorded, so it must be the last
        // dialog opened before this call.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("a confirm dialog", dialog);
        // The positive button is found by this string's text in the dialog's view tree, so a
        // changed button label breaks the lookup.
        String ok = activity.getString(R.string.cysa_vel_details_positive_text_2);
        View root = dialog.getWindow().getDecorView();
        StartProgram.click(root, ok);
        settle(4);
    }
}
