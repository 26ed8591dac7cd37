/*
 * Checks the stocktake settings screen against a stub server, starting from login. The test opens
 * the work screen of one started stocktake, fires its settings menu item and builds the settings
 * activity from the captured intent. It compares the searched-fields row's count with
 * AppPreferences. It then taps the displayed-fields, searched-fields and start-date rows in turn
 * and reads each started intent with StocktakeListTest.nextStarted. The start-date screen is built
 * to confirm that picking a day stores that day's epoch seconds in AppPreferences. tapRow and find
 * locate a row by its exact label in the plain view tree.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.settings;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.activity.DisplayedFieldsOnStocktakeActivity;
import com.norvirix.twics.inventorymanager.activity.StocktakeStartDateSettingActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.searched_fields_on_stock.SearchedFieldsOnStockListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The stocktake settings from the program's start: the work screen's settings menu opens them; the
 * searched-fields row shows how many fields the search covers, and each row opens its screen
 * (displayed fields, searched fields, the stocktake start date).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StocktakeSettingTest {

    @Test
    public void settingsFromTheWorkScreen() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        server.addInventory(EMAIL, "Bolt", "5", "pcs", null, "Shelf A", "B-1");
        int id = server.addStocktake(EMAIL, "Spring count", "unit");
        server.startStocktake(EMAIL, id);
        server.startAndPointApp();
        try {
            Context context = RuntimeEnvironment.getApplication();
            StocktakeWorkActivity work = StocktakeWorkTest.openWork("Spring count");
            // The toolbar's settings item (the list page shows it).
            work.invalidateOptionsMenu();
            // The failure message reports the menu's size, so a timeout shows whether the menu was
            // empty or only lacked the settings item.
            waitFor(() -> work.binding.toolbar.getMenu().findItem(R.id.action_setting) != null, () -> "menu " + work.binding.toolbar.getMenu().size());
            assertTrue(work.binding.toolbar.getMenu().findItem(R.id.action_setting).isVisible());
            assertTrue(work.binding.toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0));
            Intent next = StocktakeListTest.nextStarted(work);
            assertEquals(StocktakeSettingActivity.class.getName(), next.getComponent().getClassName());
            // setup() creates, starts and resumes the activity and makes it visible; the idle that
            // follows lets posted work run before the view tree is read.
            StocktakeSettingActivity settings = Robolectric.buildActivity(StocktakeSettingActivity.class, next).setup().get();
            StocktakeListTest.idle();
            View root = settings.getWindow().getDecorView();
            // The searched-fields row counts the fields the search covers.
            int searched = AppPreferences.countEnabledSearchFields(context);
            // The failure message lists every text in the tree, showing what the row displayed
            // instead.
            assertTrue(StocktakeWorkTest.texts(root).toString(),
                    StocktakeWorkTest.texts(root).contains(settings.getString(R.string.inventory_settings_view_model_display_mode_get_value, searched)));

            // The same settings root serves all three taps; each nextStarted call takes only the
            // intent that tap started.
            tapRow(root, settings.getString(R.string.stocktake_setting_displayed_fields));
            next = StocktakeListTest.nextStarted(settings);
            assertEquals(DisplayedFieldsOnStocktakeActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("PURPOSE_STOCK_LIST", next.getStringExtra("ARG_STOCKTAKE"));
            // Only proves that the screen starts from that intent without throwing; nothing is
            // asserted about it.
            Robolectric.buildActivity(DisplayedFieldsOnStocktakeActivity.class, next).setup();
            StocktakeListTest.idle();

            tapRow(root, settings.getString(R.string.stocktake_setting_searched_fields));
            next = StocktakeListTest.nextStarted(settings);
            assertEquals(SearchedFieldsOnStockListActivity.class.getName(), next.getComponent().getClassName());

            tapRow(root, settings.getString(R.string.stocktake_setting_start_date));
            next = StocktakeListTest.nextStarted(settings);
            assertEquals(StocktakeStartDateSettingActivity.class.getName(), next.getComponent().getClassName());
            StocktakeStartDateSettingActivity startDate = Robolectric.buildActivity(StocktakeStartDateSettingActivity.class, next).setup().get();
            // A start date chosen there is the one the stocktake screens read.
            org.threeten.bp.ZonedDateTime day = org.threeten.bp.ZonedDateTime.of(2026, 4, 1, 0, 0, 0, 0, org.threeten.bp.ZoneId.systemDefault());
            startDate.onDateSelected(day);
            assertEquals(day.toEpochSecond(), AppPreferences.getStocktakeStartTime(context));
        } finally {
            server.shutdown();
        }
    }

    /** Taps the clickable row that holds the label. */
    static void tapRow(View root, String label) {
        View found = find(root, label);
        assertNotNull("no " + label, found);
        // Climbs from the label's view through its parents and clicks the first one with a click
        // listener, which may be the label itself.
        for (View v = found; v != null; v = (View) v.getParent()) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            // The decor view's parent is not a View, so the walk stops here instead of failing on
            // the cast.
            if (!(v.getParent() instanceof View)) break;
        }
        // Reached when no view from the label up to the root has a click listener.
        throw new AssertionError("nothing clickable holds " + label);
    }

    static View find(View v, String label) {
        // Depth-first and pre-order, returning the first TextView whose whole text matches the
        // label character by character; a label found only inside a longer text does not match.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), label);
                if (r != null) return r;
            }
        }
        // Null tells tapRow that no view in this subtree shows the label.
        return null;
    }
}
