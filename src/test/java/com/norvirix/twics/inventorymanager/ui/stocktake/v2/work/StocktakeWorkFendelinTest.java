/*
 * Sets the device brand and product before anything starts, so the app takes the device for the
 * handheld. It relies on ShadowDexClassLoader for the handheld's library, and the test loads that
 * library's ScanManager class to pull the trigger. The scan method is enabled after the work
 * screen opens. Then the scan page is selected and its reader fragment awaited before the pull.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;

import android.content.Context;

import com.norvirix.twics.inventorymanager.ShadowDexClassLoader;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import app.scan.ScanMethod;
import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * Counting a stocktake with the Fendelin handheld's built-in scanner, from the program's start: the
 * work screen's scan page reads the handheld's trigger pull (its reader fragment hands the code to
 * the page), and a code that matches no stock offers to create one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp", shadows = ShadowDexClassLoader.class)
public class StocktakeWorkFendelinTest {

    @Test
    public void triggerPullOnTheScanPage() throws Exception {
        ShadowBuild.setBrand("FENDELIN");
        ShadowBuild.setProduct("DX-A400");
        StubServer server = StocktakeListTest.newServer();
        server.setPlanForTest(EMAIL, "standard");
        server.addInventory(EMAIL, "Bolt", "5", "pcs", null, "Shelf A", "B-1");
        int id = server.addStocktake(EMAIL, "Spring count", "unit");
        server.startStocktake(EMAIL, id);
        server.startAndPointApp();
        try {
            Context context = RuntimeEnvironment.getApplication();
            StocktakeWorkActivity work = StocktakeWorkTest.openWork("Spring count");
            AppPreferences.enableScanMethod(context, ScanMethod.FENDELIN);
            work.binding.tabLayout.selectTab(work.binding.tabLayout.getTabAt(1));
            waitFor(() -> StocktakeWorkTest.catcher(work.getWindow().getDecorView()) != null, () -> "no scan page");
            app.stocktake4.StocktakeWorkFragment scan = StocktakeWorkTest.scanPage(work);
            // The reader fragment is tagged "e"; the pull is sent only once that fragment exists
            // and the page is resumed.
            waitFor(() -> scan.getChildFragmentManager().findFragmentByTag("e") != null && scan.isResumed(), () -> "no handheld reader");
            // Loaded from the last library the shadow loaded. Its static pullTrigger returns a
            // Thread, which is joined for up to 10 s so the code is handed over before the wait
            // for the offer.
            Class<?> device = ShadowDexClassLoader.lastLibrary().loadClass("com.fendelin.autoid.sdk.scan.ScanManager");
            ((Thread) device.getMethod("pullTrigger", String.class).invoke(null, "4900000000001")).join(10_000);
            // B-1 is the only stock code, so the pulled code matches none and the offer appears as
            // a fragment in the scan page's child fragment manager.
            waitFor(() -> scan.getChildFragmentManager().findFragmentByTag("TAG_CONFIRM_CREATE_INVENTORY") != null, () -> "no create offer");
        } finally {
            server.shutdown();
        }
    }
}
