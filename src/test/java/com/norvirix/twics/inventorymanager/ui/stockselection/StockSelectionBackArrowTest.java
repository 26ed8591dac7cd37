/*
 * Checks that the stock selection has a toolbar back arrow that closes the screen when tapped. The
 * selection is opened by searching a code that two stocks carry. The test reuses
 * StockSelectionTest's account, code and stock maps and syncs the stocks into the device store. It
 * starts the code search from home's "scan" tile and builds the selection from the intent that
 * search starts. The arrow is found through ImageRecognitionTest.navigationButton and tapped with
 * StartProgram.tapOnScreen.
 */
package com.norvirix.twics.inventorymanager.ui.stockselection;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.tapOnScreen;
import static com.norvirix.twics.inventorymanager.StartProgram.tapTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionTest;
import com.norvirix.twics.inventorymanager.ui.scansearch.barcode.ScanSearchBarcodeActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The stock selection's toolbar has its back arrow, which takes a finger's tap and closes the list. */
@RunWith(RobolectricTestRunner.class)
public class StockSelectionBackArrowTest {

    @Test
    public void backArrowOfTheToolbarClosesTheSelection() throws Exception {
        StubServer server = new StubServer();
        server.addUser(StockSelectionTest.EMAIL, StockSelectionTest.PASSWORD, "Taro", "Acme");
        server.addInventory(StockSelectionTest.EMAIL, StockSelectionTest.stock("Bolt M6 red", "10", StockSelectionTest.CODE));
        server.addInventory(StockSelectionTest.EMAIL, StockSelectionTest.stock("Bolt M6 blue", "20", StockSelectionTest.CODE));
        server.startAndPointApp();
        try {
            HomeActivity home = logInToHome(StockSelectionTest.EMAIL, StockSelectionTest.PASSWORD);
            Stock.sync(home, false, new ArrayList<>());
            // The sync ends in the background, so the device store is polled up to 100 times 50
            // ms, about 5 s, until both stocks with the code are there; the search below needs
            // both.
            for (int i = 0; i < 100 && Stock.findMultiByCode(home, StockSelectionTest.CODE).size() < 2; i++) {
                idle();
                Thread.sleep(50);
            }
            ScanSearchBarcodeActivity search = Robolectric.buildActivity(ScanSearchBarcodeActivity.class, tapTile(home, "scan")).setup().get();
            idle();
            // With two stocks matching the code, the search starts the selection instead of a
            // single stock, which the class-name check confirms.
            search.searchByCode(StockSelectionTest.CODE);
            Intent selection = nextStarted(search);
            assertEquals(StockSelectionActivity.class.getName(), selection.getComponent().getClassName());
            StockSelectionActivity picker = Robolectric.buildActivity(StockSelectionActivity.class, selection).setup().get();
            idle();

            android.view.View back = ImageRecognitionTest.navigationButton(picker.binding.toolbar);
            assertNotNull("the toolbar has its back arrow", back);
            // The tap goes through StartProgram's tapOnScreen, not performClick; the selection
            // counts as closed once isFinishing is true, before it is destroyed.
            tapOnScreen(back);
            assertTrue("the selection closes", picker.isFinishing());
        } finally {
            server.shutdown();
        }
    }
}
