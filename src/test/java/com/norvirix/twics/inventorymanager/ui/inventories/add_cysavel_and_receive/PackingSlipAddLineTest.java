package com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.Supplier;

import stubserver.StubServer;

/**
 * Adding a line to a packing slip from the program's start: after the first sync (the stocks are
 * in the local store), the slip's details -> action sheet "add" -> the add scan screen, where the
 * bolt's code is read -> the input screen, quantity 5 -> confirm: the server's slip has the bolt
 * as a second line of 5, and the details, back from the add screens, show both lines.
 */
@RunWith(RobolectricTestRunner.class)
public class PackingSlipAddLineTest {

    static final String EMAIL = "addline@example.com";
    static final String BOLT_CODE = "4900000000028";

    @Test
    public void stockAddedToTheSlipReachesTheServerAndTheDetails() throws Exception {
        StubServer server = slipServer(EMAIL);
        try {
            HomeActivity home = logInAndSync(EMAIL);

            CysaVelDetailsActivity details = com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsTest.openDetails(home);
            CysaVelDetailsViewModel detailsModel = (CysaVelDetailsViewModel) details.getViewModel();
            assertEquals(1, detailsModel.getPackingSlip().getPackingSlipItems().size());

            // The bottom bar's action sheet: "add" opens the add scan screen for this slip; the
            // bolt's code read there opens its input screen.
            Intent scanIntent = addFromSheet(details, "add_packing_slip_data");
            InventoryAddCysaVelAndReceiveScanActivity scan = openScan(scanIntent);
            InventoryAddCysaVelAndReceiveInputActivity input = readAndOpenInput(scan);

            confirmQuantity(input, "5");
            JsonArray lines = awaitSecondLine(() -> slipLines(server, EMAIL), input);
            assertEquals("the slip has a second line", 2, lines.size());
            JsonObject added = lines.get(1).getAsJsonObject();
            assertEquals("Hex bolt M8", added.get("title").getAsString());
            assertEquals(0, new BigDecimal("5").compareTo(added.get("quantity").getAsBigDecimal()));
            assertTrue("the input screen closes once the server has the line", input.isFinishing());
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(input).getResultCode());

            // Back through the scan screen to the details, which load the slip again.
            handBack(details, scanIntent, scan, input);
            List<PackingSlipItem> shown = awaitTwoLines(() -> detailsModel.getPackingSlip().getPackingSlipItems());
            assertEquals("the details show the added line", 2, shown.size());
            assertEquals("Hex bolt M8", shown.get(1).getTitle());
            settle(4);
            androidx.recyclerview.widget.RecyclerView contents = details.findViewById(R.id.contents_list);
            assertEquals("the header and both lines", 3, contents.getAdapter().getItemCount());
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * The same screens serve a purchase: the receiving details' action sheet "add" -> scan the
     * bolt -> quantity 4 -> confirm: the server's purchase has the bolt as a second line of 4, and
     * the details, back from the add screens, show both lines.
     */
    @Test
    public void stockAddedToThePurchaseReachesTheServerAndTheDetails() throws Exception {
        StubServer server = new StubServer();
        String nut = seedStocks(server, EMAIL);
        server.addPurchase(EMAIL, "Acme Supply", nut, "7", "ordered");
        startApp(server);
        try {
            HomeActivity home = logInAndSync(EMAIL);

            // Receiving tab -> the purchase's row -> its details.
            com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity details =
                    com.norvirix.twics.inventorymanager.ui.loadingcheckscan.scan.GalreViaScanTest.openDetails(home);
            com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel detailsModel =
                    (com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel) details.getViewModel();
            androidx.recyclerview.widget.RecyclerView contents = details.findViewById(R.id.contents_list);

            Intent scanIntent = addFromSheet(details, "add_purchase_item");
            InventoryAddCysaVelAndReceiveScanActivity scan = openScan(scanIntent);
            InventoryAddCysaVelAndReceiveInputActivity input = readAndOpenInput(scan);
            confirmQuantity(input, "4");
            JsonArray lines = awaitSecondLine(() -> JsonParser.parseString(server.purchases(EMAIL).get(0))
                    .getAsJsonObject().getAsJsonArray("purchase_items"), input);
            assertEquals("the purchase has a second line", 2, lines.size());
            JsonObject added = lines.get(1).getAsJsonObject();
            assertEquals("Hex bolt M8", added.get("title").getAsString());
            assertEquals(0, new BigDecimal("4").compareTo(added.get("quantity").getAsBigDecimal()));
            assertTrue("the input screen closes once the server has the line", input.isFinishing());

            handBack(details, scanIntent, scan, input);
            awaitTwoLines(() -> detailsModel.getPurchase().getPurchaseItems());
            assertEquals("the details show the added line", 2, detailsModel.getPurchase().getPurchaseItems().size());
            assertEquals("Hex bolt M8", detailsModel.getPurchase().getPurchaseItems().get(1).getTitle());
            for (int i = 0; i < 100 && contents.getAdapter().getItemCount() != 3; i++) {
                StartProgram.idle();
                Thread.sleep(50);
            }
            assertEquals("the header and both lines", 3, contents.getAdapter().getItemCount());
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** The user (on a paid plan), the nut (its id is returned) and the bolt, on the server. */
    static String seedStocks(StubServer server, String email) {
        server.addUser(email, "secret1");
        server.setPlanForTest(email, "standard");
        String nut = server.addInventory(email, "Hex nut M8", "20", "pcs", null, null, "4900000000011");
        server.addInventory(email, "Hex bolt M8", "30", "pcs", null, null, BOLT_CODE);
        return nut;
    }

    /** A started server with the stocks and a slip (Harbor Works) of 6 nuts. */
    static StubServer slipServer(String email) throws Exception {
        StubServer server = new StubServer();
        String nut = seedStocks(server, email);
        server.addPackingSlip(email, "Harbor Works", "weekly order", new String[] {nut}, new String[] {"6"});
        startApp(server);
        return server;
    }

    /** The server starts and the app points at it; a fresh WorkManager; a validated network. */
    static void startApp(StubServer server) throws Exception {
        server.startAndPointApp();
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
    }

    /** Logged in from the start, after the first sync. */
    static HomeActivity logInAndSync(String email) throws Exception {
        HomeActivity home = StartProgram.logInToHome(email, "secret1");
        app.sync2.SyncTest.firstSync(home);
        return home;
    }

    /** The slip's lines on the server (its deliveries). */
    static JsonArray slipLines(StubServer server, String email) {
        return JsonParser.parseString(server.packingSlips(email).get(0)).getAsJsonObject().getAsJsonArray("deliveries");
    }

    /** The details' bottom bar opens the action sheet; its add row (by tag) opens the add scan screen. */
    static Intent addFromSheet(androidx.fragment.app.FragmentActivity details, String tag) throws Exception {
        android.os.SystemClock.sleep(1000);
        ((View) ((app.ui.BaseStocktakeActivity) details).getBaseBinding().coordinator).performClick();
        settle(4);
        ActionSheet sheet = StartProgram.openSheet(details);
        assertNotNull("the bottom bar opens the action sheet", sheet);
        ActionSheet.ActionMenu add = null;
        for (ActionSheet.ActionMenu m : sheet.getMenus()) {
            if (tag.equals(m.tag)) add = m;
        }
        assertNotNull("the sheet offers add", add);
        ActionSheet.instance.invoke(sheet, add);
        Intent scanIntent = StartProgram.nextStarted(details);
        assertNotNull("add opens the scan screen", scanIntent);
        assertEquals(InventoryAddCysaVelAndReceiveScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        return scanIntent;
    }

    /** The add scan screen that add started. */
    static InventoryAddCysaVelAndReceiveScanActivity openScan(Intent scanIntent) throws Exception {
        InventoryAddCysaVelAndReceiveScanActivity scan =
                Robolectric.buildActivity(InventoryAddCysaVelAndReceiveScanActivity.class, scanIntent).setup().get();
        settle(4);
        return scan;
    }

    /** The bolt's code, as the external scanner hands it on: its input screen opens. */
    static InventoryAddCysaVelAndReceiveInputActivity readAndOpenInput(InventoryAddCysaVelAndReceiveScanActivity scan) throws Exception {
        scan.accept(BOLT_CODE);
        StartProgram.idle();
        Intent inputIntent = StartProgram.nextStarted(scan);
        assertNotNull("the read stock opens the input screen", inputIntent);
        assertEquals(InventoryAddCysaVelAndReceiveInputActivity.class.getName(), inputIntent.getComponent().getClassName());
        InventoryAddCysaVelAndReceiveInputActivity input =
                Robolectric.buildActivity(InventoryAddCysaVelAndReceiveInputActivity.class, inputIntent).setup().get();
        settle(4);
        return input;
    }

    /** The quantity typed on the input screen, and confirmed. */
    static void confirmQuantity(InventoryAddCysaVelAndReceiveInputActivity input, String quantity) throws Exception {
        input.binding.getQuantityTextView().setText(quantity);
        settle(2);
        android.os.SystemClock.sleep(1000);
        input.binding.cardView.performClick();
    }

    /** Waits (up to ~10 s) until the server has two lines and the input screen closes; the lines last read. */
    static JsonArray awaitSecondLine(Supplier<JsonArray> serverLines, Activity input) throws InterruptedException {
        JsonArray lines = null;
        for (int i = 0; i < 200; i++) {
            lines = serverLines.get();
            if (lines.size() == 2 && input.isFinishing()) break;
            StartProgram.idle();
            Thread.sleep(50);
        }
        return lines;
    }

    /**
     * The input screen's result handed back to the scan screen, which closes with it, and the scan
     * screen's result to the details.
     */
    static void handBack(Activity details, Intent scanIntent, Activity scan, Activity input) {
        Shadows.shadowOf(scan).receiveResult(input.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(input).getResultIntent());
        StartProgram.idle();
        assertTrue("the scan screen closes with the added line", scan.isFinishing());
        Shadows.shadowOf(details).receiveResult(scanIntent, Activity.RESULT_OK, Shadows.shadowOf(scan).getResultIntent());
    }

    /** Waits (up to ~10 s) until the details' model has two lines; the lines last read. */
    static <T> List<T> awaitTwoLines(Supplier<List<T>> detailsLines) throws InterruptedException {
        List<T> lines = null;
        for (int i = 0; i < 200; i++) {
            lines = detailsLines.get();
            if (lines.size() == 2) break;
            StartProgram.idle();
            Thread.sleep(50);
        }
        return lines;
    }

    static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            StartProgram.idle();
            Thread.sleep(50);
        }
    }
}
