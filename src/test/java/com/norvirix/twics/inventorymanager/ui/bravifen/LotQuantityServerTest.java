package com.norvirix.twics.inventorymanager.ui.bravifen;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListTest;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowActivity;
import com.norvirix.twics.inventorymanager.ui.sync.SyncSettingActivity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * Paint white with lots L-1 (code LOT-1), L-2 (LOT-2) and L-3 at 50 each (stock 150), from the
 * program's start: stock in 20 by LOT-1 and stock out 5 by LOT-2 move those lots on the server
 * (70 / 45 / 50, stock 165); after Sync now the device's lot list shows them. L-1 then saved at 60
 * on its variant screen: the stock is the sum of its lots, 155, and its logical quantity follows.
 * (The amount is given before the code is read, so the lot part is made with it.)
 */
@RunWith(RobolectricTestRunner.class)
public class LotQuantityServerTest {

    @Test
    public void stockInAndOutByLotMoveTheLots() throws Exception {
        StubServer server = new StubServer();
        String email = BraviFenTest.EMAIL;
        server.addUser(email, BraviFenTest.PASSWORD);
        server.setPlanForTest(email, "full_31_d");
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "Paint white");
        fields.put("quantity", "150");
        fields.put("unit", "can");
        fields.put("code", BraviFenTest.CODE);
        fields.put("user_group", "Company of " + email);
        String paint = server.addInventory(email, fields);
        long lot = server.addVariantSetting(email, paint, "Lot").get(0);
        server.addInventoryVariant(email, paint, "LOT-1", "50", Collections.singletonMap(lot, "L-1"));
        server.addInventoryVariant(email, paint, "LOT-2", "50", Collections.singletonMap(lot, "L-2"));
        server.addInventoryVariant(email, paint, "50", Collections.singletonMap(lot, "L-3"));
        server.startAndPointApp();
        try {
            BraviFenActivity in = BraviFenTest.openStockIn();
            Context context = RuntimeEnvironment.getApplication();
            InventoryVariantListTest.waitFor(() -> AppPreferences.getPreferences(context).contains("SP_KEY_LAST_INVENTORY_VARIANT_SYNC_SERVER_TIME")
                    && AppPreferences.getPreferences(context).contains("SP_KEY_LAST_INVENTORY_MASTER_VARIANT_SETTING_ITEM_SYNC_SERVER_TIME"));
            addByLot(in, "20", "LOT-1");
            submit(in);
            InventoryVariantListTest.waitFor(() -> server.purchases(email).size() == 1);
            assertEquals("170", server.inventory(email, paint).get("quantity"));
            assertEquals("stock in moves its lot", "70", server.variantQuantities(email, paint).get("L-1"));

            BraviFenActivity out = BraviFenTest.openFromHome(BraviFenTest.home, "out", BraviFenActivity.class);
            addByLot(out, "5", "LOT-2");
            submit(out);
            InventoryVariantListTest.waitFor(() -> server.packingSlips(email).size() == 1);
            assertEquals("165", server.inventory(email, paint).get("quantity"));
            Map<String, String> lots = server.variantQuantities(email, paint);
            assertEquals("stock out moves its lot", "45", lots.get("L-2"));
            assertEquals("70", lots.get("L-1"));
            assertEquals("50", lots.get("L-3"));

            // Sync now (home menu, Sync): the device's stock and lot list show the server's quantities.
            syncNow();
            assertEquals("165", Stock.get(context, paint).formatQuantityForInput());
            // The lots come down in a sync task of their own, which Sync now does not wait for; the
            // lot list reads them once, when it opens.
            waitFor(() -> "70".equals(localLot("LOT-1")) && "45".equals(localLot("LOT-2")));
            InventoryVariantListActivity list = openLotList();
            RecyclerView rows = list.binding.resultList;
            StartProgram.waitAndLayOut(rows, 3, 200);
            assertEquals(3, rows.getAdapter().getItemCount());
            // Each row: its lot and its quantity.
            Map<String, String> shown = new java.util.TreeMap<>();
            for (int i = 0; i < 3; i++) {
                List<String> texts = InventoryVariantListTest.texts(rows.findViewHolderForAdapterPosition(i).itemView);
                String name = texts.contains("L-1") ? "L-1" : texts.contains("L-2") ? "L-2" : "L-3";
                shown.put(name, texts.contains("70") ? "70" : texts.contains("45") ? "45" : texts.contains("50") ? "50" : texts.toString());
            }
            assertEquals("{L-1=70, L-2=45, L-3=50}", shown.toString());

            // L-1 saved at 60 on its variant screen: the stock is the sum of its lots, its logical quantity too.
            int l1 = InventoryVariantListTest.texts(rows.findViewHolderForAdapterPosition(0).itemView).contains("L-1") ? 0
                    : InventoryVariantListTest.texts(rows.findViewHolderForAdapterPosition(1).itemView).contains("L-1") ? 1 : 2;
            rows.findViewHolderForAdapterPosition(l1).itemView.performClick();
            InventoryVariantShowActivity show = Robolectric.buildActivity(InventoryVariantShowActivity.class, StartProgram.nextStarted(list)).setup().get();
            InventoryVariantListTest.waitFor(() -> show.variant != null);
            show.binding.getQuantity().setText("60");
            StartProgram.tapText(show.binding.getTopAppBar(), "Save");
            InventoryVariantListTest.waitFor(() -> "60".equals(server.variantQuantities(email, paint).get("L-1")));
            assertEquals("155", server.inventory(email, paint).get("quantity"));
            assertEquals("155", server.inventory(email, paint).get("logical_quantity"));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** The amount (its dialog), then the lot's code read, then Add. */
    static void addByLot(BraviFenActivity scan, String amount, String code) {
        BraviFenTest.enterAmount(scan, amount);
        BraviFenTest.typeCode(scan, code);
        assertTrue("the lot's code finds its stock", scan.foundStock != null);
        android.view.View add = scan.findViewById(R.id.button_loading);
        assertTrue("Add is shown and takes taps", add.isShown() && add.isEnabled());
        add.performClick();
        idle();
        assertEquals(1, scan.loadingStocks.size());
    }

    /** Complete, then the confirm screen's Register; waits until it finishes. */
    static void submit(BraviFenActivity scan) throws Exception {
        scan.findViewById(R.id.menu_item_complete).performClick();
        idle();
        BraviFenConfirmActivity confirm = Robolectric.buildActivity(BraviFenConfirmActivity.class, StartProgram.nextStarted(scan)).setup().get();
        idle();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        confirm.binding.submitButton.performClick();
        InventoryVariantListTest.waitFor(confirm::isFinishing);
    }

    /** Home's menu, its Sync row, then Sync now; waits until the sync has finished. */
    static void syncNow() throws Exception {
        StartProgram.openHomeMenu(BraviFenTest.home);
        StartProgram.pickSheetRow(BraviFenTest.home, "sync");
        SyncSettingActivity screen = Robolectric.buildActivity(SyncSettingActivity.class, StartProgram.nextStarted(BraviFenTest.home)).setup().get();
        // The status fragment binds the sync service on start.
        waitFor(() -> ((app.sync.SyncStatusFragment) screen.getSupportFragmentManager().findFragmentByTag("Aa.h")).syncStatusChecker != null);
        screen.findViewById(R.id.sync_button).performClick();
        idle();
        assertTrue("the sync starts", screen.getSupportFragmentManager().findFragmentByTag("Aa.f") != null);
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("Aa.f") == null);
        assertEquals(screen.getString(R.string.success_sync), ShadowToast.getTextOfLatestToast());
    }

