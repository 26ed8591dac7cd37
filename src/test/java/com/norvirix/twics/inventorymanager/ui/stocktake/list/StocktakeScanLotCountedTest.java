package com.norvirix.twics.inventorymanager.ui.stocktake.list;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;

import app.databinding.StocktakeScanBinding2;

import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The older stocktake scan, reached as OldStocktakeListTest reaches it: Bolt, counted lot by lot, is not counted
 * after its first lot (the screen says the other lots are not counted yet) and is counted on the device and the
 * server after its second. Saw, which has no lots, read and not counted stays not counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StocktakeScanLotCountedTest {

    @Test
    public void stockIsCountedOnceAllItsLotsAre() throws Exception {
        StubServer server = OldStocktakeListTest.startWithBolt();
        try {
            server.setPlanForTest(EMAIL, "full_31_d");
            String bolt = server.inventoryCommonIds(EMAIL).get(0);
            String saw = server.addInventory(EMAIL, Map.of("title", "Saw", "quantity", "9", "unit", "pcs", "code", "SW-20", "user_group", "Company of " + EMAIL));
            long lot = server.addVariantSetting(EMAIL, bolt, "Lot").get(0);
            server.addInventoryVariant(EMAIL, bolt, "L-1", "2", Map.of(lot, "A"));
            server.addInventoryVariant(EMAIL, bolt, "L-2", "3", Map.of(lot, "B"));
            com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity v2 = StocktakeWorkTest.openListAfterSync();
            Context context = RuntimeEnvironment.getApplication();
            waitFor(() -> AppPreferences.getPreferences(context).contains("SP_KEY_LAST_INVENTORY_VARIANT_SYNC_SERVER_TIME"), () -> "no lot sync");
            AppPreferences.enableScanMethod(context, app.scan.ScanMethod.EXTERNAL_SCANNER);
            StocktakeScanActivity scan = OldStocktakeListTest.openPreviousScan(v2);
            StocktakeScanViewModel model = scan.getViewModel();
            View counted = ((StocktakeScanBinding2) scan.binding).lotView;

            countLot(scan, server, bolt, "L-1", "A", "8");
            assertEquals("Lot count saved. Other lots of this stock are not counted yet.", ShadowToast.getTextOfLatestToast());
            read(scan, "B-1");
            assertEquals(View.GONE, counted.getVisibility());

            countLot(scan, server, bolt, "L-2", "B", "4");
            read(scan, "B-1");
            waitFor(() -> counted.getVisibility() == View.VISIBLE, () -> "Bolt not counted: " + StocktakeWorkTest.texts(scan.getWindow().getDecorView()));
            waitFor(() -> server.inventory(EMAIL, bolt).get("checked_at") != null, () -> "Bolt " + server.inventory(EMAIL, bolt));
            assertEquals("12", server.inventory(EMAIL, bolt).get("quantity"));

            read(scan, "SW-20");
            // Bolt is still shown when the read starts, so the screen is let show Saw before its lot line is looked at.
            waitFor(() -> model.selectedStock.getValue() != null && "Saw".equals(model.selectedStock.getValue().getTitle()), () -> "Saw not shown");
            StocktakeListTest.idle();
            assertEquals(View.GONE, counted.getVisibility());
            assertNull(server.inventory(EMAIL, saw).get("checked_at"));
        } finally {
            server.shutdown();
        }
    }

    /** Reads the lot's code, counts it and waits until the server holds the count, the form is cleared and the sync it asks for is done. */
    static void countLot(StocktakeScanActivity scan, StubServer server, String stock, String code, String value, String count) throws Exception {
        read(scan, code);
        waitFor(() -> scan.getViewModel().selectedVariant.getValue() != null, () -> "no lot shown");
        OldStocktakeScanTest.count(scan, count);
        waitFor(() -> count.equals(server.variantQuantities(EMAIL, stock).get(value)), () -> "lots " + server.variantQuantities(EMAIL, stock));
        waitFor(() -> scan.getViewModel().selectedStock.getValue() == null, () -> "the count left the form filled");
        // The count asks for a sync (kind 7); a sync asked for while it runs is skipped, so it is let end.
        java.util.concurrent.Callable<java.util.List<androidx.work.WorkInfo>> syncs = () -> app.utils.SyncScheduler.getWorkInfos(androidx.work.WorkManager.getInstance(scan),
                java.util.List.of(androidx.work.WorkInfo.State.ENQUEUED, androidx.work.WorkInfo.State.RUNNING), app.sync2.SyncMode.getNames()).get();
        waitFor(() -> !call(syncs).isEmpty(), () -> "no sync asked for");
        waitFor(() -> call(syncs).isEmpty(), () -> "the sync goes on " + call(syncs));
    }

    static <T> T call(java.util.concurrent.Callable<T> c) {
        try {
            return c.call();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void read(StocktakeScanActivity scan, String code) throws Exception {
        StocktakeWorkTest.read(StocktakeWorkTest.catcher(scan.getWindow().getDecorView()), code);
        waitFor(() -> scan.getViewModel().selectedStock.getValue() != null, () -> code + " not shown");
    }
}
