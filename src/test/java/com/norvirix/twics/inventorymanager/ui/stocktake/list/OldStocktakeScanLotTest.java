/*
 * Checks that counting one lot on the older scan screen reaches the server as that lot's quantity
 * and as the stock's own quantity. The stub server gives Bolt a Lot setting and one lot, A, with
 * code L-1 and 2 pcs. After the first sync the test waits until lots are stored on the device,
 * switches to the external reader, opens the previous scan screen and reads L-1. It then types the
 * count 8 and waits for the server to hold it.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.list;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;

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
 * The older stocktake scan, reached as OldStocktakeListTest reaches it: Bolt's lot A (code L-1, 2 pcs), read
 * with the reader and counted as 8, is 8 on the server, and Bolt is the sum of its lots.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OldStocktakeScanLotTest {

    @Test
    public void scannedLotIsCounted() throws Exception {
        StubServer server = OldStocktakeListTest.startWithBolt();
        try {
            server.setPlanForTest(EMAIL, "full_31_d");
            String bolt = server.inventoryCommonIds(EMAIL).get(0);
            // The call returns a list of ids; the first is the Lot setting's id, which keys the
            // lot's value "A" in the map below.
            long lot = server.addVariantSetting(EMAIL, bolt, "Lot").get(0);
            server.addInventoryVariant(EMAIL, bolt, "L-1", "2", Map.of(lot, "A"));
            com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity v2 = StocktakeWorkTest.openListAfterSync();
            Context context = RuntimeEnvironment.getApplication();
            // The stored variant sync time shows that the lot sync has run, so L-1 can be found on
            // the device when it is read.
            waitFor(() -> AppPreferences.getPreferences(context).contains("SP_KEY_LAST_INVENTORY_VARIANT_SYNC_SERVER_TIME"), () -> "no lot sync");
            AppPreferences.enableScanMethod(context, app.scan.ScanMethod.EXTERNAL_SCANNER);
            StocktakeScanActivity scan = OldStocktakeListTest.openPreviousScan(v2);
            StocktakeWorkTest.read(StocktakeWorkTest.catcher(scan.getWindow().getDecorView()), "L-1");
            StocktakeScanViewModel model = scan.getViewModel();
            // The count is made only once the read has chosen a lot, so the dialog's 8 is saved to
            // lot A.
            waitFor(() -> model.selectedVariant.getValue() != null, () -> "no lot shown");
            OldStocktakeScanTest.count(scan, "8");
            // Lot A's quantity on the server becomes 8, replacing its starting 2.
            waitFor(() -> "8".equals(server.variantQuantities(EMAIL, bolt).get("A")), () -> "lots " + server.variantQuantities(EMAIL, bolt));
            // Bolt's quantity is the sum of its lots, and A is its only lot here, so 8 is
            // expected.
            assertEquals("8", server.inventory(EMAIL, bolt).get("quantity"));
        } finally {
            // Shutting down in finally keeps a failed wait from leaving the stub server running.
            server.shutdown();
        }
    }
}
