/*
 * Checks that two choices made in the stocktake settings reach the work screen's row for Bolt. One
 * choice is showing the checked-at field; the other is a start date that falls after Bolt's last
 * check. The stub server holds Bolt with a set checked-at time and one started stocktake. The test
 * opens that stocktake's work screen and checks the row before any change. It then turns on the
 * checked-at field and picks a start date on the next day. After cycling the work screen, the row
 * must show the field and the checked-earlier mark.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.settings;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.nodesWithText;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.tapText;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.device.AppUtils;
import app.stocktake3.StocktakeWorkListAdapter;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.activity.DisplayedFieldsOnStocktakeActivity;
import com.norvirix.twics.inventorymanager.activity.StocktakeStartDateSettingActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import helpers.PlanUpgradeDialog;
import stubserver.StubServer;

/**
 * The stocktake settings' choices reach the work screen's rows: a field switched on in "displayed
 * fields" (the checked-at date) shows on each row once back on the work screen, and the row's
 * checked-at mark follows the stocktake start date (stocktaken since the start, or checked earlier).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StocktakeDisplayedFieldsTest {

    @Test
    public void displayedFieldAndStartDateShowOnTheWorkRows() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        server.setPlanForTest(EMAIL, "standard");
        // The check time is taken in the system zone, the same zone the app's date formatting
        // uses, so the expected texts match.
        long checkedAt = ZonedDateTime.of(2026, 4, 10, 9, 30, 0, 0, ZoneId.systemDefault()).toEpochSecond();
        Map<String, String> bolt = new LinkedHashMap<>();
        bolt.put("title", "Bolt");
        bolt.put("quantity", "5");
        bolt.put("unit", "pcs");
        bolt.put("code", "B-1");
        bolt.put("checked_at", String.valueOf(checkedAt));
        server.addInventory(EMAIL, bolt);
        int id = server.addStocktake(EMAIL, "Spring count", "unit");
        server.startStocktake(EMAIL, id);
        server.startAndPointApp();
        try {
            Context context = RuntimeEnvironment.getApplication();
            StocktakeListActivity list = StocktakeWorkTest.openListAfterSync();
            waitFor(() -> !nodesWithText(list, "Spring count").isEmpty(), () -> "no stocktake");
            tapText(list, "Spring count");
            Intent next = StocktakeListTest.nextStarted(list);
            // Robolectric only records the started intent, so the work screen is built from it by
            // hand; its controller is kept to cycle the screen later.
            ActivityController<StocktakeWorkActivity> controller = Robolectric.buildActivity(StocktakeWorkActivity.class, next).setup();
            StocktakeWorkActivity work = controller.get();
            // Both one adapter item and one laid-out child are needed, because the row texts are
            // read from the RecyclerView's children.
            waitFor(() -> rows(work.getWindow().getDecorView()) != null
                    && rows(work.getWindow().getDecorView()).getAdapter().getItemCount() == 1
                    && rows(work.getWindow().getDecorView()).getChildCount() == 1, () -> "no row");
            // The field shows name, colon and date-time, while the two marks put spaces around the
            // colon and show only the date.
            String checkedAtField = PlanUpgradeDialog.displayName(context, "checked_at") + ": " + AppUtils.formatDateTime(checkedAt);
            String stocktaken = context.getString(R.string.stock_detail_view_model_label_4) + " : " + AppUtils.formatDate(checkedAt);
            String checkedEarlier = context.getString(R.string.stock_detail_view_model_label_3) + " : " + AppUtils.formatDate(checkedAt);
            // Not chosen yet: the row shows no checked-at field; with no start date the count is a stocktake.
            assertFalse(rowTexts(work).toString(), shows(work, checkedAtField));
            assertTrue(rowTexts(work).toString(), shows(work, stocktaken));

            // The settings (toolbar item), "displayed fields": switch the checked-at date on.
            StocktakeSettingActivity settings = openSettings(work);
            // This root is reused after the fields screen opens, because the settings screen stays
            // built.
            View root = settings.getWindow().getDecorView();
            StocktakeSettingTest.tapRow(root, settings.getString(R.string.stocktake_setting_displayed_fields));
            DisplayedFieldsOnStocktakeActivity fields = Robolectric.buildActivity(DisplayedFieldsOnStocktakeActivity.class, StocktakeListTest.nextStarted(settings)).setup().get();
            // The switches the fragment adds after its resource's (the stock rows' checked-at date among them).
            waitFor(() -> StocktakeSettingTest.find(fields.getWindow().getDecorView(), fields.getString(R.string.label_display_checked_at)) != null,
                    () -> "fields " + StocktakeWorkTest.texts(fields.getWindow().getDecorView()));
            // Tapping the row flips its switch on.
            StocktakeSettingTest.tapRow(fields.getWindow().getDecorView(), fields.getString(R.string.label_display_checked_at));
            StocktakeListTest.idle();

            // A start date after the stock's last check: that check is no longer this stocktake's.
            StocktakeSettingTest.tapRow(root, settings.getString(R.string.stocktake_setting_start_date));
            // The start-date screen is built from the settings screen's next intent, like the
            // fields screen above it.
            StocktakeStartDateSettingActivity startDate = Robolectric.buildActivity(StocktakeStartDateSettingActivity.class, StocktakeListTest.nextStarted(settings)).setup().get();
            // Calling the date handler directly stands in for the picker; midnight of the next day
            // is after the check, so the check now counts as earlier.
            startDate.onDateSelected(ZonedDateTime.of(2026, 4, 11, 0, 0, 0, 0, ZoneId.systemDefault()));

            // Back on the work screen, its row shows both choices.
            controller.pause().stop().restart().resume();
            // The rows can be rebuilt after the resume, so the test waits for both texts instead
            // of asserting at once.
            waitFor(() -> shows(work, checkedAtField) && shows(work, checkedEarlier), () -> "row " + rowTexts(work));
            assertFalse(rowTexts(work).toString(), shows(work, stocktaken));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Opens the settings from the work screen's toolbar and returns them built and idle.
     */
    static StocktakeSettingActivity openSettings(StocktakeWorkActivity work) throws Exception {
        // Rebuilding the menu and waiting for the item keeps the action from running before the
        // item exists; performIdentifierAction returns true only when the item handled it.
        work.invalidateOptionsMenu();
        waitFor(() -> work.binding.toolbar.getMenu().findItem(R.id.action_setting) != null, () -> "no settings item");
        assertTrue(work.binding.toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0));
        Intent next = StocktakeListTest.nextStarted(work);
        assertEquals(StocktakeSettingActivity.class.getName(), next.getComponent().getClassName());
        StocktakeSettingActivity settings = Robolectric.buildActivity(StocktakeSettingActivity.class, next).setup().get();
        StocktakeListTest.idle();
        return settings;
    }

    /** Whether a row of the work list shows the text (within one of its views). */
    static boolean shows(StocktakeWorkActivity work, String text) {
        // The text may be part of a longer view text, so a substring match is used.
        return rowTexts(work).stream().anyMatch(t -> t.contains(text));
    }

    /** The texts the work list's rows show (visible views only). */
    static java.util.List<String> rowTexts(StocktakeWorkActivity work) {
        // Queued work runs first so the rows are laid out before their texts are read.
        StocktakeListTest.idle();
        java.util.List<String> out = new java.util.ArrayList<>();
        RecyclerView rows = rows(work.getWindow().getDecorView());
        // Only attached children are read, so a row scrolled out of view would not count.
        for (int i = 0; i < rows.getChildCount(); i++) collect(rows.getChildAt(i), out);
        return out;
    }

    static void collect(View v, java.util.List<String> out) {
        // Invisible and gone views are skipped with all their children, so hidden fields never
        // match.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText() != null) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static RecyclerView rows(View v) {
        // The search is depth-first and returns the first RecyclerView whose adapter is the work
        // list's, so other lists on the screen are ignored.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof StocktakeWorkListAdapter) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = rows(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        // Null means no work list yet, which the row wait checks for before using the result.
        return null;
    }
}
