package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import app.scan.ScanMethod;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity;
import com.norvirix.twics.inventorymanager.ui.scan.ScanSettingActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The scanner settings' "scan variants" choice (StocktakeSettingsFragment's SP_KEY_USE_VARIANT, kept for
 * loading, unloading and stocktake with stock variants) from the program's start, read by the stocktake work screen's scan page: a code that is a stock's code
 * and also a variant's code gives the stock while the choice is off, and the variant (its count)
 * once it is on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StocktakeWorkScanSettingTest {

    @Test
    public void scanVariantsFirstCountsTheVariant() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        // A plan with stock variants.
        server.setPlanForTest(EMAIL, "full_31_d");
        String paint = server.addInventory(EMAIL, "Paint", "30", "cans", null, "Shelf B", "P-1");
        // A lot of the stock labelled with the stock's own code.
        int lot = server.addInventoryVariant(EMAIL, paint, "P-1", "20");
        int id = server.addStocktake(EMAIL, "Paint count", "unit");
        server.startStocktake(EMAIL, id);
        server.startAndPointApp();
        try {
            Context context = RuntimeEnvironment.getApplication();
            HomeActivity home = homeAfterSync();

            // The scanner settings (home's stock-in tile, the loading scan screen's settings item: loading,
            // unloading and stocktake keep the variants switch): the external reader, and the variants
            // switch, off at first.
            Intent in = StartProgram.tapTile(home, "in");
            assertEquals(BraviFenActivity.class.getName(), in.getComponent().getClassName());
            BraviFenActivity scan = Robolectric.buildActivity(BraviFenActivity.class, in).setup().get();
            StocktakeListTest.idle();
            ScanSettingActivity settings = openSettings(scan);
            SwitchPreferenceCompat external = switchOf(settings, ScanMethod.EXTERNAL_SCANNER.getKey());
            if (!external.isChecked()) external.performClick();
            StocktakeListTest.idle();
            assertEquals(ScanMethod.EXTERNAL_SCANNER, AppPreferences.getScanMethod(context));
            assertNotNull("no variants switch", switchOf(settings, "SP_KEY_USE_VARIANT"));
            assertFalse(switchOf(settings, "SP_KEY_USE_VARIANT").isChecked());
            settings.finish();

            // Off: the code gives the stock (its details), and the count view opens on the stock itself, not a lot.
            StocktakeWorkActivity work = openScanPage(home);
            StocktakeWorkTest.read(StocktakeWorkTest.catcher(work.getWindow().getDecorView()), "P-1");
            app.stocktake4.StocktakeWorkFragment page = StocktakeWorkTest.scanPage(work);
            waitFor(() -> page.binding.getContainer().getVisibility() == View.VISIBLE, () -> "no stock details");
            waitFor(() -> work.binding.actionView.getVisibility() == View.VISIBLE, () -> "no count view");
            assertNull(((StocktakeWorkViewModel) work.requireViewModel()).dialogEvent.getValue());
            work.finish();

            // On (the loading scan screen's settings again): the same code gives the lot, whose count the
            // action view asks for and sends.
            settings = openSettings(scan);
            SwitchPreferenceCompat variants = switchOf(settings, "SP_KEY_USE_VARIANT");
            variants.performClick();
            StocktakeListTest.idle();
            assertTrue(variants.isChecked());
            assertTrue(AppPreferences.getPreferences(context).getBoolean("SP_KEY_USE_VARIANT", false));
            settings.finish();

            // On, the code is looked up among the stored lots, which a sync task of their own stores after the first sync
            // is marked done: it is let end before the code is read.
            waitFor(() -> AppPreferences.getPreferences(context).contains("SP_KEY_LAST_INVENTORY_VARIANT_SYNC_SERVER_TIME"), () -> "no lot sync");
            StocktakeWorkActivity again = openScanPage(home);
            StocktakeWorkTest.read(StocktakeWorkTest.catcher(again.getWindow().getDecorView()), "P-1");
            StocktakeWorkViewModel model = (StocktakeWorkViewModel) again.requireViewModel();
            waitFor(() -> again.binding.actionView.getVisibility() == View.VISIBLE && model.dialogEvent.getValue() != null,
                    () -> "no lot picked: action view " + again.binding.actionView.getVisibility() + " variant " + model.dialogEvent.getValue());
            assertEquals(lot, model.dialogEvent.getValue().getInventoryVariantId());
            again.binding.actionView.onQuantityPicked(new BigDecimal("-1"), new BigDecimal("18"));
            again.binding.actionView.binding.stocktakeButton.performClick();
            waitFor(() -> server.stocktakeVariantCount(id, lot) != null, () -> "lot not counted");
            assertEquals(0, new BigDecimal("18").compareTo(server.stocktakeVariantCount(id, lot)));
        } finally {
            server.shutdown();
        }
    }

    /** The loading scan screen's settings item: the scanner settings (for loading). */
    static ScanSettingActivity openSettings(BraviFenActivity scan) throws Exception {
        androidx.appcompat.widget.Toolbar bar = scan.findViewById(R.id.toolbar);
        assertTrue(bar.getMenu().performIdentifierAction(R.id.action_setting, 0));
        Intent next = StocktakeListTest.nextStarted(scan);
        assertEquals(ScanSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PURPOSE_LOADING", next.getStringExtra("ARG_PURPOSE"));
        ScanSettingActivity settings = Robolectric.buildActivity(ScanSettingActivity.class, next).setup().get();
        StocktakeListTest.idle();
        return settings;
    }

    static SwitchPreferenceCompat switchOf(ScanSettingActivity settings, String key) {
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentByTag("ka.f");
        assertNotNull(fragment);
        return fragment.findPreference(key);
    }

    /** Logged in (as StocktakeWorkTest.openListAfterSync does) and past the first sync home asks for. */
    static HomeActivity homeAfterSync() throws Exception {
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        android.app.Activity login = StartProgram.launch();
        View root = login.getWindow().getDecorView();
        StartProgram.type(root, login.getString(R.string.signup_label_email), EMAIL);
        StartProgram.type(root, login.getString(R.string.signup_label_password), "secret1");
        StartProgram.click(root, login.getString(R.string.login_action));
        Intent started = StocktakeListTest.nextStarted(login);
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        StocktakeListTest.idle();
        Context context = RuntimeEnvironment.getApplication();
        DialogFragment confirm = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        assertNotNull("home shows the sync-required dialog", confirm);
        ((androidx.appcompat.app.AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> AppPreferences.getPreferences(context).getBoolean("HAS_INITIAL_SYNC", false), () -> "no first sync");
        return home;
    }

    /** Home's stocktake tile, the stocktake in progress, its work screen's scan page (the reader's input in place). */
    static StocktakeWorkActivity openScanPage(HomeActivity home) throws Exception {
        Intent next = StartProgram.tapTile(home, "stocktake");
        assertEquals(StocktakeListActivity.class.getName(), next.getComponent().getClassName());
        StocktakeListActivity list = Robolectric.buildActivity(StocktakeListActivity.class, next).setup().get();
        StocktakeWorkActivity work = StocktakeWorkFilterTest.openFrom(list, "Paint count").get();
        work.binding.tabLayout.selectTab(work.binding.tabLayout.getTabAt(1));
        waitFor(() -> StocktakeWorkTest.catcher(work.getWindow().getDecorView()) != null, () -> "no reader input");
        return work;
    }
}
