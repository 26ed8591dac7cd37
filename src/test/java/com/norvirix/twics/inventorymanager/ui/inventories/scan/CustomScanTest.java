package com.norvirix.twics.inventorymanager.ui.inventories.scan;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.activity.CustomActionListActivity;
import com.norvirix.twics.inventorymanager.activity.CustomActionListTest;
import com.norvirix.twics.inventorymanager.activity.CustomScanTargetListActivity;
import com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.custom_action.CustomActionSelectionActivity;
import com.norvirix.twics.inventorymanager.view.BarcodeReaderInputCatcherView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.dialog.MessageDialog;
import app.scan.ScanMethod;
import app.utils.SyncScheduler;
import stubserver.StubServer;

/**
 * Custom scan of many items from the program's start (home's batch tile, "scan"): two stocks are
 * read one after the other, the target list shows them, and a custom action stored on the device
 * ("Move to shelf B": the place becomes Shelf B) is chosen and run over exactly the scanned stocks.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomScanTest {

    static final String EMAIL = "user@example.com";

    @Test
    public void customActionRunsOverTheScannedStocks() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1", "Taro", "Acme");
        // Custom scan is a Full plan function; the test sets the plan itself.
        server.setPlanForTest(EMAIL, "full_31_d");
        server.addInventory(EMAIL, stock("Bolt M6", "4901234567894"));
        server.addInventory(EMAIL, stock("Nut M6", "4901234567895"));
        server.addInventory(EMAIL, stock("Washer", "4901234567896"));
        server.startAndPointApp();
        try {
            CustomScanActivity scan = CustomActionListTest.openCustomScan();
            Stock.sync(scan, false, new ArrayList<>());
            CustomActionListTest.waitFor(() -> Stock.findMultiByCode(scan, "4901234567896").size() == 1 ? true : null);

            // The keyboard-style reader reads two codes (the second one twice: counted once).
            read(scan, "4901234567894", "4901234567896", "4901234567896");
            List<Long> detected = CustomActionListTest.waitFor(() -> {
                List<Long> ids = scan.stocktakeViewModel.detectedStockIds.getValue();
                return ids != null && ids.size() == 2 ? new ArrayList<>(ids) : null;
            });

            // The target list shows the scanned stocks.
            scan.findViewById(R.id.btn_customise_targets).performClick();
            CustomScanTargetListActivity targets = CustomActionListTest.open(scan, CustomScanTargetListActivity.class);
            RecyclerView rows = targets.binding.recyclerView;
            CustomActionListTest.waitFor(() -> rows.getAdapter().getItemCount() == 2 ? true : null);
            targets.finish();

            runMoveToShelfB(scan);

            // The two scanned stocks are on shelf B; the third is untouched.
            CustomActionListTest.waitFor(() -> "Shelf B".equals(Stock.findMultiByCode(scan, "4901234567894").get(0).getPlace()) ? true : null);
            assertEquals("Shelf B", Stock.findMultiByCode(scan, "4901234567896").get(0).getPlace());
            String other = Stock.findMultiByCode(scan, "4901234567895").get(0).getPlace();
            assertTrue(other == null || other.isEmpty());
            assertTrue(detected.contains(Stock.findMultiByCode(scan, "4901234567894").get(0).getId()));
        } finally {
            server.shutdown();
        }
    }

    /**
     * The stock list set to show one optional attribute and no other detail: the target list's row
     * for a scanned stock shows that attribute's value.
     */
    @Test
    public void targetRowShowsTheChosenAttribute() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1", "Taro", "Acme");
        server.setPlanForTest(EMAIL, "full_31_d");
        server.addInventoryAttribute(EMAIL, "Lot", "text");
        Map<String, String> bolt = stock("Bolt M6", "4901234567894");
        bolt.put("optional_attributes", "Lot+*?$L-7");
        server.addInventory(EMAIL, bolt);
        server.startAndPointApp();
        try {
            CustomScanActivity scan = CustomActionListTest.openCustomScan();
            Stock.sync(scan, false, new ArrayList<>());
            CustomActionListTest.waitFor(() -> Stock.findMultiByCode(scan, "4901234567894").size() == 1 ? true : null);
            // As the list's display settings save it: place, state, category and code switched off.
            preferences.AppPreferences.getPreferences(scan).edit().putString("SP_KEY_INVENTORY_LIST_EDIT_FIELDS",
                    "[{\"fieldName\":\"place\",\"isDisplay\":false},{\"fieldName\":\"state\",\"isDisplay\":false},"
                    + "{\"fieldName\":\"category\",\"isDisplay\":false},{\"fieldName\":\"code\",\"isDisplay\":false}]").apply();
            preferences.AppPreferences.setSelectedAttributeOnStockList(scan, "Lot", true);

            read(scan, "4901234567894");
            CustomActionListTest.waitFor(() -> {
                List<Long> ids = scan.stocktakeViewModel.detectedStockIds.getValue();
                return ids != null && ids.size() == 1 ? true : null;
            });
            scan.findViewById(R.id.btn_customise_targets).performClick();
            CustomScanTargetListActivity targets = CustomActionListTest.open(scan, CustomScanTargetListActivity.class);
            RecyclerView rows = targets.binding.recyclerView;
            CustomActionListTest.waitFor(() -> rows.getAdapter().getItemCount() == 1 ? true : null);
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            android.widget.TextView footer = ((app.adapter.StockItemViewHolder) rows.findViewHolderForAdapterPosition(0)).binding.footerText;
            assertEquals(View.VISIBLE, footer.getVisibility());
            assertEquals("L-7", footer.getText().toString());
        } finally {
            server.shutdown();
        }
    }

    /**
     * With the BHT handheld chosen, the custom scan opens with its panel; a code the terminal types
     * into the panel's field, ended with Enter, is looked up: two stocks share it, so the
     * several-stocks notice asks to pick one.
     */
    @Test
    public void bhtPanelLooksUpATypedCode() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1", "Taro", "Acme");
        server.setPlanForTest(EMAIL, "full_31_d");
        server.addInventory(EMAIL, stock("Bolt M6", "4901234567894"));
        server.addInventory(EMAIL, stock("Bolt M6 zinc", "4901234567894"));
        server.startAndPointApp();
        try {
            CustomScanActivity scan = CustomActionListTest.openCustomScan(ScanMethod.BHT);
            Stock.sync(scan, false, new ArrayList<>());
            CustomActionListTest.waitFor(() -> Stock.findMultiByCode(scan, "4901234567894").size() == 2 ? true : null);

            StartProgram.bhtRead(scan, "4901234567894");
            idle();
            MessageDialog notice = (MessageDialog) scan.getSupportFragmentManager().findFragmentByTag("M8.E");
            assertNotNull("two stocks have the code", notice);
            assertEquals(scan.getString(R.string.stock_already_found_in_system),
                    notice.requireArguments().getString(MessageDialog.TITLE_KEY));
        } finally {
            server.shutdown();
        }
    }

    /**
     * A custom action stored on the device ("Move to shelf B": the place becomes Shelf B), chosen on
     * the scan screen's action choice and run over the scanned stocks; back on the scan screen the
     * pass is over (the list of scanned stocks is empty).
     */
    static void runMoveToShelfB(CustomScanActivity scan) throws Exception {
        // A custom action stored on the device: the place becomes Shelf B.
        long actionId = storeAction(scan, "Move to shelf B", new String[] {"place", "change_value", "Shelf B"});

        // The action choice: its add button opens the stored actions; the chosen one comes back.
        scan.findViewById(R.id.btn_manage_ignore_list).performClick();
        Intent choose = nextStarted(scan);
        CustomActionSelectionActivity selection = chooseAction(choose, actionId, "Move to shelf B");

        // Run it: the confirm dialog's OK runs the action over the scanned stocks.
        Intent done = run(selection);

        // Back on the scan screen the pass is over: the list of scanned stocks is empty.
        Shadows.shadowOf(scan).receiveResult(choose, Activity.RESULT_OK, done);
        CustomActionListTest.waitFor(() -> scan.stocktakeViewModel.detectedStockIds.getValue().isEmpty() ? true : null);
    }

    /** The keyboard-style reader of the custom scan reads each code, ended with Enter. */
    public static void read(CustomScanActivity scan, String... codes) {
        BarcodeReaderInputCatcherView reader = scan.getSupportFragmentManager().findFragmentByTag("u9.q")
                .requireView().findViewById(R.id.input);
        for (String code : codes) {
            reader.setText(code);
            reader.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            idle();
        }
    }

    /** A custom action stored on the device with its steps (target, action type, value); its id. */
    public static long storeAction(Activity activity, String name, String[]... steps) {
        TwicsRoomDatabase db = SyncScheduler.getDatabase(activity);
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO custom_action (name) VALUES (?)", new Object[] {name});
        android.database.Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT max(id) FROM custom_action");
        c.moveToFirst();
        long actionId = c.getLong(0);
        c.close();
        for (String[] step : steps) {
            db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO custom_action_content (custom_action_id, target_attribute, action_type, value_to_set) VALUES (?, ?, ?, ?)",
                    new Object[] {actionId, step[0], step[1], step[2]});
        }
        return actionId;
    }

    /** The action selection screen: its add button opens the stored actions; the one of actionId comes back. */
    public static CustomActionSelectionActivity chooseAction(Intent choose, long actionId, String name) throws Exception {
        CustomActionSelectionActivity selection = Robolectric.buildActivity(CustomActionSelectionActivity.class, choose).setup().get();
        idle();
        selection.findViewById(R.id.addCustomAction).performClick();
        Intent list = nextStarted(selection);
        assertEquals(CustomActionListActivity.class.getName(), list.getComponent().getClassName());
        Shadows.shadowOf(selection).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("SELECTED_CUSTOM_ACTION_ID", actionId));
        CustomActionListTest.waitFor(() -> name.equals(selection.mViewModel.selectedCustomActionText.getValue()) ? true : null);
        return selection;
    }

    /** The selection's run, confirmed with the dialog's OK: the result the screen closes with. */
    public static Intent run(CustomActionSelectionActivity selection) throws Exception {
        selection.findViewById(R.id.select).performClick();
        idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("the run asks for confirmation", dialog);
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        CustomActionListTest.waitFor(() -> selection.isFinishing() ? true : null);
        Intent done = Shadows.shadowOf(selection).getResultIntent();
        assertTrue(done.getBooleanExtra("RESULT_IS_CUSTOM_ACTION_DONE", false));
        return done;
    }

    static Map<String, String> stock(String title, String code) {
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        fields.put("title", title);
        fields.put("quantity", "10");
        fields.put("unit", "pcs");
        fields.put("code", code);
        fields.put("user_group", "Acme");
        return fields;
    }
}
