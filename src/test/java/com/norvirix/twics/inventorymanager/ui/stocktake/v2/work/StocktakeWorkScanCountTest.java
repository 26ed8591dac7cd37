/*
 * Checks counting a stock by scanning its code on the work screen's second tab. The test goes from
 * login and first sync to the work screen of a stocktake in progress, selects an external reader,
 * switches to the scan page and waits for its reader input view. Reading "B-1" with Enter opens
 * the count view for Bolt. Its Stocktake button is pressed with no quantity picked, and the stub
 * server must then hold a count of 5, the quantity the stock was added with.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;


import app.scan.ScanMethod;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * Counting by scan on the work screen's scan page (each class is one start of the program): a scanned
 * stock's code opens its count view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StocktakeWorkScanCountTest {

    /** A stock's code read on the scan page opens its count view, whose Stocktake button counts it. */
    @Test
    public void scannedStockIsCounted() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        // The returned id is the key for reading this stock's count back from the server.
        String bolt = server.addInventory(EMAIL, "Bolt", "5", "pcs", null, "Shelf A", "B-1");
        int id = server.addStocktake(EMAIL, "Scan count", "unit");
        server.startStocktake(EMAIL, id);
        server.startAndPointApp();
        try {
            StocktakeWorkActivity work = openWork("Scan count");
            // Set before the scan tab is selected, so the page shows the reader input that the
            // catcher search finds.
            AppPreferences.enableScanMethod(RuntimeEnvironment.getApplication(), ScanMethod.EXTERNAL_SCANNER);
            work.binding.tabLayout.selectTab(work.binding.tabLayout.getTabAt(1));
            waitFor(() -> catcher(work.getWindow().getDecorView()) != null, () -> "no reader input");
            read(catcher(work.getWindow().getDecorView()), "B-1");
            waitFor(() -> work.binding.actionView.getVisibility() == View.VISIBLE, () -> "no count view");
            assertTrue(texts(work.binding.actionView).toString(), texts(work.binding.actionView).contains("Bolt"));
            work.binding.actionView.binding.stocktakeButton.performClick();
            waitFor(() -> server.stocktakeCount(id, bolt) != null, () -> "not counted");
            // compareTo ignores scale, so 5 and 5.00 both give 0 where equals would differ.
            assertEquals(0, new BigDecimal("5").compareTo(server.stocktakeCount(id, bolt)));
        } finally {
            server.shutdown();
        }
    }
}
