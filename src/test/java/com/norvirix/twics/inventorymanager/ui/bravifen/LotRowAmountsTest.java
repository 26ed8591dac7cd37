/*
 * Checks, against a stub server, that the stock-in scan screen keeps one amount per lot after its
 * check list's rows are recycled. Fourteen stocks are seeded, each with one lot variant, and the
 * app starts against the server. Each lot code is then read and given an amount equal to its
 * index. The check list is opened, laid out at a fixed size, and scrolled to its last row and
 * back. Each visible row's input field and each loading entry are then compared with the expected
 * amount.
 */
package com.norvirix.twics.inventorymanager.ui.bravifen;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListTest;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * Stock in by lot codes from the program's start: fourteen stocks' lots added with amounts 1 to 14;
 * the check list scrolled to its end and back leaves each stock its own amount.
 */
@RunWith(RobolectricTestRunner.class)
public class LotRowAmountsTest {

    @Test
    public void recycledLotRowsKeepTheirOwnAmounts() throws Exception {
        StubServer server = new StubServer();
        server.addUser(BraviFenTest.EMAIL, BraviFenTest.PASSWORD);
        server.setPlanForTest(BraviFenTest.EMAIL, "full_31_d");
        for (int i = 1; i <= 14; i++) {
            Map<String, String> stock = new LinkedHashMap<>();
            stock.put("title", "Stock " + i);
            stock.put("quantity", "50");
            // Stock 1 takes the shared test code and the others get distinct codes; stock 3, for
            // example, gets "49000000" + 103, which is "49000000103".
            stock.put("code", i == 1 ? BraviFenTest.CODE : "49000000" + (100 + i));
            String commonId = server.addInventory(BraviFenTest.EMAIL, stock);
            // The first id returned is the "Lot" setting. Each variant stores its lot name "L-i"
            // under it, while "LOT-i" is the variant code the scan reads.
            long lot = server.addVariantSetting(BraviFenTest.EMAIL, commonId, "Lot").get(0);
            server.addInventoryVariant(BraviFenTest.EMAIL, commonId, "LOT-" + i, "50", Collections.singletonMap(lot, "L-" + i));
        }
        server.startAndPointApp();
        try {
            BraviFenActivity scan = BraviFenTest.openStockIn();
            // Scanning by lot code needs the variant and variant-setting rows on the device, so
            // this waits until both sync times are recorded in the preferences.
            InventoryVariantListTest.waitFor(() -> AppPreferences.getPreferences(BraviFenTest.home).contains("SP_KEY_LAST_INVENTORY_VARIANT_SYNC_SERVER_TIME")
                    && AppPreferences.getPreferences(BraviFenTest.home).contains("SP_KEY_LAST_INVENTORY_MASTER_VARIANT_SETTING_ITEM_SYNC_SERVER_TIME"));
            for (int i = 1; i <= 14; i++) {
                // Here the code is read before the amount. Amount i makes the expected amount
                // equal to the entry's position plus one, so entry 0 holds 1 and entry 13 holds
                // 14.
                BraviFenTest.typeCode(scan, "LOT-" + i);
                BraviFenTest.enterAmount(scan, String.valueOf(i));
                scan.findViewById(R.id.button_loading).performClick();
                idle();
            }
            // Each Add must queue its own entry, giving fourteen entries for fourteen different
            // stocks.
            assertEquals(14, scan.loadingStocks.size());
            scan.findViewById(R.id.menu_item_check).performClick();
            idle();
            BraviFenListActivity list = Robolectric.buildActivity(BraviFenListActivity.class, Shadows.shadowOf(scan).getNextStartedActivity()).setup().get();
            RecyclerView rows = list.binding.itemList;
            // Rows are only bound once laid out. The first pass binds the top rows, the pass after
            // scrolling to 13 reuses holders for the bottom rows, and the last pass rebinds
            // recycled holders to the top rows.
            layOut(list);
            rows.scrollToPosition(13);
            layOut(list);
            rows.scrollToPosition(0);
            layOut(list);

            // Only attached children are checked. Each must show its adapter position plus one, so
            // the holder at position 0 must read "1" even if it last showed a bottom row.
            for (int c = 0; c < rows.getChildCount(); c++) {
                RecyclerView.ViewHolder row = rows.getChildViewHolder(rows.getChildAt(c));
                assertEquals("row " + c + " shows", String.valueOf(row.getAdapterPosition() + 1), ((app.inventory.bravifen.ItemBinding) row).binding.inputField.getText().toString());
            }
            // The data behind the rows must also be intact: entries stay in scan order, and entry
            // i keeps the amount i + 1 whatever the recycled fields showed.
            for (int i = 0; i < 14; i++) {
                String title = list.loadingStocks.get(i).mStock.getTitle();
                assertEquals(title, "Stock " + (i + 1), title);
                assertEquals(title + "'s amount", i + 1, list.loadingStocks.get(i).mAmount.intValue());
            }
        } finally {
            // Pending sync work is settled before the stub server stops.
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** Lays the screen out at a phone's size and runs the rows' bindings. */
    private static void layOut(BraviFenListActivity list) {
        // The whole window is measured and laid out at exactly 1080×2340 px. Three passes, each
        // followed by idling the main looper, let posted layout and row bindings finish.
        View root = list.getWindow().getDecorView();
        for (int i = 0; i < 3; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2340);
            idle();
        }
    }
}
