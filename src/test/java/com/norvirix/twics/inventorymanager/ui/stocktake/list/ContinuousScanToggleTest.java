/*
 * Checks that the continuous scan toggle flips its icon and its stored preference on two screens,
 * run against a stub server. The test opens the v2 list after sync, reaches the previous scan
 * screen through the OldStocktakeListTest helpers, taps its toggle, and reopens it. It then opens
 * the stocktake work screen's second tab and taps that page's toggle. Both screens share the
 * stored preference, so the work page's check relies on the earlier tap having saved On.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.list;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The "Continuous scan" toggles with the camera of a phone with a flash: a tap on the older stocktake
 * scan's toggle shows On and stores it, the screen opened again shows On, and a tap on the stocktake
 * work scan page's toggle (showing the same option) turns it Off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ContinuousScanToggleTest {

    @Test
    public void aTapFlipsContinuousScan() throws Exception {
        StubServer server = OldStocktakeListTest.startWithBolt();
        server.startStocktake(EMAIL, server.addStocktake(EMAIL, "Spring count", "unit"));
        try {
            StocktakeListActivity v2 = com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest.openListAfterSync();
            // The flash feature is set on the package manager before the scan screen is built, so
            // that screen sees it from its first frame.
            shadowOf(v2.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
            StocktakeScanActivity scan = OldStocktakeListTest.openPreviousScan(v2);
            assertEquals("off on opening", R.drawable.toggle_word_off, shown(scan.binding.getScanToggle()));
            tap(scan.binding.getScanToggle());
            assertEquals("on after a tap", R.drawable.toggle_word_on, shown(scan.binding.getScanToggle()));
            // The preference is read through the list activity's context, which is why the same
            // setting is seen from both scan screens.
            assertEquals(true, AppPreferences.isContinuousScanEnabled(v2));
            scan.finish();
            // The freshly opened screen can only show On by reading the stored preference, so this
            // proves the tap was saved.
            assertEquals("opened again, on", R.drawable.toggle_word_on, shown(OldStocktakeListTest.openPreviousScan(v2).binding.getScanToggle()));

            // Stocktake work's scan page shows the same option and its tap turns it off.
            StocktakeWorkActivity work = StocktakeWorkTest.openWork(v2, "Spring count");
            work.binding.tabLayout.selectTab(work.binding.tabLayout.getTabAt(1));
            // The scan page's fragment and view appear only after the tab switch settles, so the
            // wait polls until the fragment exists, is resumed and its toggle is on screen.
            waitFor(() -> scanPage(work) != null && scanPage(work).isResumed() && scanPage(work).binding.getScanOptionIcon().isShown(), () -> "no scan page toggle");
            BraviFenOptionIconWithLabelView toggle = scanPage(work).binding.getScanOptionIcon();
            assertEquals(R.drawable.toggle_word_on, shown(toggle));
            tap(toggle);
            assertEquals("off after a tap", R.drawable.toggle_word_off, shown(toggle));
            assertEquals(false, AppPreferences.isContinuousScanEnabled(v2));
        } finally {
            // The stub server is shut down even when an assertion fails.
            server.shutdown();
        }
    }

    private static void tap(View toggle) {
        // The whole root is measured and laid out at exactly 1080 by 2340, so the toggle has real
        // bounds before tapOnScreen acts on it; an unlaid view has zero size.
        View root = toggle.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        com.norvirix.twics.inventorymanager.StartProgram.tapOnScreen(toggle);
    }

    private static int shown(BraviFenOptionIconWithLabelView toggle) {
        // Robolectric's shadow gives the resource id the drawable was created from, so the checks
        // compare R.drawable ids rather than drawable objects.
        return shadowOf(toggle.iconView.getDrawable()).getCreatedFromResId();
    }

    private static app.stocktake4.StocktakeWorkFragment scanPage(StocktakeWorkActivity work) {
        // Returns the first StocktakeWorkFragment that already has a view, or null while there is
        // none, so callers can keep polling until it exists.
        for (Fragment f : work.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.stocktake4.StocktakeWorkFragment && f.getView() != null) return (app.stocktake4.StocktakeWorkFragment) f;
        }
        return null;
    }
}
