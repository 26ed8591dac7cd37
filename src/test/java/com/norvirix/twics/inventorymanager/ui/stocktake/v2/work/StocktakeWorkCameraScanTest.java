package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest.*;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.barcodescanning.BarcodeScanningFragment;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;
import com.norvirix.twics.inventorymanager.ui.stockselection.StockSelectionTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * Counting by camera on the work screen's scan page (a class of its own: each class is one start of the
 * program, see StocktakeWorkScanCountTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StocktakeWorkCameraScanTest {

    /**
     * With the camera (a new install's scan method) a frame of a stock's code, analysed as the page lays
     * the camera out, opens its count view.
     */
    @Test
    public void cameraFrameOpensTheCountView() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        server.addInventory(EMAIL, "Paint", "30", "cans", null, "Shelf B", "4901234567894");
        server.startStocktake(EMAIL, server.addStocktake(EMAIL, "Camera count", "unit"));
        server.startAndPointApp();
        try {
            StocktakeWorkActivity work = openWork("Camera count");
            // The scan beep is turned off (see StockSelectionTest).
            AppPreferences.getPreferences(work).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();
            work.binding.tabLayout.selectTab(work.binding.tabLayout.getTabAt(1));
            // The camera binds its analysis once resumed and laid out.
            waitFor(() -> camera(work) != null && camera(work).isResumed() && camera(work).getImageAnalysis() != null, () -> "no camera");
            camera(work).getImageAnalysis().deliver(StockSelectionTest.frame("4901234567894", 640, 480));
            waitFor(() -> work.binding.actionView.getVisibility() == View.VISIBLE, () -> "no count view");
            assertTrue(texts(work.binding.actionView).toString(), texts(work.binding.actionView).contains("Paint"));
        } finally {
            server.shutdown();
        }
    }

    static BarcodeScanningFragment camera(StocktakeWorkActivity work) {
        return (BarcodeScanningFragment) scanPage(work).getChildFragmentManager().findFragmentByTag("BarcodeScanningFragment");
    }
}
