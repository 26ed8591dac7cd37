/*
 * Turns on the zweight function, registers a ZAICON ID text attribute, grants the camera, then
 * opens a new stock's editor and taps the Scan control inside that attribute's row. It checks that
 * the started intent targets CodeScannerActivity for reading a code, then hands back a result with
 * a code extra. The code is expected in the attribute's input, not in the stock's own code row.
 * Saving then polls the server for that value in the stock's attributes.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CodeScannerActivity;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The stock editor's ZAICON ID row (the company's zweight function on): its Scan reads a code into that field. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class ZaiconIdScanTest {

    /** The row's Scan set codeHint, which nothing watched: no scanner opened, nothing filled the field. */
    @Test
    public void scanOfTheZaiconIdRowFillsTheField() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1", "Taro", "Acme");
        server.setPlanForTest("user@example.com", "full_31_d");
        server.setEnabledFunctionForTest("user@example.com", "zweight");
        server.addInventoryAttribute("user@example.com", "ZAICON ID", "Text");
        server.startAndPointApp();
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        try {
            // Camera permission and the camera feature are set before the editor opens, so the
            // scan path finds a usable camera.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.hardware.camera.any", true);
            HomeActivity home = StartProgram.logInToHome("user@example.com", "secret1");
            app.sync2.SyncTest.settle();
            InventoryEditActivity edit = InventoryEditTest.openNewStockEditor(home);
            InventoryEditTest.layOut(edit.getWindow().getDecorView());
            EditText title = InventoryEditTest.rowInput(edit.binding.recyclerView, app.inventory.edit.EditFocusBinder.class);
            title.requestFocus();
            title.setText("Scale tray");
            idle();

            // The control is found by the scan title's text within the row, not by id.
            android.view.View scanControl = GalviDorListTest.find(StockEditTextAttributeRowsTest.row(edit, "_ZAICON ID"), edit.getString(R.string.title_scan));
            assertNotNull("the row shows its Scan", scanControl);
            StartProgram.tapOnScreen(scanControl);
            // nextStarted reads the intent the tap started; a null one means no scanner was
            // launched.
            Intent scan = StartProgram.nextStarted(edit);
            assertNotNull("the row's Scan opens the code scanner", scan);
            assertEquals(CodeScannerActivity.class.getName(), scan.getComponent().getClassName());
            assertEquals("READ_CODE", scan.getStringExtra("ARG_PURPOSE"));
            // The result is fed back as if the scanner returned OK with the code extra Z-0042.
            Shadows.shadowOf(edit).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("code", "Z-0042"));
            idle();
            // Laid out again so the row is rebound with the scanned value before child 2, its
            // input, is read.
            InventoryEditTest.layOut(edit.getWindow().getDecorView());
            assertEquals("Z-0042", ((EditText) StockEditTextAttributeRowsTest.row(edit, "_ZAICON ID").getChildAt(2)).getText().toString());
            // The stock's code row must still show its label, which shows the scan filled only the
            // attribute row.
            assertTrue("the code row keeps its label", StartProgram.texts(StockEditTextAttributeRowsTest.row(edit, "code")).contains(edit.getString(R.string.item_code)));

            Map<String, String> onServer = StockEditTextAttributeRowsTest.saveAndFindOnServer(server, home, edit, "Scale tray", "Z-0042");
            // The attribute is expected as its title, the literal +*?$, then the scanned value.
            assertTrue(onServer.get("optional_attributes"), onServer.get("optional_attributes").contains("ZAICON ID+*?$Z-0042"));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }
}
