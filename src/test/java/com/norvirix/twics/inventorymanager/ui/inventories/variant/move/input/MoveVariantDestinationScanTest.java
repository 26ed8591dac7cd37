package com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListTest;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectActivity;
import com.norvirix.twics.inventorymanager.ui.scansearch.barcode.ScanSearchBarcodeActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer;

/**
 * The variant move's destination chosen by scanning, from the program's start: the move screen of lot
 * L-1 (code C-1), its "Scan the destination" row opens the code scan, the reader reads C-2 (lot L-2's
 * code, no stock's), and the move screen's To row shows lot L-2 with its 10 cans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class MoveVariantDestinationScanTest {

    @Test
    public void scannedVariantCodeBecomesTheDestination() throws Exception {
        StubServer server = new StubServer();
        String paint = seedPaint(server, "C-1", "C-2");
        server.startAndPointApp();
        try {
            MoveVariantInputActivity move = openMoveOfL1(paint);
            ScanSearchBarcodeActivity scan = openDestinationScan(move);
            Intent scanIntent = Shadows.shadowOf(move).peekNextStartedActivityForResult().intent;
            StocktakeWorkTest.read(StocktakeWorkTest.catcher(scan.getWindow().getDecorView()), "C-2");
            InventoryVariantListTest.waitFor(scan::isFinishing);
            Shadows.shadowOf(move).receiveResult(scanIntent, Shadows.shadowOf(scan).getResultCode(), Shadows.shadowOf(scan).getResultIntent());

            RecyclerView rows = move.binding.recyclerView;
            InventoryVariantListTest.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null
                    && InventoryVariantListTest.texts(move.getWindow().getDecorView()).contains("L-2"));
            InventoryVariantListTest.waitFor(() -> InventoryVariantListTest.texts(move.getWindow().getDecorView()).contains("10can"));
        } finally {
            server.shutdown();
        }
    }

    /** A user on the full plan and a stock of 30 cans in lots L-1 (20, code l1Code) and L-2 (10, code l2Code); returns its common id. */
    static String seedPaint(StubServer server, String l1Code, String l2Code) {
        String email = InventoryVariantListTest.EMAIL;
        server.addUser(email, InventoryVariantListTest.PASSWORD);
        server.setPlanForTest(email, "full_31_d");
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "Paint white");
        fields.put("quantity", "30");
        fields.put("unit", "can");
        fields.put("user_group", "Company of " + email);
        String paint = server.addInventory(email, fields);
        long lot = server.addVariantSetting(email, paint, "Lot").get(0);
        server.addInventoryVariant(email, paint, l1Code, "20", Map.of(lot, "L-1"));
        server.addInventoryVariant(email, paint, l2Code, "10", Map.of(lot, "L-2"));
        return paint;
    }

    /** From the start, the variant list of the stock, its move item, and the move screen of lot L-1 (its rows shown). */
    static MoveVariantInputActivity openMoveOfL1(String paint) throws Exception {
        InventoryVariantListActivity list = InventoryVariantListTest.openVariantList(paint);
        list.binding.getTopAppBar().getMenu().performIdentifierAction(R.id.menu_move, 0);
        FromVariantSelectActivity from = Robolectric.buildActivity(FromVariantSelectActivity.class, StartProgram.nextStarted(list)).setup().get();
        StartProgram.idle();
        TabLayout tabs = from.binding.tabLayout;
        tabs.selectTab(tabs.getTabAt(0), true);
        StartProgram.idle();
        StartProgram.tapText(from.getWindow().getDecorView(), "L-1");
        Intent moveIntent = StartProgram.nextStarted(from);
        assertNotNull("the move screen", moveIntent);
        MoveVariantInputActivity move = Robolectric.buildActivity(MoveVariantInputActivity.class, moveIntent).setup().get();
        MoveVariantInputViewModel model = (MoveVariantInputViewModel) move.getViewModel();
        InventoryVariantListTest.waitFor(() -> model.originalItems.getValue() != null
                && move.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return move;
    }

    /** The move screen's "Scan the destination": the code scan, once the reader's input is in place. */
    static ScanSearchBarcodeActivity openDestinationScan(MoveVariantInputActivity move) throws Exception {
        StartProgram.tapText(move.getWindow().getDecorView(), "Scan the destination");
        Intent scanIntent = Shadows.shadowOf(move).peekNextStartedActivityForResult().intent;
        assertEquals(ScanSearchBarcodeActivity.class.getName(), scanIntent.getComponent().getClassName());
        ScanSearchBarcodeActivity scan = Robolectric.buildActivity(ScanSearchBarcodeActivity.class, scanIntent).setup().get();
        InventoryVariantListTest.waitFor(() -> StocktakeWorkTest.catcher(scan.getWindow().getDecorView()) != null);
        return scan;
    }
}
