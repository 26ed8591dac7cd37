package com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.list;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.scan.ZenbeRelScanActivity;
import com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.scan.ZenbeRelScanTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.databinding.ScanOptionsAltBinding;
import app.zenberel.ZenbeRelViewModel;
import stubserver.StubServer;

/**
 * The shipping check-scan list from the program's start: after the first sync, the packing slip
 * details' action sheet opens the check scan; four scans of the line's code (each recorded at
 * once, the right option being on by default) are refused at finishing against the line's 3; the
 * bottom menu's row (the scanned count) opens the list, which shows the line with 4; typed as 3
 * there and handed back with the back key, the finish (the bottom menu's button) passes and hands
 * the line back.
 */
@RunWith(RobolectricTestRunner.class)
public class ZenbeRelScanListTest {

    static final String EMAIL = "checklist@example.com";
    static final String CODE = "4900000000035";

    @Test
    public void listMendsTheScannedCount() throws Exception {
        StubServer server = ZenbeRelScanTest.startWithNutSlip(EMAIL, CODE);
        try {
            HomeActivity home = StartProgram.logInToHome(EMAIL, "secret1");
            app.sync2.SyncTest.firstSync(home);
            ZenbeRelScanActivity scan = ZenbeRelScanTest.openCheckScan(home);
            ZenbeRelViewModel model = (ZenbeRelViewModel) scan.getViewModel();
            ScanOptionsAltBinding binding = scan.binding;
            PackingSlipItem line = model.getPackingSlip().getPackingSlipItems().get(0);

            for (int i = 0; i < 4; i++) {
                scan.handle(CODE);
            }
            StartProgram.idle();
            assertEquals(0, new java.math.BigDecimal(4).compareTo(model.getScannedLoadingQuantityMap().get(line.getId())));
            StartProgram.tap(binding, binding.appBar.extraContainer);
            assertNotNull("an over-count is refused", scan.getSupportFragmentManager().findFragmentByTag("TAG_INVALID_DATA"));
            assertFalse(scan.isFinishing());

            // The bottom menu's row opens the check-scan list.
            StartProgram.tap(binding, binding.appBar.rowLayout);
            Intent listIntent = StartProgram.nextStarted(scan);
            assertNotNull("the row opens the list", listIntent);
            assertEquals(ZenbeRelScanListActivity.class.getName(), listIntent.getComponent().getClassName());
            ZenbeRelScanListActivity list = Robolectric.buildActivity(ZenbeRelScanListActivity.class, listIntent).setup().get();
            RecyclerView rows = list.findViewById(R.id.recycler_view_4);
            StartProgram.waitAndLayOut(rows, 1, 200);
            assertEquals("the slip's open line", 1, rows.getAdapter().getItemCount());
            StartProgram.idle();
            app.velriren.ItemViewHolder row = (app.velriren.ItemViewHolder) rows.findViewHolderForAdapterPosition(0);
            assertNotNull("the line's row", row);
            row.binding.executePendingBindings();
            assertEquals("Hex nut M8", row.binding.titleView.getText().toString());
            assertEquals("the scanned 4", "4", row.binding.quantityInput.getText().toString());
            row.binding.quantityInput.setText("3");
            StartProgram.idle();
            StartProgram.backWithResult(list, scan, listIntent);
            assertEquals(0, new java.math.BigDecimal(3).compareTo(model.getScannedLoadingQuantityMap().get(line.getId())));

            StartProgram.tap(binding, binding.appBar.extraContainer);
            assertTrue("the check finishes", scan.isFinishing());
            assertArrayEquals(new int[] {line.getId()}, Shadows.shadowOf(scan).getResultIntent().getIntArrayExtra("EXTRA_COMPLETED_PACKING_SLIP_ITEM_IDS"));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * The list shows the line with its stock; the rows built again with the line's stock gone (a
     * line without a stock) reuse that row, which then shows the no-stock part, not the old stock.
     */
    @Test
    public void rowWithoutStockDropsTheRecycledStock() throws Exception {
        StubServer server = ZenbeRelScanTest.startWithNutSlip(EMAIL, CODE);
        try {
            HomeActivity home = StartProgram.logInToHome(EMAIL, "secret1");
            app.sync2.SyncTest.firstSync(home);
            ZenbeRelScanActivity scan = ZenbeRelScanTest.openCheckScan(home);
            scan.handle(CODE);
            StartProgram.idle();
            StartProgram.tap(scan.binding, scan.binding.appBar.rowLayout);
            ZenbeRelScanListActivity list = Robolectric.buildActivity(ZenbeRelScanListActivity.class, StartProgram.nextStarted(scan)).setup().get();
            RecyclerView rows = list.findViewById(R.id.recycler_view_4);
            StartProgram.waitAndLayOut(rows, 1, 200);
            app.velriren.ItemViewHolder row = (app.velriren.ItemViewHolder) rows.findViewHolderForAdapterPosition(0);
            row.binding.executePendingBindings();
            assertEquals("the stock part shows", android.view.View.VISIBLE, ((app.databinding.PackingSlipItemBinding) row.binding).rightContainer.getVisibility());

            app.velriren.PackingSlipViewState model = (app.velriren.PackingSlipViewState) list.getViewModel();
            PackingSlipItem line = ((app.velriren.PackingSlipItemPresenter) list.getAdapter().getItems().get(0)).item;
            model.itemList.setValue(new java.util.ArrayList<>(java.util.List.of(new app.velriren.PackingSlipItemPresenter(line, null, line.getQuantity()))));
            StartProgram.waitAndLayOut(rows, 1, 200);
            app.velriren.ItemViewHolder again = (app.velriren.ItemViewHolder) rows.findViewHolderForAdapterPosition(0);
            again.binding.executePendingBindings();
            assertEquals("the no-stock part shows", android.view.View.VISIBLE, ((app.databinding.PackingSlipItemBinding) again.binding).leftContainer.getVisibility());
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

}
