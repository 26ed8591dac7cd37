package com.norvirix.twics.inventorymanager.ui.bravifen;

import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.validatedNetwork;
import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.fragment.app.DialogFragment;

import app.scan.ScanMethod;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListTest;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectActivity;
import com.norvirix.twics.inventorymanager.view.BarcodeReaderInputCatcherView;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import preferences.AppPreferences;
import stubserver.StubServer;
import com.norvirix.twics.inventorymanager.StartProgram;

/**
 * Stock in and out by scan from the program's start: log in, tap home's "in" tile, type a stock's
 * code the way a keyboard-like barcode reader does, set the quantity, add it, confirm; the server
 * records the purchase, raises the stock's quantity and keeps a history entry. Then the "out"
 * tile: the same steps register a delivered packing slip that takes the quantity away.
 */
@RunWith(RobolectricTestRunner.class)
public class BraviFenTest {

    static final String EMAIL = "user@example.com";
    static final String PASSWORD = "secret1";
    static final String CODE = "4901234567894";

    @Test
    public void stockInAndOutByTypedCode() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        // Stock in is a paid function (BraviFen: Lite and up); the test sets the plan itself.
        server.setPlanForTest(EMAIL, "full_31_d");
        String commonId = server.addInventory(EMAIL, "Bolt M6", "10", "pcs", null, null, CODE);
        server.startAndPointApp();
        try {
            BraviFenActivity scan = openStockIn();

            // Type the code and end it with Enter.
            typeCode(scan, CODE);
            assertNotNull("the typed code finds the stock", scan.foundStock);
            assertEquals("Bolt M6", scan.foundStock.loadingStock.mStock.getTitle());

            // Set the quantity: 3.
            enterAmount(scan, "3");
            assertEquals(0, new BigDecimal("3").compareTo(scan.getLoadingAmount()));

            // Add it to the list, then confirm.
            scan.findViewById(R.id.button_loading).performClick();
            idle();
            assertEquals(1, scan.loadingStocks.size());
            scan.findViewById(R.id.menu_item_complete).performClick();
            idle();
            Intent next = Shadows.shadowOf(scan).getNextStartedActivity();
            assertNotNull("the confirm screen", next);
            assertEquals(BraviFenConfirmActivity.class.getName(), next.getComponent().getClassName());

            BraviFenConfirmActivity confirm = Robolectric.buildActivity(BraviFenConfirmActivity.class, next).setup().get();
            idle();
            // The purchase is created with the stock change (the confirm screen's default with the plan's purchase function).
            assertNotNull("the confirm form is bound to its model", confirm.binding.viewModel);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            confirm.binding.submitButton.performClick();
            for (int i = 0; i < 100 && !confirm.isFinishing(); i++) {
                idle();
                Thread.sleep(50);
            }
            assertTrue("the confirm screen finishes once registered", confirm.isFinishing());
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(confirm).getResultCode());

            // The server registered the purchase, raised the stock from 10 to 13 and kept the history.
            assertEquals(1, server.purchases(EMAIL).size());
            assertTrue(server.purchases(EMAIL).get(0), server.purchases(EMAIL).get(0).contains("\"quantity\":\"3\""));
            assertEquals("13", server.inventory(EMAIL, commonId).get("quantity"));
            java.util.List<java.util.Map<String, String>> histories = server.shippingHistories(EMAIL, commonId);
            assertEquals(1, histories.size());
            assertEquals("10", histories.get(0).get("quantity_before"));
            assertEquals("13", histories.get(0).get("quantity"));
            assertEquals("purchase", histories.get(0).get("operation"));

