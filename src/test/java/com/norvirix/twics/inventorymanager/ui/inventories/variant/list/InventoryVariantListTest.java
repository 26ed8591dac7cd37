package com.norvirix.twics.inventorymanager.ui.inventories.variant.list;

import static com.norvirix.twics.inventorymanager.StartProgram.validatedNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * Stock variants from the program's start: log in (a plan with variants, set by the test), the
 * first sync brings the stock and its two lots, the stock list's row opens the stock, whose variant
 * row opens the stock's variant list; a variant's row opens that variant.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class InventoryVariantListTest {

    public static final String EMAIL = "user@example.com";
    public static final String PASSWORD = "secret1";
    /** The lot item's id of the last seeded stock (seedPaint). */
    public static long lotItemId;
    /** The controller of the last variant list opened (openVariantList). */
    static org.robolectric.android.controller.ActivityController<InventoryVariantListActivity> listController;

    @Test
    public void stockShowsItsVariantsAndOneVariant() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "full_31_d");
        String paint = seedPaint(server);
        server.startAndPointApp();
        try {
            InventoryVariantListActivity list = openVariantList(paint);
            RecyclerView rows = list.binding.resultList;
            waitFor(() -> rows.getAdapter().getItemCount() == 2);
            List<String> texts = texts(rows);
            assertTrue("lot L-1 listed: " + texts, texts.contains("L-1"));
            assertTrue("lot L-2 listed: " + texts, texts.contains("L-2"));
            assertTrue("its quantity: " + texts, texts.contains("20"));

            // A row opens that variant.
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent next = StartProgram.nextStarted(list);
            assertNotNull(next);
            assertEquals(InventoryVariantShowActivity.class.getName(), next.getComponent().getClassName());
            InventoryVariantShowActivity show = Robolectric.buildActivity(InventoryVariantShowActivity.class, next).setup().get();
            waitFor(() -> show.variant != null || texts(show.getWindow().getDecorView()).contains("L-1"));
            List<String> shown = texts(show.getWindow().getDecorView());
            assertTrue("the stock's title: " + shown, shown.contains("Paint white"));
            assertTrue("the variant's lot: " + shown, shown.contains("L-1"));
            assertTrue("its quantity: " + shown, shown.contains("20"));

            // The show screen's confirmed delete: the server deletes the lot, the stock keeps the rest.
            com.norvirix.twics.inventorymanager.ui.inventories.variant.show.VariantShowDeleteTest.pullDownAndDelete(show);
            waitFor(() -> server.variantQuantities(EMAIL, paint).size() == 1);
            assertEquals(java.util.Collections.singletonMap("L-2", "10"), server.variantQuantities(EMAIL, paint));
            assertEquals("10", server.inventory(EMAIL, paint).get("quantity"));
            waitFor(show::isFinishing);
        } finally {
            server.shutdown();
        }
    }

    /**
     * The rule of the list's filter: the stock master's stored variant filter (as the filter screen,
     * which the list's Filter item opens, keeps it) narrows the list to the variants whose lot
     * holds the filter's value.
     */
    @Test
    public void storedFilterNarrowsTheList() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "full_31_d");
        String paint = seedPaint(server);
        server.startAndPointApp();
        try {
            InventoryVariantListActivity list = openVariantList(paint);
            RecyclerView rows = list.binding.resultList;
            waitFor(() -> rows.getAdapter().getItemCount() == 2);

            // The Filter item opens the filter screen for the stock.
            list.binding.getTopAppBar().getMenu().performIdentifierAction(R.id.menu_inventory_variant_list_filter, 0);
            Intent filter = StartProgram.nextStarted(list);
            assertNotNull(filter);
            assertEquals(com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterActivity.class.getName(),
                    filter.getComponent().getClassName());
            assertEquals("Paint white", ((Stock) filter.getSerializableExtra("stock")).getTitle());

            // The filter stored for the master: lot contains "2".
            Context context = RuntimeEnvironment.getApplication();
            long master = Stock.get(context, paint).getInventoryMasterId();
            java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> {
                com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter stored =
                        new com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter(master, master,
                                java.util.Collections.singletonList(new com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilterItem(lotItemId, "Lot", "text", "2")),
                                null, null, null, null, null, null, null, null, null, false, false);
                app.utils.SyncScheduler.getDatabase(context).getInventoryMasterVariantFilterDao().insertOne(stored);
                return null;
            }).get();

            // Back on the list, it loads again with the filter.
            listController.pause().resume();
            waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
            List<String> texts = texts(rows);
            assertTrue("only lot L-2: " + texts, texts.contains("L-2") && !texts.contains("L-1"));
        } finally {
            server.shutdown();
        }
    }

    // ---- shared with the move test ----

    /** A stock of 30 cans in two lots: L-1 20, L-2 10; returns its common id. */
    public static String seedPaint(StubServer server) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "Paint white");
        fields.put("quantity", "30");
        fields.put("unit", "can");
        // The stock list shows only the stocks of the user's groups (the company's base group).
        fields.put("user_group", "Company of " + EMAIL);
        String paint = server.addInventory(EMAIL, fields);
        long lot = server.addVariantSetting(EMAIL, paint, "Lot").get(0);
        lotItemId = lot;
        Map<Long, String> l1 = new LinkedHashMap<>();
        l1.put(lot, "L-1");
        server.addInventoryVariant(EMAIL, paint, "20", l1);
        Map<Long, String> l2 = new LinkedHashMap<>();
        l2.put(lot, "L-2");
        server.addInventoryVariant(EMAIL, paint, "10", l2);
        return paint;
    }

    /** From the start as openVariantList, then lot L-1's row: its variant screen, once the variant is loaded. */
    public static InventoryVariantShowActivity openLotL1(String commonId) throws Exception {
        InventoryVariantListActivity list = openVariantList(commonId);
        RecyclerView rows = list.binding.resultList;
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        int l1 = texts(rows.findViewHolderForAdapterPosition(0).itemView).contains("L-1") ? 0 : 1;
        rows.findViewHolderForAdapterPosition(l1).itemView.performClick();
        InventoryVariantShowActivity show = Robolectric.buildActivity(InventoryVariantShowActivity.class, StartProgram.nextStarted(list)).setup().get();
        waitFor(() -> show.variant != null);
        return show;
    }

    /** From the start: log in, first sync, stock list tab, the stock's row, its variant row. */
    public static InventoryVariantListActivity openVariantList(String commonId) throws Exception {
        app.sync2.SyncTest.freshWorkManager();
        validatedNetwork();
        HomeActivity home = StartProgram.logInToHome(EMAIL, PASSWORD);
        // Scan settings: the keyboard-like reader, not the camera (the move's scan page would
        // start the camera, which the host has none of).
        AppPreferences.enableScanMethod(home, app.scan.ScanMethod.EXTERNAL_SCANNER);
        Context context = RuntimeEnvironment.getApplication();
        DialogFragment syncDialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        assertNotNull("home asks for the first sync", syncDialog);
        ((androidx.appcompat.app.AlertDialog) syncDialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> AppPreferences.getPreferences(context).getBoolean("HAS_INITIAL_SYNC", false)
                && AppPreferences.getPreferences(context).contains("SP_KEY_LAST_INVENTORY_VARIANT_SUMMARY_SYNC_SERVER_TIME")
                && AppPreferences.getPreferences(context).contains("SP_KEY_LAST_INVENTORY_VARIANT_SYNC_SERVER_TIME")
                && AppPreferences.getPreferences(context).contains("SP_KEY_LAST_INVENTORY_MASTER_VARIANT_SETTING_ITEM_SYNC_SERVER_TIME")
                // The stock's variant setting (its own feed, launched alongside): the stock screen's variant row reads it once.
                && AppPreferences.getPreferences(context).contains("SP_KEY_LAST_INVENTORY_MASTER_VARIANT_SETTING_SYNC_SERVER_TIME"));
        assertNotNull(Stock.get(context, commonId));

        while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
            // what home started on its own
        }
        home.findViewById(R.id.inventory_list).performClick();
        Intent listIntent = StartProgram.nextStarted(home);
        assertEquals(InventoryListActivity.class.getName(), listIntent.getComponent().getClassName());
        InventoryListActivity stocks = Robolectric.buildActivity(InventoryListActivity.class, listIntent).setup().get();
        RecyclerView stockRows = stocks.binding.includeList.recyclerView;
        waitFor(() -> stockRows.getAdapter().getItemCount() == 1 && stockRows.findViewHolderForAdapterPosition(0) != null);
        stockRows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent showIntent = StartProgram.nextStarted(stocks);
        assertEquals(InventoryShowActivity.class.getName(), showIntent.getComponent().getClassName());
        InventoryShowActivity show = Robolectric.buildActivity(InventoryShowActivity.class, showIntent).setup().get();
        RecyclerView showRows = show.binding.recyclerView;
        // The stock card (row 1) shows the variant row once the variant summary is loaded.
        waitFor(() -> {
            RecyclerView.ViewHolder card = showRows.findViewHolderForAdapterPosition(1);
            return card != null && ((app.inventory.show.AttachmentListHolder) card).binding.variantLayout.getVisibility() == View.VISIBLE;
        });
        View variantRow = ((app.inventory.show.AttachmentListHolder) showRows.findViewHolderForAdapterPosition(1)).binding.variantLayout;
        assertTrue("the variant row counts the lots: " + texts(variantRow), texts(variantRow).contains("Lot") && texts(variantRow).contains("2"));
        variantRow.performClick();
        Intent variantsIntent = StartProgram.nextStarted(show);
        assertNotNull(variantsIntent);
        assertEquals(InventoryVariantListActivity.class.getName(), variantsIntent.getComponent().getClassName());
        listController = Robolectric.buildActivity(InventoryVariantListActivity.class, variantsIntent).setup();
        InventoryVariantListActivity list = listController.get();
        StartProgram.idle();
        return list;
    }

    /** The shown texts under view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    public interface Check {
        boolean done() throws Exception;
    }

    /** Waits (up to 30 s) for the check, letting the main looper run. */
    public static void waitFor(Check check) throws Exception {
        for (int i = 0; i < 300; i++) {
            StartProgram.idle();
            if (check.done()) return;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting");
    }
}
