/*
 * Runs custom actions whose step values are entered on the selection screen at run time, against a
 * StubServer holding three stocks. The flow is: read codes on the custom scan, store the action in
 * the device database, choose it, enter each step's value, and run it. Each test then polls the
 * device stocks and the server copies until the values arrive. The stock that was not scanned is
 * checked to be unchanged. In finally, sync work is settled before the server stops, so no upload
 * is still running when the server shuts down.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.scan;

import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.activity.CustomActionListTest;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.AddLineStockListTest;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.custom_action.CustomActionSelectionActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.scan.ScanMethod;
import stubserver.StubServer;

/**
 * A custom action whose text step (the notes) and number step (the quantity) are typed each time it
 * runs: two stocks are read on the custom scan, the action is chosen, each step's shown box is
 * tapped and typed into, and the run gives both scanned stocks the typed notes and quantity, on the
 * device and, once uploaded, on the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomActionTypedEachTimeTest {

    @Test
    public void notesAndQuantityTypedAtRunTimeReachEachScannedStock() throws Exception {
        // All three stocks come from CustomScanTest.stock, so each starts with quantity "10"; the
        // unscanned nut is checked against that value at the end.
        String email = CustomScanTest.EMAIL;
        StubServer server = new StubServer();
        server.addUser(email, "secret1", "Taro", "Acme");
        server.setPlanForTest(email, "full_31_d");
        String bolt = server.addInventory(email, CustomScanTest.stock("Bolt M6", "4901234567894"));
        String nut = server.addInventory(email, CustomScanTest.stock("Nut M6", "4901234567895"));
        String washer = server.addInventory(email, CustomScanTest.stock("Washer", "4901234567896"));
        server.startAndPointApp();
        // The work manager is reset and the network marked validated before any screen opens, and
        // the server-side checks below depend on this.
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        try {
            CustomScanActivity scan = CustomActionListTest.openCustomScan(ScanMethod.EXTERNAL_SCANNER, true);
            CustomScanTest.read(scan, "4901234567894", "4901234567896");
            // waitFor keeps polling while the lambda returns null; here it stops once both read
            // codes are counted as detected.
            CustomActionListTest.waitFor(() -> scan.stocktakeViewModel.detectedStockIds.getValue().size() == 2 ? true : null);
            // Each step is stored as target, action type, value; "input_each_time" with a null
            // value leaves the value to be entered on the selection screen.
            long actionId = CustomScanTest.storeAction(scan, "Count and note",
                    new String[] {"etc", "input_each_time", null}, new String[] {"quantity", "input_each_time", null});
            // This button opens the action choice screen, whose intent is then taken with
            // nextStarted.
            scan.findViewById(R.id.btn_manage_ignore_list).performClick();
            Intent choose = nextStarted(scan);
            CustomActionSelectionActivity selection = CustomScanTest.chooseAction(choose, actionId, "Count and note");
            RecyclerView steps = selection.findViewById(R.id.list);
            // The step list fills asynchronously, so the test waits for one row per stored step
            // before laying it out.
            CustomActionListTest.waitFor(() -> steps.getAdapter().getItemCount() == 2 ? true : null);
            // Layout is needed first: findViewHolderForAdapterPosition returns null for rows that
            // have not been laid out.
            CustomActionListTest.layout(steps);

            // Each step shows one box, a text field named after the step's field, which takes the typing.
            typeInto(selection, steps.findViewHolderForAdapterPosition(0).itemView, "Notes", "Recounted in March");
            typeInto(selection, steps.findViewHolderForAdapterPosition(1).itemView, "Quantity", "7");

            CustomScanTest.run(selection);

            for (String code : new String[] {"4901234567894", "4901234567896"}) {
                Stock stock = CustomActionListTest.waitFor(() -> {
                    Stock s = Stock.findMultiByCode(scan, code).get(0);
                    return "Recounted in March".equals(s.getEtc()) ? s : null;
                });
                // Quantity goes through String.valueOf and parseDouble, so both "7" and "7.0"
                // compare as 7.0.
                assertEquals(7.0, Double.parseDouble(String.valueOf(stock.getQuantity())), 0.0);
            }
            for (String commonId : new String[] {bolt, washer}) {
                Map<String, String> onServer = CustomActionListTest.waitFor(() -> {
                    Map<String, String> s = server.inventory(email, commonId);
                    // The lambda returns the whole map once the notes have arrived, so the
                    // quantity check uses that same snapshot.
                    return "Recounted in March".equals(s.get("etc")) ? s : null;
                });
                assertEquals(7.0, Double.parseDouble(onServer.get("quantity")), 0.0);
            }
            // Removing ".0" makes both "10" and "10.0" from the server match the starting
            // quantity.
            assertEquals("10", server.inventory(email, nut).get("quantity").replace(".0", ""));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * A Selectable field's each-time step (Color: Red or Blue): a tap on its box opens the choices,
     * Red is picked, and the run gives the scanned stock Red, on the device and on the server.
     */
    @Test
    public void aChoicePickedAtRunTimeReachesTheScannedStock() throws Exception {
        String email = CustomScanTest.EMAIL;
        StubServer server = new StubServer();
        server.addUser(email, "secret1", "Taro", "Acme");
        server.setPlanForTest(email, "full_31_d");
        // The attribute is created as Selectable, with its choices given as a JSON array: Red and
        // Blue.
        server.addInventoryAttribute(email, "Color", "Selectable", "{\"selectable\":[\"Red\",\"Blue\"]}");
        String bolt = server.addInventory(email, CustomScanTest.stock("Bolt M6", "4901234567894"));
        server.startAndPointApp();
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        try {
            CustomScanActivity scan = CustomActionListTest.openCustomScan(ScanMethod.EXTERNAL_SCANNER, true);
            CustomScanTest.read(scan, "4901234567894");
            CustomActionListTest.waitFor(() -> scan.stocktakeViewModel.detectedStockIds.getValue().size() == 1 ? true : null);
            // A single run-time step whose target is written as "_Color" into target_attribute.
            long actionId = CustomScanTest.storeAction(scan, "Colour", new String[] {"_Color", "input_each_time", null});
            scan.findViewById(R.id.btn_manage_ignore_list).performClick();
            CustomActionSelectionActivity selection = CustomScanTest.chooseAction(nextStarted(scan), actionId, "Colour");
            RecyclerView steps = selection.findViewById(R.id.list);
            CustomActionListTest.waitFor(() -> steps.getAdapter().getItemCount() == 1 ? true : null);
            CustomActionListTest.layout(steps);

            // The step row's choice box is the first AutoCompleteTextView found inside the row
            // view.
            AutoCompleteTextView box = AddLineStockListTest.first(steps.findViewHolderForAdapterPosition(0).itemView, AutoCompleteTextView.class);
            AddLineStockListTest.tap(selection, box);
            assertEquals("the tap opens the choices", true, box.isPopupShowing());
            // The list position chosen is 1; the assertion below checks that this position commits
            // Red into the box.
            box.setListSelection(1);
            // performCompletion writes the selected list item into the box's text, just as a tap
            // on the popup entry would.
            box.performCompletion();
            StartProgram.idle();
            assertEquals("Red", box.getText().toString());

            CustomScanTest.run(selection);
            CustomActionListTest.waitFor(() -> {
                // The attributes can be null, or can lack Color, until the run is saved, so both
                // are checked before getValue is read.
                java.util.Map<String, ?> attrs = Stock.findMultiByCode(scan, "4901234567894").get(0).getOptionalAttribute();
                return attrs != null && attrs.get("Color") != null
                        && "Red".equals(Stock.findMultiByCode(scan, "4901234567894").get(0).getOptionalAttribute().get("Color").getValue()) ? true : null;
            });
            // On the server the attributes arrive as one string, so the test only checks that it
            // contains Red.
            CustomActionListTest.waitFor(() -> String.valueOf(server.inventory(email, bolt).get("optional_attributes")).contains("Red") ? true : null);
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** Taps the row's one shown box, which is named after the field, and types the text into it. */
    static void typeInto(CustomActionSelectionActivity screen, View row, String name, String text) throws Exception {
        // A one-element array lets the anonymous consumer store its find, since a local captured
        // by an inner class must be effectively final.
        EditText[] shown = new EditText[1];
        StartProgram.forChildren(row, new java.util.function.Consumer<View>() {
            @Override
            public void accept(View v) {
                // isShown keeps only a box that is actually on screen, which skips the row's
                // hidden box.
                if (v instanceof EditText && v.isShown()) shown[0] = (EditText) v;
                // The consumer passes itself on, so the walk reaches every descendant; when
                // several boxes are shown, the last one visited wins.
                StartProgram.forChildren(v, this);
            }
        });
        assertNotNull("a box is shown", shown[0]);
        // The box's hint must equal the field name, which confirms the right step row was reached.
        assertEquals(name, String.valueOf(shown[0].getHint()));
        AddLineStockListTest.tap(screen, shown[0]);
        // Focus after the tap shows the box accepts typing; the text is then set directly rather
        // than typed key by key.
        assertEquals("the box takes the typing", true, shown[0].hasFocus());
        shown[0].setText(text);
        StartProgram.idle();
    }
}
