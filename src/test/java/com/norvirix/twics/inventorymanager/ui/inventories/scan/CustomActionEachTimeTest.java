package com.norvirix.twics.inventorymanager.ui.inventories.scan;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.activity.CustomActionListTest;
import com.norvirix.twics.inventorymanager.model.Place;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.AddLineStockListTest;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.custom_action.CustomActionSelectionActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.scan.ScanMethod;
import stubserver.StubServer;

/**
 * A custom action whose steps are typed each time it runs (the place, and the date field Expiry):
 * two stocks are read on the custom scan, the action is chosen, the place is picked from the place
 * list under its button and the date from the picker of its field, and the run gives both scanned
 * stocks that place and date, on the device and, once uploaded, on the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomActionEachTimeTest {

    static final String EMAIL = CustomScanTest.EMAIL;

    @Test
    public void placeAndDatePickedAtRunTimeReachEachScannedStock() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1", "Taro", "Acme");
        server.setPlanForTest(EMAIL, "full_31_d");
        server.addPlace(EMAIL, "Shelf A");
        server.addPlace(EMAIL, "Shelf B");
        server.addInventoryAttribute(EMAIL, "Expiry", "Date");
        String bolt = server.addInventory(EMAIL, CustomScanTest.stock("Bolt M6", "4901234567894"));
        String nut = server.addInventory(EMAIL, CustomScanTest.stock("Nut M6", "4901234567895"));
        String washer = server.addInventory(EMAIL, CustomScanTest.stock("Washer", "4901234567896"));
        server.startAndPointApp();
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        try {
            CustomScanActivity scan = CustomActionListTest.openCustomScan(ScanMethod.EXTERNAL_SCANNER, true);
            CustomScanTest.read(scan, "4901234567894", "4901234567896");
            CustomActionListTest.waitFor(() -> scan.stocktakeViewModel.detectedStockIds.getValue().size() == 2 ? true : null);
            long actionId = CustomScanTest.storeAction(scan, "Shelve with expiry",
                    new String[] {"place", "input_each_time", null}, new String[] {"_Expiry", "input_each_time", null});
            scan.findViewById(R.id.btn_manage_ignore_list).performClick();
            Intent choose = nextStarted(scan);
            CustomActionSelectionActivity selection = CustomScanTest.chooseAction(choose, actionId, "Shelve with expiry");
            RecyclerView steps = selection.findViewById(R.id.list);
            CustomActionListTest.waitFor(() -> steps.getAdapter().getItemCount() == 2 ? true : null);
            CustomActionListTest.layout(steps);

            // The place step: its button opens the place list; Shelf B is picked and shown under it.
            View placeRow = steps.findViewHolderForAdapterPosition(0).itemView;
            AddLineStockListTest.tap(selection, placeRow.findViewById(R.id.each_time_action_button));
            CustomActionListTest.pick(selection, "TAG_CHOOSE_PLACE", Arrays.asList(Place.getAllValues(selection)).indexOf("Shelf B"));
            idle();
            assertEquals("Shelf B", shownValue(placeRow));

            // The date step: a tap on its field opens the date picker; 31 March 2027 is set.
            View dateRow = steps.findViewHolderForAdapterPosition(1).itemView;
            AddLineStockListTest.tap(selection, AddLineStockListTest.first(dateRow, TextInputEditText.class));
            DatePickerDialog picker = (DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            picker.updateDate(2027, 2, 31);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals("2027/03/31", shownValue(dateRow));

            CustomScanTest.run(selection);

            // Both scanned stocks have the place and date on the device and on the server; the
            // third is untouched.
            for (String code : new String[] {"4901234567894", "4901234567896"}) {
                Stock stock = CustomActionListTest.waitFor(() -> {
                    Stock s = Stock.findMultiByCode(scan, code).get(0);
                    return "Shelf B".equals(s.getPlace()) ? s : null;
                });
                assertEquals("2027/03/31", stock.getOptionalAttribute().get("Expiry").getValue());
            }
            for (String commonId : new String[] {bolt, washer}) {
                Map<String, String> onServer = CustomActionListTest.waitFor(() -> {
                    Map<String, String> s = server.inventory(EMAIL, commonId);
                    return "Shelf B".equals(s.get("place")) ? s : null;
                });
                assertEquals(onServer.toString(), true, String.valueOf(onServer.get("optional_attributes")).contains("2027/03/31"));
            }
            assertEquals(null, server.inventory(EMAIL, nut).get("place"));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** The value a step's row shows in its box (the one shown of its two). */
    static String shownValue(View row) {
        for (String t : StartProgram.texts(row)) {
            if (!t.isEmpty() && !t.equals(row.getContext().getString(R.string.each_time_choose_place))) {
                return t;
            }
        }
        return null;
    }
}
