package com.norvirix.twics.inventorymanager.ui.inventories.variant.filter;

import static com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListTest.PASSWORD;
import static com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListTest.texts;
import static com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/**
 * The variant filter from the program's start: the stock's variant list (lots L-1 20, L-2 10), its
 * toolbar's Filter item opens the filter screen with a row per variant item (Lot); typing "2" and
 * Apply stores the filter for the stock's master and closes the screen; the list then shows only
 * L-2, also when it is opened again, and the filter screen shows the kept value; the move's source
 * list (the variant select screen) shows the same lots and opens the filter screen from its Filter item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class InventoryVariantFilterTest {

    @Test
    public void filterChosenOnTheFilterScreenNarrowsTheListAndIsKept() throws Exception {
        freshDatabase();
        StubServer server = new StubServer();
        String paint = seedPaintAndStart(server);
        try {
            InventoryVariantListActivity list = InventoryVariantListTest.openVariantList(paint);
            ActivityController<InventoryVariantListActivity> listController = listController();
            RecyclerView rows = list.binding.resultList;
            waitFor(() -> rows.getAdapter().getItemCount() == 2);

            // The list's Filter item opens the filter screen; its form gets the stock's Lot row.
            InventoryVariantFilterActivity filter = openFilter(list);
            EditText lot = lotInput(filter);
            assertTrue("the row's label: " + texts(filter.binding.itemsContainer), texts(filter.binding.itemsContainer).contains("Lot"));
            assertEquals("", lot.getText().toString());

            // Lot "2", Apply: the filter is stored and the screen closes with RESULT_OK.
            lot.setText("2");
            filter.binding.getApplyButton().performClick();
            waitFor(filter::isFinishing);
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(filter).getResultCode());

            // Back on the list (it reloads when it resumes): only lot L-2.
            listController.pause().resume();
            assertOnlyLotL2("only lot L-2: ", rows);

            // The move's source list (the variant select screen) shows the same filtered lots, and its
            // Filter item opens the filter screen for the stock.
            list.binding.getTopAppBar().getMenu().performIdentifierAction(R.id.menu_move, 0);
            Intent selectIntent = StartProgram.nextStarted(list);
            assertEquals(FromVariantSelectActivity.class.getName(), selectIntent.getComponent().getClassName());
            FromVariantSelectActivity from = Robolectric.buildActivity(FromVariantSelectActivity.class, selectIntent).setup().get();
            StartProgram.idle();
            from.binding.tabLayout.selectTab(from.binding.tabLayout.getTabAt(0), true);
            RecyclerView[] sources = new RecyclerView[1];
            waitFor(() -> {
                for (androidx.fragment.app.Fragment f : from.getSupportFragmentManager().getFragments()) {
                    if (f instanceof app.inventory.variantselect.FromVariantSelectFragment && f.getView() != null) {
                        sources[0] = ((app.inventory.variantselect.FromVariantSelectFragment) f).binding.recyclerView;
                    }
                }
                return sources[0] != null && sources[0].getAdapter() != null && sources[0].getAdapter().getItemCount() == 1
                        && sources[0].findViewHolderForAdapterPosition(0) != null;
            });
            List<String> sourceTexts = texts(sources[0]);
            assertTrue("source lots: only L-2: " + sourceTexts, sourceTexts.contains("L-2") && !sourceTexts.contains("L-1"));
            from.binding.getTopAppBar().getMenu().performIdentifierAction(R.id.action_item_filter, 0);
            Intent fromFilter = StartProgram.nextStarted(from);
            assertNotNull(fromFilter);
            assertEquals(InventoryVariantFilterActivity.class.getName(), fromFilter.getComponent().getClassName());
            assertEquals("Paint white", ((com.norvirix.twics.inventorymanager.model.Stock) fromFilter.getSerializableExtra("stock")).getTitle());

            // The list opened again keeps the filter, and so does the filter screen.
            listController.pause().stop().destroy();
            InventoryVariantListActivity again = Robolectric.buildActivity(InventoryVariantListActivity.class, list.getIntent()).setup().get();
            RecyclerView againRows = again.binding.resultList;
            assertOnlyLotL2("reopened: only lot L-2: ", againRows);
            EditText kept = lotInput(openFilter(again));
            assertEquals("2", kept.getText().toString());
        } finally {
            server.shutdown();
            freshDatabase();
        }
    }

    /**
     * The rule the form rests on (FilterSaver -> InventoryMasterVariantFilter.updateVariantFilterItems):
     * a filter stored under earlier variant settings opens with the master's current items only; a
     * value is kept only while its item's type is unchanged, and an item no longer set is dropped.
     */
    @Test
    public void storedFilterFollowsTheCurrentVariantSettings() throws Exception {
        freshDatabase();
        StubServer server = new StubServer();
        String paint = seedPaintAndStart(server);
        try {
            InventoryVariantListActivity list = InventoryVariantListTest.openVariantList(paint);
            waitFor(() -> list.binding.resultList.getAdapter().getItemCount() == 2);
            android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
            long master = com.norvirix.twics.inventorymanager.model.Stock.get(context, paint).getInventoryMasterId();
            long lotItem = lotItemId();
            // Stored before the settings changed: Lot was a number item, and a Color item existed.
            java.util.List<com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilterItem> old = java.util.Arrays.asList(
                    new com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilterItem(lotItem, "Lot", "number", "7"),
                    new com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilterItem(lotItem + 1000, "Color", "text", "red"));
            java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> {
                app.utils.SyncScheduler.getDatabase(context).getInventoryMasterVariantFilterDao().insertOne(
                        new com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter(master, master, old,
                                "5", null, null, null, null, null, null, null, null, false, false));
                return null;
            }).get();

            InventoryVariantFilterActivity filter = openFilter(list);
            EditText lot = lotInput(filter);
            List<String> shown = texts(filter.binding.itemsContainer);
            assertTrue("the current item only: " + shown, shown.contains("Lot") && !shown.contains("Color"));
            assertEquals("a value of the old type is not kept", "", lot.getText().toString());
            assertEquals("the quantity is kept", "5", filter.binding.quantityLayout.getEditText().getText().toString());
        } finally {
            server.shutdown();
            freshDatabase();
        }
    }

    /** The user on the plan with variants, the paint stock with its lots (its id returned); the server started. */
    static String seedPaintAndStart(StubServer server) throws Exception {
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "full_31_d");
        String paint = InventoryVariantListTest.seedPaint(server);
        server.startAndPointApp();
        return paint;
    }

    /** Waits for the list's one shown row; the list shows lot L-2 and not L-1. */
    static void assertOnlyLotL2(String message, RecyclerView rows) throws Exception {
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        List<String> texts = texts(rows);
        assertTrue(message + texts, texts.contains("L-2") && !texts.contains("L-1"));
    }

    static long lotItemId() throws Exception {
        java.lang.reflect.Field field = InventoryVariantListTest.class.getDeclaredField("lotItemId");
        field.setAccessible(true);
        return field.getLong(null);
    }

    /**
     * Host part: the app's Room instance is a static that outlives a Robolectric test (still open on
     * the earlier test's file, with the filter that test stored); each test here starts and ends
     * without it, so the next getDatabase opens the test's own file.
     */
    static void freshDatabase() {
        com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase.Companion.setInstance(null);
    }

    /** The controller of the list openVariantList opened (kept package-private there). */
    @SuppressWarnings("unchecked")
    static ActivityController<InventoryVariantListActivity> listController() throws Exception {
        java.lang.reflect.Field field = InventoryVariantListTest.class.getDeclaredField("listController");
        field.setAccessible(true);
        return (ActivityController<InventoryVariantListActivity>) field.get(null);
    }

    /** The list's toolbar Filter item and the filter screen it starts. */
    static InventoryVariantFilterActivity openFilter(InventoryVariantListActivity list) throws Exception {
        list.binding.getTopAppBar().getMenu().performIdentifierAction(R.id.menu_inventory_variant_list_filter, 0);
        Intent intent = StartProgram.nextStarted(list);
        assertNotNull(intent);
        assertEquals(InventoryVariantFilterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(InventoryVariantFilterActivity.class, intent).setup().get();
    }

    /** Waits for the filter form's one variant row (Lot) and returns its value input. */
    static EditText lotInput(InventoryVariantFilterActivity filter) throws Exception {
        ViewGroup items = filter.binding.itemsContainer;
        waitFor(() -> items.getChildCount() == 1 && filter.currentFilter != null);
        return firstEditText(items.getChildAt(0));
    }

    static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
