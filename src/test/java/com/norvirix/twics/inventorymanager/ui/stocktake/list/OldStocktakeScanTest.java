package com.norvirix.twics.inventorymanager.ui.stocktake.list;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static com.norvirix.twics.inventorymanager.ui.stocktake.list.OldStocktakeListTest.openPreviousScan;
import static org.junit.Assert.assertEquals;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The previous scan screen, reached as OldStocktakeListTest reaches it (each class is one start of the
 * program): a scanned code shows its stock with the stock's quantity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OldStocktakeScanTest {

    /** A scanned stock's code shows the stock with its quantity and unit on the previous scan screen. */
    @Test
    public void scannedStockShowsItsQuantity() throws Exception {
        StubServer server = OldStocktakeListTest.startWithBolt();
        try {
            com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity v2 = StocktakeWorkTest.openListAfterSync();
            AppPreferences.enableScanMethod(RuntimeEnvironment.getApplication(), app.scan.ScanMethod.EXTERNAL_SCANNER);
            com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity scan = openPreviousScan(v2);
            StocktakeWorkTest.read(StocktakeWorkTest.catcher(scan.getWindow().getDecorView()), "B-1");
            waitFor(() -> StocktakeWorkTest.texts(scan.getWindow().getDecorView()).contains("Bolt"), () -> "texts " + StocktakeWorkTest.texts(scan.getWindow().getDecorView()));
            app.databinding.StocktakeScanBinding2 binding = (app.databinding.StocktakeScanBinding2) scan.binding;
            assertEquals("5", binding.countView.getText().toString());
            assertEquals("pcs", binding.unitLabelView.getText().toString());
        } finally {
            server.shutdown();
        }
    }
}
