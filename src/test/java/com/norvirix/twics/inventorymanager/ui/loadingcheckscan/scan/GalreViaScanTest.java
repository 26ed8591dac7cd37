package com.norvirix.twics.inventorymanager.ui.loadingcheckscan.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsTest;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;
import com.norvirix.twics.inventorymanager.view.BarcodeReaderInputCatcherView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.databinding.ScanOptionsBinding;
import app.galrevia.GalreViaScanViewModel;
import app.scan.ScanMethod;
import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The receiving check scan from the program's start: after the first sync (the purchase's stock is
 * in the local store), the purchase details' bottom bar opens the action sheet, whose "scan and
 * purchased" row opens the check scan. Each scan of the stock's code is recorded at once (the
 * scan option SP_KEY_IS_VIBRATE_ON_SCAN is on by default; off, the quantity panel's decide button
 * records it). Two scans count 2 of the line's 3: finishing (the bottom menu's button) is refused
 * with the mismatch notice; a third makes 3 of 3: the check hands the line back and the details
 * mark it purchased.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class GalreViaScanTest {

    static final String EMAIL = "receivecheck@example.com";
    static final String CODE = "4900000000028";

    @Test
    public void typedCodesCountAgainstThePurchase() throws Exception {
        StubServer server = seededServer();
        try {
            HomeActivity home = StartProgram.logInToHome(EMAIL, "secret1");
            app.sync2.SyncTest.firstSync(home);
            ReceivingDetailsActivity details = openDetails(home);
            ReceivingDetailsViewModel detailsModel = (ReceivingDetailsViewModel) details.getViewModel();
            Intent scanIntent = openCheckScan(details);
            GalreViaScanActivity scan = Robolectric.buildActivity(GalreViaScanActivity.class, scanIntent).setup().get();
            GalreViaScanViewModel model = (GalreViaScanViewModel) scan.getViewModel();
            ScanOptionsBinding binding = scan.binding;
            PurchaseItem line = model.getPurchase().getPurchaseItems().get(0);

            // Two scans: 2 of 3; finishing is refused.
            scan.handle(CODE);
            scan.handle(CODE);
            StartProgram.idle();
            assertEquals(0, new java.math.BigDecimal(2).compareTo(model.getScannedLoadingQuantityMap().get(line.getId())));
            StartProgram.tap(binding, binding.appBar.extraContainer);
            assertNotNull("a short count is refused", scan.getSupportFragmentManager().findFragmentByTag("TAG_INVALID_DATA"));
            assertFalse(scan.isFinishing());

            // The third scan: 3 of 3; finishing hands the line back.
            scan.handle(CODE);
            StartProgram.idle();
            assertEquals(0, new java.math.BigDecimal(3).compareTo(model.getScannedLoadingQuantityMap().get(line.getId())));
            StartProgram.tap(binding, binding.appBar.extraContainer);
            assertTrue("the check finishes", scan.isFinishing());
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(scan).getResultCode());
            Intent result = Shadows.shadowOf(scan).getResultIntent();
            assertArrayEquals(new int[] {line.getId()}, result.getIntArrayExtra("EXTRA_COMPLETED_PURCHASE_ITEM_IDS"));

            // The details take the result: the line is purchased there (to be saved).
            assertFalse(detailsModel.getPurchase().findPurchaseItemById(line.getId()).isPurchased());
            Shadows.shadowOf(details).receiveResult(scanIntent, Activity.RESULT_OK, result);
            StartProgram.idle();
            assertTrue("the details mark the line purchased", detailsModel.getPurchase().findPurchaseItemById(line.getId()).isPurchased());
            assertEquals("the details have a change to save", Boolean.TRUE, detailsModel.isDirty.getValue());
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * Over-count: four scans against the line's 3 are refused at finishing; the bottom
     * menu's row opens the check-scan list, which shows the line's 4; the quantity typed there as 3
     * goes back to the scan with the back key, and finishing then hands the line back.
     */
    @Test
    public void overCountIsRefusedAndMendedInTheList() throws Exception {
        StubServer server = seededServer();
        try {
            HomeActivity home = StartProgram.logInToHome(EMAIL, "secret1");
            app.sync2.SyncTest.firstSync(home);
            ReceivingDetailsActivity details = openDetails(home);
            GalreViaScanActivity scan = Robolectric.buildActivity(GalreViaScanActivity.class, openCheckScan(details)).setup().get();
            GalreViaScanViewModel model = (GalreViaScanViewModel) scan.getViewModel();
            ScanOptionsBinding binding = scan.binding;
            PurchaseItem line = model.getPurchase().getPurchaseItems().get(0);

            for (int i = 0; i < 4; i++) {
                scan.handle(CODE);
            }
            StartProgram.idle();
            StartProgram.tap(binding, binding.appBar.extraContainer);
            assertNotNull("an over-count is refused", scan.getSupportFragmentManager().findFragmentByTag("TAG_INVALID_DATA"));
            assertFalse(scan.isFinishing());

            // The bottom menu's row (the scanned count) opens the check-scan list.
            StartProgram.tap(binding, binding.appBar.rowLayout);
            Intent listIntent = StartProgram.nextStarted(scan);
            assertNotNull("the row opens the list", listIntent);
            assertEquals(com.norvirix.twics.inventorymanager.ui.loadingcheckscan.list.GalreViaScanListActivity.class.getName(),
                    listIntent.getComponent().getClassName());
            com.norvirix.twics.inventorymanager.ui.loadingcheckscan.list.GalreViaScanListActivity list = Robolectric.buildActivity(
                    com.norvirix.twics.inventorymanager.ui.loadingcheckscan.list.GalreViaScanListActivity.class, listIntent).setup().get();
            RecyclerView rows = list.findViewById(R.id.recycler_view_4);
            StartProgram.waitAndLayOut(rows, 1, 200);
            assertEquals("the purchase's open line", 1, rows.getAdapter().getItemCount());
            StartProgram.idle();
            purchase.PurchaseItemViewHolder row = (purchase.PurchaseItemViewHolder) rows.findViewHolderForAdapterPosition(0);
            assertNotNull("the line's row", row);
            row.binding.executePendingBindings();
            assertEquals("Hex bolt M6", row.binding.titleView.getText().toString());
            assertEquals("the scanned 4", "4", row.binding.quantityInput.getText().toString());
            row.binding.quantityInput.setText("3");
            StartProgram.idle();
            StartProgram.backWithResult(list, scan, listIntent);
            assertEquals(0, new java.math.BigDecimal(3).compareTo(model.getScannedLoadingQuantityMap().get(line.getId())));

            StartProgram.tap(binding, binding.appBar.extraContainer);
            assertTrue("the check finishes", scan.isFinishing());
            assertArrayEquals(new int[] {line.getId()}, Shadows.shadowOf(scan).getResultIntent().getIntArrayExtra("EXTRA_COMPLETED_PURCHASE_ITEM_IDS"));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * The option icons: the right one (labelled "Count on scan") flips only the count-on-scan option
     * (the scan method and the left option stay); with it off a scan opens the quantity panel but
     * counts nothing until the panel's decide button is pressed. The left one ("Beep") flips only
     * the beep option.
     */
    @Test
    public void countOnScanOffWaitsForTheDecideButton() throws Exception {
        StubServer server = seededServer();
        try {
            HomeActivity home = StartProgram.logInToHome(EMAIL, "secret1");
            app.sync2.SyncTest.firstSync(home);
            ReceivingDetailsActivity details = openDetails(home);
            GalreViaScanActivity scan = Robolectric.buildActivity(GalreViaScanActivity.class, openCheckScan(details)).setup().get();
            GalreViaScanViewModel model = (GalreViaScanViewModel) scan.getViewModel();
            ScanOptionsBinding binding = scan.binding;
            PurchaseItem line = model.getPurchase().getPurchaseItems().get(0);
            Object method = AppPreferences.getScannerKind(scan);
            assertEquals("Count on scan", binding.rightIcon.labelView.getText().toString());
            assertEquals("Beep", binding.leftIcon.labelView.getText().toString());
            assertTrue("count on scan is on by default", AppPreferences.isRightOptionEnabled(scan));

            // The right icon: count on scan off; nothing else changes.
            StartProgram.tap(binding, binding.rightIcon);
            assertFalse("the right icon turns count on scan off", AppPreferences.isRightOptionEnabled(scan));
            assertTrue("the beep option stays", AppPreferences.isLeftOptionEnabled(scan));
            assertEquals("the scan method stays", method, AppPreferences.getScannerKind(scan));
            assertEquals("the right label in the off colour", androidx.core.content.ContextCompat.getColor(scan, R.color.colorAccent2),
                    binding.rightIcon.labelView.getCurrentTextColor());
            assertEquals("the left label in the on colour", androidx.core.content.ContextCompat.getColor(scan, R.color.colorAccent),
                    binding.leftIcon.labelView.getCurrentTextColor());

            // Two scans: the panel shows 2 for the line, but nothing is counted yet.
            scan.handle(CODE);
            scan.handle(CODE);
            StartProgram.idle();
            assertEquals(Boolean.TRUE, model.isQuantityDialogShown.getValue());
            assertEquals(0, new java.math.BigDecimal(2).compareTo(model.enteredQuantity.getValue()));
            assertFalse("no count before the decide button", model.getScannedLoadingQuantityMap().containsKey(line.getId()));
            assertEquals(0, model.scannedCount.getValue());

            // The panel's decide button counts the 2.
            StartProgram.tap(binding, binding.primaryButton);
            assertEquals(0, new java.math.BigDecimal(2).compareTo(model.getScannedLoadingQuantityMap().get(line.getId())));
            assertEquals(1, model.scannedCount.getValue());
            assertEquals(Boolean.FALSE, model.isQuantityDialogShown.getValue());

            // The left icon flips the beep option only.
            StartProgram.tap(binding, binding.leftIcon);
            assertFalse("the left icon turns beep off", AppPreferences.isLeftOptionEnabled(scan));
            assertFalse(AppPreferences.isRightOptionEnabled(scan));
            assertEquals("the scan method stays", method, AppPreferences.getScannerKind(scan));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }


    /**
     * The external reader (scan settings): its field shows on the check scan, and the purchase's
     * code typed into it, ended with Enter, counts 1 against the line.
     */
    @Test
    public void readerFieldShowsAndTakesATypedCode() throws Exception {
        StubServer server = seededServer();
        try {
            HomeActivity home = StartProgram.logInToHome(EMAIL, "secret1");
            app.sync2.SyncTest.firstSync(home);
            AppPreferences.enableScanMethod(home, ScanMethod.EXTERNAL_SCANNER);
            ReceivingDetailsActivity details = openDetails(home);
            GalreViaScanActivity scan = Robolectric.buildActivity(GalreViaScanActivity.class, openCheckScan(details)).setup().get();
            BarcodeReaderInputCatcherView input = scan.findViewById(R.id.barcode_reader_input_catcher);
            assertTrue("the reader field shows", input != null && input.isShown());
            StocktakeWorkTest.read(input, CODE);
            StartProgram.idle();
            GalreViaScanViewModel model = (GalreViaScanViewModel) scan.getViewModel();
            PurchaseItem line = model.getPurchase().getPurchaseItems().get(0);
            assertEquals(0, java.math.BigDecimal.ONE.compareTo(model.getScannedLoadingQuantityMap().get(line.getId())));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * The check-scan list of a purchase with many lines of the bolt and, among them, a line with no
     * stock (no common id): scrolled to, that line is bound in a holder that showed the bolt before, and
     * shows no stock part (before, the scrolled-off line's stock stayed on it).
     */
    @Test
    public void lineWithoutStockDropsTheRecycledStock() throws Exception {
        StubServer server = seededServer();
        try {
            HomeActivity home = StartProgram.logInToHome(EMAIL, "secret1");
            app.sync2.SyncTest.firstSync(home);
            ReceivingDetailsActivity details = openDetails(home);
            GalreViaScanActivity scan = Robolectric.buildActivity(GalreViaScanActivity.class, openCheckScan(details)).setup().get();
            scan.handle(CODE);
            StartProgram.idle();
            StartProgram.tap(scan.binding, scan.binding.appBar.rowLayout);
            Intent listIntent = StartProgram.nextStarted(scan);
            assertNotNull("the row opens the list", listIntent);
            // The purchase's line, 30 times more (the bolt), with a line of no stock among them
            // (the list's 21st line: below the first screen).
            com.norvirix.twics.inventorymanager.model.Purchase bought = listIntent.getParcelableExtra("EXTRA_PURCHASE");
            com.google.gson.Gson gson = new com.google.gson.Gson();
            com.google.gson.JsonObject p = gson.toJsonTree(bought).getAsJsonObject();
            com.google.gson.JsonArray lines = p.getAsJsonArray("purchase_items");
            com.google.gson.JsonObject bolt = lines.get(0).getAsJsonObject();
            for (int i = 1; i <= 30; i++) {
                if (i == 20) {
                    com.google.gson.JsonObject loose = bolt.deepCopy();
                    loose.addProperty("id", 9999);
                    loose.remove("common_id");
                    loose.addProperty("title", "Loose part");
                    lines.add(loose);
                }
                com.google.gson.JsonObject line = bolt.deepCopy();
                line.addProperty("id", 9000 + i);
                lines.add(line);
            }
            listIntent.putExtra("EXTRA_PURCHASE", gson.fromJson(p, com.norvirix.twics.inventorymanager.model.Purchase.class));
            com.norvirix.twics.inventorymanager.ui.loadingcheckscan.list.GalreViaScanListActivity list = Robolectric.buildActivity(
                    com.norvirix.twics.inventorymanager.ui.loadingcheckscan.list.GalreViaScanListActivity.class, listIntent).setup().get();
            RecyclerView rows = list.findViewById(R.id.recycler_view_4);
            StartProgram.waitAndLayOut(rows, 32, 200);
            assertEquals(32, rows.getAdapter().getItemCount());
            app.databinding.PurchaseItemBinding2 top = (app.databinding.PurchaseItemBinding2)
                    ((purchase.PurchaseItemViewHolder) rows.findViewHolderForAdapterPosition(0)).binding;
            top.executePendingBindings();
            assertEquals("a line with a stock shows its stock part", View.VISIBLE, top.rightContainer.getVisibility());
            assertEquals("the line without a stock is below the first screen", null, rows.findViewHolderForAdapterPosition(20));
            for (int i = 0; i < 100 && rows.findViewHolderForAdapterPosition(20) == null; i++) {
                rows.scrollBy(0, 200);
                StartProgram.waitAndLayOut(rows, 32, 1);
            }
            purchase.PurchaseItemViewHolder last = (purchase.PurchaseItemViewHolder) rows.findViewHolderForAdapterPosition(20);
            assertNotNull("the line without a stock shows", last);
            app.databinding.PurchaseItemBinding2 row = (app.databinding.PurchaseItemBinding2) last.binding;
            row.executePendingBindings();
            assertEquals("Loose part", row.titleView.getText().toString());
            assertEquals("no stock part on the line without a stock", View.GONE, row.rightContainer.getVisibility());
            assertEquals(View.VISIBLE, row.leftContainer.getVisibility());
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** The server with the bolt (CODE) and an ordered purchase of 3 of it; fresh WorkManager, network up. */
    static StubServer seededServer() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.setPlanForTest(EMAIL, "standard");
        String bolt = server.addInventory(EMAIL, "Hex bolt M6", "10", "pcs", null, null, CODE);
        server.addPurchase(EMAIL, "Acme Supply", bolt, "3", "ordered");
        server.startAndPointApp();
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        return server;
    }

    /**
     * The bottom bar opens the details' action sheet; its "scan and purchased" row starts the check
     * scan: returns the intent it starts.
     */
    static Intent openCheckScan(ReceivingDetailsActivity details) throws Exception {
        android.os.SystemClock.sleep(1000);
        ((View) details.getBaseBinding().coordinator).performClick();
        StartProgram.idle();
        StartProgram.pickSheetRow(details, "scan_and_purchased");
        Intent scanIntent = StartProgram.nextStarted(details);
        assertNotNull("the check scan opens", scanIntent);
        assertEquals(GalreViaScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        return scanIntent;
    }

    /**
     * Home's receiving tab -> the purchase list -> the purchase's details, waiting (up to 5 s) for the
     * details' own reload so that it does not replace the purchase after the scan's result.
     */
    public static ReceivingDetailsActivity openDetails(HomeActivity home) throws Exception {
        return ReceivingDetailsTest.openDetails(home, 100);
    }

}