    /** Waits (up to 60 s) for the check, letting the main looper's clock run (the sync's work waits on it). */
    static void waitFor(InventoryVariantListTest.Check check) throws Exception {
        for (int i = 0; i < 240; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            if (check.done()) return;
            Thread.sleep(250);
        }
        throw new AssertionError("timed out waiting");
    }

    /** The device's stored quantity of the lot with the code, or null; read off the main thread, which Room refuses. */
    static String localLot(String code) throws Exception {
        java.util.concurrent.ExecutorService reader = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            return reader.submit(() -> {
                List<com.norvirix.twics.inventorymanager.data.entity.InventoryVariant> lots = app.utils.SyncScheduler
                        .getDatabase(RuntimeEnvironment.getApplication()).getInventoryVariantDao().findByCode(code);
                return lots.isEmpty() ? null : lots.get(0).getQuantity().stripTrailingZeros().toPlainString();
            }).get();
        } finally {
            reader.shutdown();
        }
    }

    /** Home's stock list, the stock's row, its variant row: the lot list. */
    static InventoryVariantListActivity openLotList() throws Exception {
        BraviFenTest.home.findViewById(R.id.inventory_list).performClick();
        Intent listIntent = StartProgram.nextStarted(BraviFenTest.home);
        InventoryListActivity stocks = Robolectric.buildActivity(InventoryListActivity.class, listIntent).setup().get();
        RecyclerView stockRows = stocks.binding.includeList.recyclerView;
        InventoryVariantListTest.waitFor(() -> stockRows.getAdapter().getItemCount() == 1 && stockRows.findViewHolderForAdapterPosition(0) != null);
        stockRows.findViewHolderForAdapterPosition(0).itemView.performClick();
        InventoryShowActivity show = Robolectric.buildActivity(InventoryShowActivity.class, StartProgram.nextStarted(stocks)).setup().get();
        RecyclerView showRows = show.binding.recyclerView;
        InventoryVariantListTest.waitFor(() -> {
            RecyclerView.ViewHolder card = showRows.findViewHolderForAdapterPosition(1);
            return card != null && ((app.inventory.show.AttachmentListHolder) card).binding.variantLayout.getVisibility() == android.view.View.VISIBLE;
        });
        ((app.inventory.show.AttachmentListHolder) showRows.findViewHolderForAdapterPosition(1)).binding.variantLayout.performClick();
        InventoryVariantListActivity list = Robolectric.buildActivity(InventoryVariantListActivity.class, StartProgram.nextStarted(show)).setup().get();
        idle();
        return list;
    }
}
