package com.norvirix.twics.inventorymanager.ui.stocktake.list;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import app.databinding.StocktakeScanBinding2;

import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The older stocktake scan, reached as OldStocktakeListTest reaches it: once Bolt's only lot (L-1) is counted,
 * Bolt is counted on the device too, so reading Bolt's own code (B-1) shows it counted (a saved lot count,
 * pendingCode, and the all-lots-counted check, lastScanCode, had no observer: StocktakeScanResultHandler
 * kinds 6 and 7, and Bolt stayed uncounted on the device).
 * The replacement server keeps a stock with lots at their sum when the device sends the stock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StocktakeScanLotCountedS19iTest {

    @Test
    public void stockIsCountedOnceItsLotsAre() throws Exception {
        StubServer server = OldStocktakeListTest.startWithBolt();
        try {
            server.setPlanForTest(EMAIL, "full_31_d");
            String bolt = server.inventoryCommonIds(EMAIL).get(0);
            long lot = server.addVariantSetting(EMAIL, bolt, "Lot").get(0);
            server.addInventoryVariant(EMAIL, bolt, "L-1", "2", Map.of(lot, "A"));
            com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity v2 = StocktakeWorkTest.openListAfterSync();
            Context context = RuntimeEnvironment.getApplication();
            waitFor(() -> AppPreferences.getPreferences(context).contains("SP_KEY_LAST_INVENTORY_VARIANT_SYNC_SERVER_TIME"), () -> "no lot sync");
            AppPreferences.enableScanMethod(context, app.scan.ScanMethod.EXTERNAL_SCANNER);
            StocktakeScanActivity scan = OldStocktakeListTest.openPreviousScan(v2);
            StocktakeScanViewModel model = (StocktakeScanViewModel) scan.getViewModel();
            StocktakeWorkTest.read(StocktakeWorkTest.catcher(scan.getWindow().getDecorView()), "L-1");
            waitFor(() -> model.selectedVariant.getValue() != null, () -> "no lot shown");
            OldStocktakeScanTest.count(scan, "8");
            waitFor(() -> "8".equals(server.variantQuantities(EMAIL, bolt).get("A")), () -> "lots " + server.variantQuantities(EMAIL, bolt));
            waitFor(() -> model.selectedStock.getValue() == null, () -> "the count left the form filled");
            StocktakeWorkTest.read(StocktakeWorkTest.catcher(scan.getWindow().getDecorView()), "B-1");
            waitFor(() -> model.selectedStock.getValue() != null, () -> "Bolt not shown");
            View counted = ((StocktakeScanBinding2) scan.binding).lotView;
            waitFor(() -> counted.getVisibility() == View.VISIBLE, () -> "Bolt not counted: " + StocktakeWorkTest.texts(scan.getWindow().getDecorView()));
            // The mark reaches the server with the next sync, and Bolt stays the sum of its lots there.
            waitFor(() -> server.inventory(EMAIL, bolt).get("checked_at") != null, () -> "Bolt " + server.inventory(EMAIL, bolt));
            assertEquals("8", server.inventory(EMAIL, bolt).get("quantity"));
        } finally {
            server.shutdown();
        }
    }
}
