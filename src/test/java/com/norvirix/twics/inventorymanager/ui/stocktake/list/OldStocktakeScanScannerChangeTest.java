package com.norvirix.twics.inventorymanager.ui.stocktake.list;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertNull;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.scan.ScanMethod;
import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The previous scan screen opened with the camera, the scanner changed to the external reader on a
 * screen it opens (as the code scanner's settings change it), from the program's start: back on the
 * scan screen the reader's field shows and the camera is gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OldStocktakeScanScannerChangeTest {

    @Test
    public void scannerChangedElsewhereReplacesTheCamera() throws Exception {
        StubServer server = OldStocktakeListTest.startWithBolt();
        try {
            com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity v2 = StocktakeWorkTest.openListAfterSync();
            ActivityController<StocktakeScanActivity> controller = OldStocktakeListTest.openPreviousScanController(v2);
            StocktakeScanActivity scan = controller.get();
            waitFor(() -> OldStocktakeScanCameraTest.camera(scan) != null && OldStocktakeScanCameraTest.camera(scan).isResumed(), () -> "no camera");

            AppPreferences.enableScanMethod(scan, ScanMethod.EXTERNAL_SCANNER);
            controller.pause().stop().restart().start().resume();
            waitFor(() -> scan.findViewById(R.id.barcode_reader_input_catcher) != null, () -> "no reader field");
            assertNull("the camera is gone", OldStocktakeScanCameraTest.camera(scan));
        } finally {
            server.shutdown();
        }
    }
}
