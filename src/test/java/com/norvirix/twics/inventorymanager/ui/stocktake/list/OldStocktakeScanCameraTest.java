package com.norvirix.twics.inventorymanager.ui.stocktake.list;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;

import app.barcodescanning.BarcodeScanningFragment;

import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;
import com.norvirix.twics.inventorymanager.ui.stockselection.StockSelectionTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The previous scan screen with the camera (a new install's scan method), reached as OldStocktakeScanTest
 * reaches the screen (a class of its own: each class is one start of the program).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OldStocktakeScanCameraTest {

    /**
     * A camera frame of a stock's code shows the stock and its details panel (its place among its fields), as
     * the reader's scan does.
     */
    @Test
    public void cameraScanShowsTheStockPanel() throws Exception {
        StubServer server = OldStocktakeListTest.startWithBolt();
        java.util.Map<String, String> paint = new java.util.LinkedHashMap<>();
        paint.put("title", "Paint");
        paint.put("quantity", "6");
        paint.put("unit", "cans");
        paint.put("place", "Shelf B");
        paint.put("code", "4901234567894");
        paint.put("user_group", "Company of " + EMAIL);
        server.addInventory(EMAIL, paint);
        try {
            com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity v2 = StocktakeWorkTest.openListAfterSync();
            // The scan beep is turned off (see StockSelectionTest).
            AppPreferences.getPreferences(v2).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();
            StocktakeScanActivity scan = OldStocktakeListTest.openPreviousScan(v2);
            waitFor(() -> camera(scan) != null && camera(scan).isResumed() && camera(scan).getImageAnalysis() != null, () -> "no camera");
            camera(scan).getImageAnalysis().deliver(StockSelectionTest.frame("4901234567894", 640, 480));
            waitFor(() -> StocktakeWorkTest.texts(scan.getWindow().getDecorView()).contains("Paint"),
                    () -> "texts " + StocktakeWorkTest.texts(scan.getWindow().getDecorView()));
            waitFor(() -> String.valueOf(scan.attributeListAdapter.getItems()).contains("Shelf B"), () -> "panel " + scan.attributeListAdapter.getItems());
            assertEquals(android.view.View.VISIBLE, scan.binding.getAttributeListLayout().getVisibility());
        } finally {
            server.shutdown();
        }
    }

    static BarcodeScanningFragment camera(StocktakeScanActivity scan) {
        return (BarcodeScanningFragment) scan.getSupportFragmentManager().findFragmentByTag("BarcodeScanningFragment");
    }
}
