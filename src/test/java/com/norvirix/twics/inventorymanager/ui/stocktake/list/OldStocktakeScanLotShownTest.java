package com.norvirix.twics.inventorymanager.ui.stocktake.list;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;

import android.content.Context;

import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity;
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
 * The older stocktake scan, reached as OldStocktakeListTest reaches it: a lot read with the reader shows
 * which lot it is (Lot: B) beside its stock, so that Bolt's lots A and B read apart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OldStocktakeScanLotShownTest {

    @Test
    public void scannedLotShowsWhichLot() throws Exception {
        StubServer server = OldStocktakeListTest.startWithBolt();
        try {
            server.setPlanForTest(EMAIL, "full_31_d");
            String bolt = server.inventoryCommonIds(EMAIL).get(0);
            long lot = server.addVariantSetting(EMAIL, bolt, "Lot").get(0);
            server.addInventoryVariant(EMAIL, bolt, "L-1", "2", Map.of(lot, "A"));
            server.addInventoryVariant(EMAIL, bolt, "L-2", "3", Map.of(lot, "B"));
            com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity v2 = StocktakeWorkTest.openListAfterSync();
            Context context = RuntimeEnvironment.getApplication();
            waitFor(() -> AppPreferences.getPreferences(context).contains("SP_KEY_LAST_INVENTORY_VARIANT_SYNC_SERVER_TIME"), () -> "no lot sync");
            // The lot labels come in a sync task of their own; the screen looks them up when a lot is read.
            waitFor(() -> AppPreferences.getPreferences(context).contains("SP_KEY_LAST_INVENTORY_MASTER_VARIANT_SETTING_ITEM_SYNC_SERVER_TIME"), () -> "no lot label sync");
            // It finds them through the stock's lot setting, which a third task stores.
            waitFor(() -> AppPreferences.getPreferences(context).contains("SP_KEY_LAST_INVENTORY_MASTER_VARIANT_SETTING_SYNC_SERVER_TIME"), () -> "no lot setting sync");
            AppPreferences.enableScanMethod(context, app.scan.ScanMethod.EXTERNAL_SCANNER);
            StocktakeScanActivity scan = OldStocktakeListTest.openPreviousScan(v2);
            StocktakeWorkTest.read(StocktakeWorkTest.catcher(scan.getWindow().getDecorView()), "L-2");
            waitFor(() -> StocktakeWorkTest.texts(scan.binding.getVariantLayout()).equals(java.util.List.of("Lot", "B")),
                    () -> "lot texts " + StocktakeWorkTest.texts(scan.getWindow().getDecorView()));
        } finally {
            server.shutdown();
        }
    }
}