            // Stock out from home's "out" tile: 4 of them, registered as a delivered packing slip.
            BraviFenActivity out = openFromHome(home, "out", BraviFenActivity.class);
            assertTrue(!out.isLoadingScan());
            typeCode(out, CODE);
            assertNotNull(out.foundStock);
            enterAmount(out, "4");
            out.findViewById(R.id.button_loading).performClick();
            idle();
            assertEquals(0, new BigDecimal("-4").compareTo(out.loadingStocks.get(0).mAmount));
            out.findViewById(R.id.menu_item_complete).performClick();
            idle();
            BraviFenConfirmActivity confirmOut = Robolectric.buildActivity(BraviFenConfirmActivity.class, Shadows.shadowOf(out).getNextStartedActivity()).setup().get();
            idle();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            confirmOut.binding.submitButton.performClick();
            for (int i = 0; i < 100 && !confirmOut.isFinishing(); i++) {
                idle();
                Thread.sleep(50);
            }
            assertTrue(confirmOut.isFinishing());
            assertEquals(1, server.packingSlips(EMAIL).size());
            assertTrue(server.packingSlips(EMAIL).get(0).contains("\"status\":\"completed_delivery\""));
            assertEquals("9", server.inventory(EMAIL, commonId).get("quantity"));
            histories = server.shippingHistories(EMAIL, commonId);
            assertEquals(2, histories.size());
            assertEquals("delivery", histories.get(1).get("operation"));
            assertEquals("-4", histories.get(1).get("quantity_change"));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Stock out in the stock's conversion unit: 2 boxes of 12 take a stock of 24 pcs to zero, so
     * the confirm screen warns that the stock reaches zero.
     */
    @Test
    public void boxesThatEmptyTheStockReachZero() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "full_31_d");
        server.addInventory(EMAIL, java.util.Map.of("title", "Bolt M6", "quantity", "24", "unit", "pcs", "code", CODE,
                "is_quantity_auto_conversion_by_unit", "true", "quantity_auto_conversion_by_unit_name", "box",
                "quantity_auto_conversion_by_unit_factor", "12"));
        server.startAndPointApp();
        try {
            openStockIn();
            // Scan settings: stock out counts in the conversion unit.
            AppPreferences.getPreferences(home).edit().putString("SP_KEY_UNLOADING_SCAN_DEFAULT_UNIT", "SUMMARY").commit();
            BraviFenActivity out = openFromHome(home, "out", BraviFenActivity.class);
            typeCode(out, CODE);
            assertEquals("box", out.foundStock.loadingStock.mSelectedUnit);
            enterAmount(out, "2");
            out.findViewById(R.id.button_loading).performClick();
            idle();
            out.findViewById(R.id.menu_item_complete).performClick();
            idle();
            BraviFenConfirmActivity confirm = Robolectric.buildActivity(BraviFenConfirmActivity.class, Shadows.shadowOf(out).getNextStartedActivity()).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            confirm.binding.executePendingBindings();
            assertEquals("the zero warning is shown", View.VISIBLE, confirm.binding.totalText.getVisibility());
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * The quantity rule: a quantity must fit the quantity column (11 integer and 4 fraction
     * digits); one that does not is refused with a message and the dialog stays open, the held
     * amount unchanged; a fitting one is taken for the held stock.
     */
    @Test
    public void quantityOutsideTheColumnIsRefused() throws Exception {
        StubServer server = startWithBolt();
        try {
            BraviFenActivity scan = openStockIn();
            typeCode(scan, CODE);
            assertNotNull(scan.foundStock);

            DialogFragment dialog = enterAmount(scan, "1.23456");
            assertTrue("the dialog stays open", dialog.getDialog() != null && dialog.getDialog().isShowing());
            assertEquals(scan.getString(R.string.validation_message_not_in_max_integer_max_fraction, 11, 4), ShadowToast.getTextOfLatestToast());
            assertEquals(0, BigDecimal.ONE.compareTo(scan.getLoadingAmount()));
            assertEquals(0, BigDecimal.ONE.compareTo(scan.foundStock.loadingStock.mAmount));

            EditText amount = dialog.getDialog().findViewById(R.id.amount_input);
            amount.setText("2.5");
            amount.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
            idle();
            assertEquals(0, new BigDecimal("2.5").compareTo(scan.getLoadingAmount()));
            assertEquals(0, new BigDecimal("2.5").compareTo(scan.foundStock.loadingStock.mAmount));
        } finally {
            server.shutdown();
        }
    }

    /**
     * The check item opens the list of the stocks added so far (BraviFenListActivity), one row
     * each.
     */
    @Test
    public void checkListShowsAddedStocks() throws Exception {
        StubServer server = startWithBolt();
        try {
            BraviFenActivity scan = openStockInWithBoltAdded();
            scan.findViewById(R.id.menu_item_check).performClick();
            idle();
            Intent check = Shadows.shadowOf(scan).getNextStartedActivity();
            assertEquals(BraviFenListActivity.class.getName(), check.getComponent().getClassName());
            BraviFenListActivity list = Robolectric.buildActivity(BraviFenListActivity.class, check).setup().get();
            idle();
            assertEquals(1, list.binding.getList().getAdapter().getItemCount());
        } finally {
            server.shutdown();
        }
    }

    /**
     * The confirm screen's purchase date shows beside its label: today to start with, then the
     * date picked through the date picker it opens; the purchase is registered with that date and
     * the number typed into the number field.
     */
    @Test
    public void confirmShowsThePickedPurchaseDate() throws Exception {
        StubServer server = startWithBolt();
        try {
            BraviFenActivity scan = openStockInWithBoltAdded();
            scan.findViewById(R.id.menu_item_complete).performClick();
            idle();
            BraviFenConfirmActivity confirm = Robolectric.buildActivity(BraviFenConfirmActivity.class, Shadows.shadowOf(scan).getNextStartedActivity()).setup().get();
            idle();
            android.widget.TextView date = ((app.databinding.BraviFenConfirmBinding4) confirm.binding).valueText;
            assertEquals(app.device.AppUtils.getCurrentDateForServerUploadParam(), date.getText().toString());
            date.performClick();
            android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertNotNull("the date picker opens", picker);
            picker.updateDate(2026, 0, 5);
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals("2026/01/05", date.getText().toString());

            // The number typed into its field and the picked date are what the purchase is registered with.
            confirm.binding.noteInput.setText("P-77");
            confirm.binding.submitButton.performClick();
            for (int i = 0; i < 100 && !confirm.isFinishing(); i++) {
                idle();
                Thread.sleep(50);
            }
            String purchase = server.purchases(EMAIL).get(0);
            assertTrue(purchase, purchase.contains("\"num\":\"P-77\"") && purchase.contains("\"purchase_date\":\"2026/01/05\""));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** List mode (the list switcher) opens the list-loading screen in the same direction. */
    @Test
    public void listModeOpens() throws Exception {
        StubServer server = startWithBolt();
        try {
            BraviFenActivity scan = openStockIn();
            scan.findViewById(R.id.list_switcher).performClick();
            idle();
            Intent listMode = Shadows.shadowOf(scan).getNextStartedActivity();
            assertEquals(ListLoadingActivity.class.getName(), listMode.getComponent().getClassName());
            ListLoadingActivity loading = Robolectric.buildActivity(ListLoadingActivity.class, listMode).setup().get();
            idle();
            assertEquals("+", loading.binding.contentBinding.getSignText().getText().toString());
        } finally {
            server.shutdown();
        }
    }

    /**
     * List mode takes a stock: "Select several" on its toolbar, a tap on the stock's row adds it,
     * and the quantity dialog (keyboard Go) sets its amount to 3.
     */
    @Test
    public void listModeTakesAStockThroughItsQuantityDialog() throws Exception {
        StubServer server = startWithBolt();
        try {
            BraviFenActivity scan = openStockIn();
            scan.findViewById(R.id.list_switcher).performClick();
            idle();
            ListLoadingActivity loading = Robolectric.buildActivity(ListLoadingActivity.class, Shadows.shadowOf(scan).getNextStartedActivity()).setup().get();
            idle();
            View several = loading.binding.toolbar.getMenu().findItem(R.id.action_edit).getActionView();
            assertNotNull("Select several has a view to tap", several);
            StartProgram.tap(loading.binding, several);
            RecyclerView rows = loading.binding.getListContent().recyclerView;
            StartProgram.waitAndLayOut(rows, 1, 100);
            app.inventory.bravifen.LoadingItemViewHolder row = (app.inventory.bravifen.LoadingItemViewHolder) rows.findViewHolderForAdapterPosition(0);
            StartProgram.tap(row.binding, row.itemView);
            StartProgram.tap(loading.binding, loading.binding.contentBinding.getOperation());
            DialogFragment amountDialog = (DialogFragment) loading.getSupportFragmentManager().findFragmentByTag("LoadingAmountDialog");
            EditText amount = amountDialog.getDialog().findViewById(R.id.amount_input);
            amount.setText("3");
            amount.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
            idle();
            ArrayList<LoadingStock> taken = ((ListLoadingViewModel) loading.getViewModel()).stockList.getValue();
            assertEquals(1, taken.size());
            assertEquals("Bolt M6", taken.get(0).mStock.getTitle());
            assertEquals(0, new BigDecimal("3").compareTo(taken.get(0).mAmount));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * List mode opened with the quantity 5: "Select several" and a tap on the stock's row add it
     * with 5; a quantity of 3 set then replaces that step, so the stock is listed with 3.
     */
    @Test
    public void listModeQuantityChangeReplacesTheTappedStep() throws Exception {
        StubServer server = startWithBolt();
        try {
            org.robolectric.android.controller.ActivityController<ListLoadingActivity> loading = listModeTappedWithFive();
            assertEquals(0, new BigDecimal("3").compareTo(listModeQuantity(loading.get(), "3")));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** The same with the list-mode screen turned between the tap and the new quantity. */
    @Test
    public void listModeQuantityChangeAfterTurningReplacesTheTappedStep() throws Exception {
        StubServer server = startWithBolt();
        try {
            org.robolectric.android.controller.ActivityController<ListLoadingActivity> loading = listModeTappedWithFive();
            loading.recreate();
            idle();
            assertEquals(0, new BigDecimal("3").compareTo(listModeQuantity(loading.get(), "3")));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** Stock in with the quantity 5, list mode, "Select several" and a tap on the stock's row. */
    private static org.robolectric.android.controller.ActivityController<ListLoadingActivity> listModeTappedWithFive() throws Exception {
        BraviFenActivity scan = openStockIn();
        typeCode(scan, CODE);
        enterAmount(scan, "5");
        scan.findViewById(R.id.list_switcher).performClick();
        idle();
        org.robolectric.android.controller.ActivityController<ListLoadingActivity> controller =
                Robolectric.buildActivity(ListLoadingActivity.class, Shadows.shadowOf(scan).getNextStartedActivity()).setup();
        ListLoadingActivity loading = controller.get();
        idle();
        StartProgram.tap(loading.binding, loading.binding.toolbar.getMenu().findItem(R.id.action_edit).getActionView());
        RecyclerView rows = loading.binding.getListContent().recyclerView;
        StartProgram.waitAndLayOut(rows, 1, 100);
        app.inventory.bravifen.LoadingItemViewHolder row = (app.inventory.bravifen.LoadingItemViewHolder) rows.findViewHolderForAdapterPosition(0);
        StartProgram.tap(row.binding, row.itemView);
        ArrayList<LoadingStock> taken = ((ListLoadingViewModel) loading.getViewModel()).stockList.getValue();
        assertEquals(1, taken.size());
        assertEquals(0, new BigDecimal("5").compareTo(taken.get(0).mAmount));
        return controller;
    }

    /** Sets the list-mode quantity through its dialog; returns the listed stock's amount. */
    private static BigDecimal listModeQuantity(ListLoadingActivity loading, String text) {
        StartProgram.tap(loading.binding, loading.binding.contentBinding.getOperation());
        DialogFragment amountDialog = (DialogFragment) loading.getSupportFragmentManager().findFragmentByTag("LoadingAmountDialog");
        EditText amount = amountDialog.getDialog().findViewById(R.id.amount_input);
        amount.setText(text);
        amount.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
        idle();
        ArrayList<LoadingStock> taken = ((ListLoadingViewModel) loading.getViewModel()).stockList.getValue();
        assertEquals(1, taken.size());
        return taken.get(0).mAmount;
    }

    /** "Add on scan" on the scan screen's toolbar switches auto-submit on and off again. */
    @Test
    public void addOnScanSwitchesAutoSubmit() throws Exception {
        StubServer server = startWithBolt();
        try {
            BraviFenActivity scan = openStockIn();
            boolean before = AppPreferences.getAutoSubmit(scan);
            MaterialToolbar toolbar = scan.findViewById(R.id.toolbar);
            View addOnScan = toolbar.getMenu().findItem(R.id.menu_loading_scan_reset).getActionView();
            assertNotNull("Add on scan has a view to tap", addOnScan);
            addOnScan.performClick();
            idle();
            assertEquals(!before, AppPreferences.getAutoSubmit(scan));
            assertEquals(!before, scan.autoSubmit);
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * With "Add on scan" on, a read stock goes to the list at once with the quantity then shown
     * (1); a quantity set afterwards (3) is for the next read and leaves the listed amount as it was.
     */
    @Test
    public void quantitySetAfterAnAddOnScanLeavesTheListedAmount() throws Exception {
        StubServer server = startWithBolt();
        try {
            BraviFenActivity scan = openStockIn();
            MaterialToolbar toolbar = scan.findViewById(R.id.toolbar);
            toolbar.getMenu().findItem(R.id.menu_loading_scan_reset).getActionView().performClick();
            idle();
            assertTrue(scan.autoSubmit);
            typeCode(scan, CODE);
            assertEquals(1, scan.loadingStocks.size());
            enterAmount(scan, "3");
            assertEquals(0, new BigDecimal("3").compareTo(scan.getLoadingAmount()));
            assertEquals(0, BigDecimal.ONE.compareTo(scan.loadingStocks.get(0).mAmount));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** The confirm screen turned (made anew from its saved state) still lists the stock it confirms. */
    @Test
    public void confirmKeepsItsStocksWhenTurned() throws Exception {
        StubServer server = startWithBolt();
        try {
            BraviFenActivity scan = openStockInWithBoltAdded();
            scan.findViewById(R.id.menu_item_complete).performClick();
            idle();
            org.robolectric.android.controller.ActivityController<BraviFenConfirmActivity> confirm =
                    Robolectric.buildActivity(BraviFenConfirmActivity.class, Shadows.shadowOf(scan).getNextStartedActivity()).setup();
            idle();
            confirm.recreate();
            idle();
            assertEquals(1, confirm.get().binding.itemList.getAdapter().getItemCount());
            assertEquals(0, new BigDecimal("3").compareTo(confirm.get().loadingStocks.get(0).mAmount));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * A stock with lots (Paint: L-1 with the code LOT-1, L-2), stocked in by the lot's code: the
     * check list's row offers the breakdown; it opens the variant input with Lot L-1; L-2 picked
     * there and saved comes back to the listed stock.
     */
    @Test
    public void lotScannedOpensItsBreakdownFromTheCheckList() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "full_31_d");
        java.util.Map<String, String> paint = new java.util.LinkedHashMap<>();
        paint.put("title", "Paint white");
        paint.put("quantity", "30");
        paint.put("unit", "can");
        paint.put("code", CODE);
        String commonId = server.addInventory(EMAIL, paint);
        long lot = server.addVariantSetting(EMAIL, commonId, "Lot").get(0);
        server.addInventoryVariant(EMAIL, commonId, "LOT-1", "20", java.util.Collections.singletonMap(lot, "L-1"));
        server.addInventoryVariant(EMAIL, commonId, "10", java.util.Collections.singletonMap(lot, "L-2"));
        server.startAndPointApp();
        try {
            BraviFenActivity scan = openStockIn();
            InventoryVariantListTest.waitFor(() -> AppPreferences.getPreferences(home).contains("SP_KEY_LAST_INVENTORY_VARIANT_SYNC_SERVER_TIME")
                    && AppPreferences.getPreferences(home).contains("SP_KEY_LAST_INVENTORY_MASTER_VARIANT_SETTING_ITEM_SYNC_SERVER_TIME"));
            typeCode(scan, "LOT-1");
            assertNotNull("the lot's code finds its stock", scan.foundStock);
            scan.findViewById(R.id.button_loading).performClick();
            idle();
            scan.findViewById(R.id.menu_item_check).performClick();
            idle();
            BraviFenListActivity list = Robolectric.buildActivity(BraviFenListActivity.class, Shadows.shadowOf(scan).getNextStartedActivity()).setup().get();
            idle();

            // The row's breakdown part opens the variant input with the scanned lot.
            RecyclerView rows = list.binding.itemList;
            RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0));
            rows.getAdapter().bindViewHolder(row, 0);
            app.databinding.FormBinding form = ((app.inventory.bravifen.ItemBinding) row).binding;
            assertEquals("the row offers the breakdown", View.VISIBLE, form.variantNotEmpty.getVisibility());
            form.footerLayout.performClick();
            idle();
            org.robolectric.shadows.ShadowActivity.IntentForResult open = Shadows.shadowOf(list).getNextStartedActivityForResult();
            assertEquals(InventoryVariantInputActivity.class.getName(), open.intent.getComponent().getClassName());
            // Sent across as Android sends it (parcelled), so the input edits copies of the breakdowns.
            android.os.Parcel parcel = android.os.Parcel.obtain();
            open.intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            InventoryVariantInputActivity input = Robolectric.buildActivity(InventoryVariantInputActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
            RecyclerView breakdowns = input.binding.list;
            StartProgram.waitAndLayOut(breakdowns, 3, 200);
            app.inventory.variant.VariantItemViewHolder breakdown = (app.inventory.variant.VariantItemViewHolder) breakdowns.findViewHolderForAdapterPosition(1);
            app.databinding.VariantAttributeEditBinding2 lotRow = androidx.databinding.DataBindingUtil.getBinding(breakdown.binding.extraRow.getChildAt(0));

            // Lot L-2 picked on the select screen, then Save: the listed stock's breakdown is L-2.
            lotRow.iconView.performClick();
            idle();
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = Shadows.shadowOf(input).peekNextStartedActivityForResult();
            InventoryVariantSelectActivity select = Robolectric.buildActivity(InventoryVariantSelectActivity.class, pick.intent).setup().get();
            RecyclerView values = select.findViewById(R.id.recycler_view_6);
            InventoryVariantListTest.waitFor(() -> values.getAdapter().getItemCount() == 2 && values.findViewHolderForAdapterPosition(1) != null);
            int l2 = InventoryVariantListTest.texts(values.findViewHolderForAdapterPosition(0).itemView).contains("L-2") ? 0 : 1;
            values.findViewHolderForAdapterPosition(l2).itemView.performClick();
            InventoryVariantListTest.waitFor(select::isFinishing);
            Shadows.shadowOf(input).receiveResult(pick.intent, Activity.RESULT_OK, Shadows.shadowOf(select).getResultIntent());
            idle();
            input.binding.subtitleText.performClick();
            idle();
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(input).getResultCode());
            Shadows.shadowOf(list).receiveResult(open.intent, Activity.RESULT_OK, Shadows.shadowOf(input).getResultIntent());
            idle();
            LoadingStock listed = list.loadingStocks.get(0);
            assertEquals(1, listed.mVariantAttributes.size());
            assertEquals("L-2", listed.mVariantAttributes.get(0).getItems().get(lot).getValue());
        } finally {
            server.shutdown();
        }
    }

    /** The replacement server, started with the user on a plan with stock in/out and one stock (Bolt M6, 10 pcs) under CODE, in the user's group. */
    static StubServer startWithBolt() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "full_31_d");
        java.util.Map<String, String> bolt = new java.util.LinkedHashMap<>();
        bolt.put("title", "Bolt M6");
        bolt.put("quantity", "10");
        bolt.put("unit", "pcs");
        bolt.put("code", CODE);
        // The user's own group: list mode lists the stocks of the user's groups.
        bolt.put("user_group", "Company of " + EMAIL);
        server.addInventory(EMAIL, bolt);
        server.startAndPointApp();
        return server;
    }

    /**
     * Logs in (online), runs the first sync that home asks for (it brings the server's stock to
     * the device), chooses the keyboard-like reader and opens home's "in" tile.
     */
    /** The home screen the last openStockIn reached. */
    static HomeActivity home;

    static BraviFenActivity openStockIn() throws Exception {
        app.sync2.SyncTest.freshWorkManager();
        validatedNetwork();
        home = logInToHome(EMAIL, PASSWORD);
        // The stock comes to the device with the first sync: home asks for it, OK starts it.
        DialogFragment syncDialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        assertNotNull("home asks for the first sync", syncDialog);
        ((androidx.appcompat.app.AlertDialog) syncDialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull("the stock is synced to the device", waitForStock(home, CODE));
        // The keyboard-like reader (scan settings: external barcode reader), without the beep
        // (the host can't play the raw clip: its file descriptor needs java.io opened to Robolectric).
        AppPreferences.enableScanMethod(home, ScanMethod.EXTERNAL_SCANNER);
        AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();

        BraviFenActivity scan = openFromHome(home, "in", BraviFenActivity.class);
        assertTrue(scan.isLoadingScan());

        return scan;
    }

    /** Opens stock in (openStockIn) and adds 3 of the Bolt, typed by its code, to the list. */
    static BraviFenActivity openStockInWithBoltAdded() throws Exception {
        BraviFenActivity scan = openStockIn();
        typeCode(scan, CODE);
        enterAmount(scan, "3");
        scan.findViewById(R.id.button_loading).performClick();
        idle();
        return scan;
    }

    /** Types the code the way the reader does: the text, then Enter. */
    static void typeCode(BraviFenActivity scan, String code) {
        BarcodeReaderInputCatcherView input = scan.findViewById(R.id.input_receiver);
        assertNotNull("the reader's input field", input);
        input.setText(code);
        input.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** Opens the quantity dialog, types the amount and confirms it (IME Go); returns the dialog. */
    static DialogFragment enterAmount(BraviFenActivity scan, String text) {
        scan.findViewById(R.id.input_loading_amount).performClick();
        idle();
        DialogFragment amountDialog = (DialogFragment) scan.getSupportFragmentManager().findFragmentByTag("LoadingAmountDialog");
        assertNotNull("the quantity dialog", amountDialog);
        EditText amount = amountDialog.getDialog().findViewById(R.id.amount_input);
        amount.setText(text);
        amount.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
        idle();
        return amountDialog;
    }

    /** Taps the home tile of the action and starts the screen its intent names. */
    static <T extends Activity> T openFromHome(HomeActivity home, String action, Class<T> screen) throws Exception {
        Intent next = StartProgram.tapTile(home, action);
        assertNotNull("the tile " + action + " starts a screen", next);
        assertNotNull("the tile " + action + " starts " + next, next.getComponent());
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return activity;
    }

    /** Waits (up to 15 s) until the device holds a stock of the code; returns it. */
    static Stock waitForStock(Activity activity, String code) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            idle();
            ArrayList<Stock> found = Stock.findMultiByCode(activity, code);
            if (!found.isEmpty()) return found.get(0);
            Thread.sleep(50);
        }
        return null;
    }
}
