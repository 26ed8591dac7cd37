/*
 * Checks that a code matching no stock, read on home's search by code, offers to create a stock
 * and that OK opens the stock editor prefilled with that code. The external scanner is stored as
 * the scan method before the screen opens, so the code is fed through the screen's input catcher.
 * The latest dialog's OK is tapped, and the recorded intent is checked for the editor class and
 * the stock it carries.
 */
package com.norvirix.twics.inventorymanager.ui.scansearch.barcode;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.activity.CustomActionListTest;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.scan.ScanMethod;
import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * Home's search by code with the reader, from the program's start: a code no stock has asks "Create one?",
 * and OK opens the stock editor for a new stock with that code.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanSearchCreateOneTest {

    @Test
    public void createOneOpensTheEditorForTheCode() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            HomeActivity home = StartProgram.logInToHome("user@example.com", "secret1");
            // The scan method is stored before the scan tile is tapped, because the search screen
            // reads it when it opens.
            AppPreferences.enableScanMethod(home, ScanMethod.EXTERNAL_SCANNER);
            CustomActionListTest.tapTile(home, "scan");
            ScanSearchBarcodeActivity search = CustomActionListTest.open(home, ScanSearchBarcodeActivity.class);
            // The catcher view is found in the screen's view tree and the code is fed through it
            // as typed reader input.
            StocktakeWorkTest.read(StocktakeWorkTest.catcher(search.getWindow().getDecorView()), "4901234567894");
            StartProgram.idle();
            // The latest dialog is the create question that the unknown code raised.
            Dialog ask = ShadowDialog.getLatestDialog();
            StartProgram.tapText(ask.getWindow().getDecorView(), "OK");

            // The editor is only recorded by Robolectric, so its intent is read here.
            Intent next = StartProgram.nextStarted(search);
            assertEquals(InventoryEditActivity.class.getName(), next.getComponent().getClassName());
            // The new stock arrives as the serializable EXTRA_STOCK, and its code must be the one
            // that was read.
            assertEquals("4901234567894", ((Stock) next.getSerializableExtra("EXTRA_STOCK")).getCode());
            // The editor is built and set up to check that it starts from this intent.
            Robolectric.buildActivity(InventoryEditActivity.class, next).setup();
            StartProgram.idle();
        } finally {
            // The shutdown runs in the finally block whether the test passes or fails.
            server.shutdown();
        }
    }
}
