/*
 * Seeds a stub server with one user and two stocks of 50. Each stock has a Lot variant setting and
 * one variant coded LOT-1 or LOT-2. The test drives the stock-in screen to load 20 of the first
 * and 7 of the second, then submits on the confirm screen. It parses the single purchase the
 * server recorded and checks each line's quantity and its single variants_attributes entry. Lines
 * are matched by title, not position, so the check holds in whatever order they arrive.
 */
package com.norvirix.twics.inventorymanager.ui.bravifen;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;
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
 * Stock in by lot codes from the program's start, in the usual order: a lot's code read, its amount
 * given in the quantity dialog, Add; twice, with 20 and 7. The purchase the server receives has
 * each line's lot part at the amount given for it.
 */
@RunWith(RobolectricTestRunner.class)
public class LotAmountTest {

    @Test
    public void lotPartTakesTheAmountGivenAfterTheRead() throws Exception {
        StubServer server = new StubServer();
        server.addUser(BraviFenTest.EMAIL, BraviFenTest.PASSWORD);
        server.setPlanForTest(BraviFenTest.EMAIL, "full_31_d");
        for (int i = 1; i <= 2; i++) {
            Map<String, String> stock = new LinkedHashMap<>();
            stock.put("title", "Stock " + i);
            stock.put("quantity", "50");
            // Stock 1 takes BraviFenTest.CODE and stock 2 a code built from its index, so the two
            // stocks never share a code.
            stock.put("code", i == 1 ? BraviFenTest.CODE : "4900000000" + i);
            String commonId = server.addInventory(BraviFenTest.EMAIL, stock);
            // The first id from the returned list keys the Lot value, "L-1" or "L-2", on the
            // variant added next.
            long lot = server.addVariantSetting(BraviFenTest.EMAIL, commonId, "Lot").get(0);
            server.addInventoryVariant(BraviFenTest.EMAIL, commonId, "LOT-" + i, "50", Collections.singletonMap(lot, "L-" + i));
        }
        server.startAndPointApp();
        try {
            BraviFenActivity scan = BraviFenTest.openStockIn();
            // Waits until both sync-time keys are in the app's preferences, so the variant data is
            // in place before any lot code is read.
            InventoryVariantListTest.waitFor(() -> AppPreferences.getPreferences(BraviFenTest.home).contains("SP_KEY_LAST_INVENTORY_VARIANT_SYNC_SERVER_TIME")
                    && AppPreferences.getPreferences(BraviFenTest.home).contains("SP_KEY_LAST_INVENTORY_MASTER_VARIANT_SETTING_ITEM_SYNC_SERVER_TIME"));
            String[] given = {"20", "7"};
            for (int i = 1; i <= 2; i++) {
                BraviFenTest.typeCode(scan, "LOT-" + i);
                layOut(scan);
                // The tap on the amount field opens the dialog found below by the tag
                // LoadingAmountDialog; the layout just before gives the field bounds to tap.
                StartProgram.tapOnScreen(scan.findViewById(R.id.input_loading_amount));
                idle();
                android.widget.EditText amount = ((androidx.fragment.app.DialogFragment) scan.getSupportFragmentManager()
                        .findFragmentByTag("LoadingAmountDialog")).getDialog().findViewById(R.id.amount_input);
                amount.setText(given[i - 1]);
                amount.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
                idle();
                layOut(scan);
                StartProgram.tapOnScreen(scan.findViewById(R.id.button_loading));
                idle();
            }
            // Two loaded entries show that each read added its own line.
            assertEquals(2, scan.loadingStocks.size());
            scan.findViewById(R.id.menu_item_complete).performClick();
            idle();
            BraviFenConfirmActivity confirm = Robolectric.buildActivity(BraviFenConfirmActivity.class, Shadows.shadowOf(scan).getNextStartedActivity()).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            layOut(confirm);
            StartProgram.tapOnScreen(confirm.binding.submitButton);
            // The purchase is posted asynchronously, so the test polls until the server holds
            // exactly one purchase and the confirm screen is finishing.
            InventoryVariantListTest.waitFor(() -> server.purchases(BraviFenTest.EMAIL).size() == 1 && confirm.isFinishing());

            JsonArray lines = JsonParser.parseString(server.purchases(BraviFenTest.EMAIL).get(0)).getAsJsonObject().getAsJsonArray("purchase_items");
            assertEquals(2, lines.size());
            for (int i = 0; i < 2; i++) {
                JsonObject line = lines.get(i).getAsJsonObject();
                String title = line.get("title").getAsString();
                // Stock 1 was read as LOT-1 and given 20, and stock 2 as LOT-2 and given 7. For
                // example, Stock 2's line and its only lot part must both be "7".
                String expected = title.equals("Stock 1") ? "20" : "7";
                assertEquals(title + "'s line", expected, line.get("quantity").getAsString());
                JsonArray lots = line.getAsJsonArray("variants_attributes");
                assertEquals(title + "'s lot parts", 1, lots.size());
                assertEquals(title + "'s lot part", expected, lots.get(0).getAsJsonObject().get("quantity").getAsString());
            }
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** Lays the screen out at a phone's size. */
    private static void layOut(android.app.Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        // Runs work posted during layout before the caller taps.
        idle();
    }
}
