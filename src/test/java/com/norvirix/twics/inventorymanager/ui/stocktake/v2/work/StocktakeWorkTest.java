package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.nodesWithText;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.tapText;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.ScanMethod;
import app.stocktake3.StocktakeWorkListAdapter;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;
import com.norvirix.twics.inventorymanager.view.BarcodeReaderInputCatcherView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * Working a stocktake from the program's start (after the first sync, as home asks): home's
 * stocktake tile, the v2 list, the stocktake in progress, its work screen. The list page
 * (app/stocktake3) shows each item's name and quantity at start and counts an item found by a
 * typed code; on the scan page (app/stocktake4) a code that matches no stock offers to create one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StocktakeWorkTest {

    @Test
    public void workAStocktakeByCode() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        // A plan with stock variants: a scanned code is also looked up among the variants, whose answer
        // (errorState) the scan page hands on.
        server.setPlanForTest(EMAIL, "standard");
        server.addInventory(EMAIL, "Bolt", "5", "pcs", null, "Shelf A", "B-1");
        server.addInventory(EMAIL, "Nut", "7", "pcs", null, null, "N-1");
        int id = server.addStocktake(EMAIL, "Spring count", "unit");
        server.startStocktake(EMAIL, id);
        server.startAndPointApp();
        try {
            Context context = RuntimeEnvironment.getApplication();
            StocktakeWorkActivity work = openWork("Spring count");
            RecyclerView rows = itemList(work.getWindow().getDecorView());
            StocktakeWorkListAdapter adapter = (StocktakeWorkListAdapter) rows.getAdapter();
            waitFor(() -> adapter.getItemCount() == 2, () -> "rows " + adapter.getItemCount());
            waitFor(() -> rows.getChildCount() == 2, () -> "rows drawn " + rows.getChildCount());
            // Each row shows its item's name and its quantity at start.
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < rows.getChildCount(); i++) shown.addAll(texts(rows.getChildAt(i)));
            assertTrue(shown.toString(), shown.contains("Bolt") && shown.contains("Nut"));
            assertTrue(shown.toString(), shown.contains("5pcs") && shown.contains("7pcs"));
            // Above the list, the number of items; a code that matches none empties the list, which says so.
            View decor = work.getWindow().getDecorView();
            waitFor(() -> texts(decor).contains("Items: 2"), () -> "texts " + texts(decor));
            searchField(decor).setText("ZZZ-0");
            waitFor(() -> adapter.getItemCount() == 0 && texts(decor).contains(work.getString(com.norvirix.twics.inventorymanager.R.string.stocktake_work_list_empty)),
                    () -> "texts " + texts(decor));

            // Count by a typed code: the search finds its one item, whose row opens the count.
            searchField(work.getWindow().getDecorView()).setText("B-1");
            waitFor(() -> adapter.getItemCount() == 1 && "Bolt".equals(adapter.items.get(0).getTitle()), () -> "rows " + adapter.items);
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertTrue(texts(rows.getChildAt(0)).contains("Bolt"));
            rows.getChildAt(0).performClick();
            waitFor(() -> work.binding.actionView.getVisibility() == View.VISIBLE, () -> "no action view");
            assertTrue(texts(work.binding.actionView).contains("Bolt"));
            work.binding.actionView.onQuantityPicked(new BigDecimal("-1"), new BigDecimal("4"));
            work.binding.actionView.binding.stocktakeButton.performClick();
            String bolt = commonId(server, "B-1");
            waitFor(() -> server.stocktakeCount(id, bolt) != null, () -> "not counted");
            assertEquals(0, new BigDecimal("4").compareTo(server.stocktakeCount(id, bolt)));
            assertEquals("1", server.stocktake(id).get("checked_items_count"));

            // The scan page: a code that matches no stock (nor variant) offers to create one for it.
            // The reader types its codes like a keyboard (an external reader), chosen before the page shows.
            AppPreferences.enableScanMethod(context, ScanMethod.EXTERNAL_SCANNER);
            work.binding.tabLayout.selectTab(work.binding.tabLayout.getTabAt(1));
            waitFor(() -> catcher(work.getWindow().getDecorView()) != null, () -> "no reader input: page " + work.binding.pager.getCurrentItem() + " fragments " + work.getSupportFragmentManager().getFragments()
                    + " method " + AppPreferences.getScannerKind(context));
            app.stocktake4.StocktakeWorkFragment scan = scanPage(work);
            read(catcher(work.getWindow().getDecorView()), "ZZZ-9");
            waitFor(() -> scan.getChildFragmentManager().findFragmentByTag("TAG_CONFIRM_CREATE_INVENTORY") != null, () -> "no create offer");
            assertNull(server.stocktakeCount(id, commonId(server, "N-1")));
        } finally {
            server.shutdown();
        }
    }

    /** From the start: log in, the first sync home asks for, home's stocktake tile: the stocktake list. */
    public static StocktakeListActivity openListAfterSync() throws Exception {
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        // Logged in as StocktakeListTest does (its clock-driven idle: the Choreographer is paused for Compose).
        android.app.Activity login = StartProgram.launch();
        View root = login.getWindow().getDecorView();
        StartProgram.type(root, login.getString(com.norvirix.twics.inventorymanager.R.string.signup_label_email), EMAIL);
        StartProgram.type(root, login.getString(com.norvirix.twics.inventorymanager.R.string.signup_label_password), "secret1");
        StartProgram.click(root, login.getString(com.norvirix.twics.inventorymanager.R.string.login_action));
        Intent started = StocktakeListTest.nextStarted(login);
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        StocktakeListTest.idle();
        Context context = RuntimeEnvironment.getApplication();
        DialogFragment confirm = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        assertNotNull("home shows the sync-required dialog", confirm);
        ((androidx.appcompat.app.AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> AppPreferences.getPreferences(context).getBoolean("HAS_INITIAL_SYNC", false), () -> "no first sync");
        Intent next = StartProgram.tapTile(home, "stocktake");
        assertEquals(StocktakeListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(StocktakeListActivity.class, next).setup().get();
    }

    /** From the start (after the first sync) to the work screen of the stocktake of the title (in progress). */
    public static StocktakeWorkActivity openWork(String title) throws Exception {
        return openWork(openListAfterSync(), title);
    }

    /** From the stocktake list to the work screen of the stocktake of the title (in progress). */
    public static StocktakeWorkActivity openWork(StocktakeListActivity list, String title) throws Exception {
        waitFor(() -> !nodesWithText(list, title).isEmpty(), () -> "no " + title);
        Intent next;
        tapText(list, title);
        next = StocktakeListTest.nextStarted(list);
        assertEquals(StocktakeWorkActivity.class.getName(), next.getComponent().getClassName());
        StocktakeWorkActivity work = Robolectric.buildActivity(StocktakeWorkActivity.class, next).setup().get();
        waitFor(() -> itemList(work.getWindow().getDecorView()) != null, () -> "no item list");
        return work;
    }

    static String commonId(StubServer server, String code) {
        for (String id : server.inventoryCommonIds(EMAIL)) {
            if (code.equals(server.inventory(EMAIL, id).get("code"))) return id;
        }
        throw new AssertionError("no stock " + code);
    }

    static app.stocktake4.StocktakeWorkFragment scanPage(StocktakeWorkActivity work) {
        for (Fragment f : work.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.stocktake4.StocktakeWorkFragment) return (app.stocktake4.StocktakeWorkFragment) f;
        }
        throw new AssertionError("no scan page");
    }

    /** A keyboard-like reader: types the code, then Enter. */
    public static void read(BarcodeReaderInputCatcherView catcher, String code) {
        catcher.setText(code);
        catcher.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    public static BarcodeReaderInputCatcherView catcher(View v) {
        if (v instanceof BarcodeReaderInputCatcherView) return (BarcodeReaderInputCatcherView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                BarcodeReaderInputCatcherView r = catcher(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    static RecyclerView itemList(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof StocktakeWorkListAdapter) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = itemList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    static EditText searchField(View v) {
        if (v instanceof EditText && !(v instanceof BarcodeReaderInputCatcherView) && v.isShown()) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText r = searchField(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The shown texts of a view tree, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    static void collect(View v, List<String> out) {
        if (v == null || !v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        StartProgram.forChildren(v, child -> collect(child, out));
    }
}
