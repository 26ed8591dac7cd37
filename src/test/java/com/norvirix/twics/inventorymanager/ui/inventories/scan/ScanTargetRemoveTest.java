/*
 * Drives the custom scan against a stub server: two stocks are seeded, synced and read by code,
 * then the scan's target list is opened. The test taps the first row and confirms the dialog, and
 * the list's result is handed back to the scan. The scan's detected ids must then hold only the
 * washer's id. The server is shut down in the finally block, even when an assertion fails.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.scan;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.activity.CustomActionListTest;
import com.norvirix.twics.inventorymanager.activity.CustomScanTargetListActivity;
import com.norvirix.twics.inventorymanager.model.Stock;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The custom scan's target list: a tap on a scanned stock asks whether to take it off the scanned
 * stocks (what the dialog's OK does, not a quantity change); back on the scan screen it is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTargetRemoveTest {

    @Test
    public void aTappedTargetIsRemovedFromTheScan() throws Exception {
        StubServer server = new StubServer();
        server.addUser(CustomScanTest.EMAIL, "secret1", "Taro", "Acme");
        server.setPlanForTest(CustomScanTest.EMAIL, "full_31_d");
        server.addInventory(CustomScanTest.EMAIL, CustomScanTest.stock("Bolt M6", "4901234567894"));
        server.addInventory(CustomScanTest.EMAIL, CustomScanTest.stock("Washer", "4901234567896"));
        // The user, the plan and both inventories are added before the server starts and the app
        // is pointed at it.
        server.startAndPointApp();
        try {
            CustomScanActivity scan = CustomActionListTest.openCustomScan();
            Stock.sync(scan, false, new ArrayList<>());
            // The lambda yields null until the washer's code matches exactly one local stock, so
            // the reads below only start once the synced stocks are stored.
            CustomActionListTest.waitFor(() -> Stock.findMultiByCode(scan, "4901234567896").size() == 1 ? true : null);
            CustomScanTest.read(scan, "4901234567894", "4901234567896");
            // Both codes must be detected, which gives two ids, before the target list opens; the
            // list's row count of 2 awaited below rests on this.
            CustomActionListTest.waitFor(() -> scan.stocktakeViewModel.detectedStockIds.getValue().size() == 2 ? true : null);

            StartProgram.tapOnScreen(scan.findViewById(R.id.btn_customise_targets));
            // The tap only starts an intent, so the target list is built by hand from that intent.
            // The same intent is the request when the result is handed back below.
            Intent open = nextStarted(scan);
            CustomScanTargetListActivity targets = Robolectric.buildActivity(CustomScanTargetListActivity.class, open).setup().get();
            RecyclerView rows = targets.binding.recyclerView;
            CustomActionListTest.waitFor(() -> rows.getAdapter().getItemCount() == 2 ? true : null);
            // Row 0 is the one whose removal the dialog below names as Bolt M6.
            RecyclerView.ViewHolder bolt = CustomActionListTest.waitFor(() -> rows.findViewHolderForAdapterPosition(0));
            StartProgram.tapOnScreen(bolt.itemView);
            idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(Arrays.asList("Remove from the scanned stocks",
                    "Remove Bolt M6 from the scanned stocks? The custom action will not run on it.", "Cancel", "OK"),
                    StartProgram.texts(dialog.getWindow().getDecorView()));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();

            // Back closes the target list. Robolectric does not deliver its result by itself, so
            // the shadow's result code and intent are passed to the scan by hand.
            targets.getOnBackPressedDispatcher().onBackPressed();
            idle();
            Shadows.shadowOf(scan).receiveResult(open, Shadows.shadowOf(targets).getResultCode(), Shadows.shadowOf(targets).getResultIntent());
            idle();
            // The expected id is looked up by the washer's code rather than written as a number.
            long washer = Stock.findMultiByCode(scan, "4901234567896").get(0).getId();
            assertEquals(Arrays.asList(washer), scan.stocktakeViewModel.detectedStockIds.getValue());
        } finally {
            server.shutdown();
        }
    }
}
