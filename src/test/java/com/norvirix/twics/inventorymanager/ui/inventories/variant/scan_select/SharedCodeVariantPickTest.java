/*
 * Runs the same shared-code variant choice from two screens and checks what each host does with
 * the pick. Both tests seed one stock with two lots under one code and feed that code to the
 * reader input found with StocktakeWorkTest.catcher. Each then hands the choice to pickL2, which
 * needs the host to have started the choice activity already. With NAME_ASCENDING, countGoesOn…
 * sorts before moveGoesOn…, which gives the order the class relies on.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.scan.ScanMethod;

import com.google.android.material.tabs.TabLayout;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListTest;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * A code that two lots of a stock share, scanned on the variant move's Scan tab and on the stocktake work
 * screen's scan page: the variant choice opens with both lots, the person picks L-2, and the move (its
 * input screen for L-2) or the count (the count view of the stock) goes on with it. The stocktake's count runs
 * first: its Compose list takes no second start of the program in one class (see StocktakeWorkFinishTest); each
 * test has a code of its own, as the first test's stored variants stay in the program's database.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "w411dp-h1600dp")
public class SharedCodeVariantPickTest {

    @Test
    public void moveGoesOnWithThePickedVariantFromTheScanTab() throws Exception {
        StubServer server = new StubServer();
        server.addUser(InventoryVariantListTest.EMAIL, InventoryVariantListTest.PASSWORD);
        server.setPlanForTest(InventoryVariantListTest.EMAIL, "full_31_d");
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "Paint white");
        fields.put("quantity", "30");
        fields.put("unit", "can");
        fields.put("user_group", "Company of " + InventoryVariantListTest.EMAIL);
        String paint = server.addInventory(InventoryVariantListTest.EMAIL, fields);
        // One item, Lot; its id keys each variant's value below.
        long lot = server.addVariantSetting(InventoryVariantListTest.EMAIL, paint, "Lot").get(0);
        server.addInventoryVariant(InventoryVariantListTest.EMAIL, paint, "LOT-4711", "20", Map.of(lot, "L-1"));
        // Both variants get the same code; the returned id of L-2 is what the move screen must
        // receive.
        int l2 = server.addInventoryVariant(InventoryVariantListTest.EMAIL, paint, "LOT-4711", "10", Map.of(lot, "L-2"));
        server.startAndPointApp();
        try {
            InventoryVariantListActivity list = InventoryVariantListTest.openVariantList(paint);
            list.binding.getTopAppBar().getMenu().performIdentifierAction(R.id.menu_move, 0);
            Intent next = StartProgram.nextStarted(list);
            FromVariantSelectActivity from = Robolectric.buildActivity(FromVariantSelectActivity.class, next).setup().get();
            StartProgram.idle();
            TabLayout tabs = from.binding.tabLayout;
            // Tab 1 is the scan tab; the reader input exists only once that tab shows, hence the
            // wait.
            tabs.selectTab(tabs.getTabAt(1), true);
            InventoryVariantListTest.waitFor(() -> StocktakeWorkTest.catcher(from.getWindow().getDecorView()) != null);
            StocktakeWorkTest.read(StocktakeWorkTest.catcher(from.getWindow().getDecorView()), "LOT-4711");

            pickL2(from);
            // Once pickL2 has handed back the answer, the source screen starts the move screen
            // itself.
            Intent move = StartProgram.nextStarted(from);
            assertNotNull("the move goes on", move);
            assertEquals(MoveVariantInputActivity.class.getName(), move.getComponent().getClassName());
            // A default of -1 makes a missing extra fail rather than match.
            assertEquals(l2, move.getLongExtra("EXTRA_INVENTORY_VARIANT_ID", -1));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void countGoesOnWithThePickedVariantFromTheStocktakeScanPage() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        server.setPlanForTest(StocktakeListTest.EMAIL, "standard");
        String paint = server.addInventory(StocktakeListTest.EMAIL, "Paint", "30", "cans", null, "Shelf B", "P-1");
        long lot = server.addVariantSetting(StocktakeListTest.EMAIL, paint, "Lot").get(0);
        server.addInventoryVariant(StocktakeListTest.EMAIL, paint, "LOT-4712", "20", Map.of(lot, "L-1"));
        server.addInventoryVariant(StocktakeListTest.EMAIL, paint, "LOT-4712", "10", Map.of(lot, "L-2"));
        // The stocktake is added and started on the server before the program starts, so the work
        // screen can open it by its name.
        server.startStocktake(StocktakeListTest.EMAIL, server.addStocktake(StocktakeListTest.EMAIL, "Lot count", "unit"));
        server.startAndPointApp();
        try {
            StocktakeWorkActivity work = StocktakeWorkTest.openWork("Lot count");
            // The external scanner method is switched on before the scan page is selected; the
            // reader input is then awaited on that page.
            AppPreferences.enableScanMethod(RuntimeEnvironment.getApplication(), ScanMethod.EXTERNAL_SCANNER);
            work.binding.tabLayout.selectTab(work.binding.tabLayout.getTabAt(1));
            // The second argument supplies the failure message if the wait runs out.
            StocktakeListTest.waitFor(() -> StocktakeWorkTest.catcher(work.getWindow().getDecorView()) != null, () -> "no reader input");
            StocktakeWorkTest.read(StocktakeWorkTest.catcher(work.getWindow().getDecorView()), "LOT-4712");

            pickL2(work);
            // The count view becomes visible only after the host has handled the picked variant.
            StocktakeListTest.waitFor(() -> work.binding.actionView.getVisibility() == View.VISIBLE, () -> "no count view");
            // If the stock's title is missing, the message lists every text of the count view.
            assertTrue(StocktakeWorkTest.texts(work.binding.actionView).toString(),
                    StocktakeWorkTest.texts(work.binding.actionView).contains("Paint"));
        } finally {
            server.shutdown();
        }
    }

    /** The variant choice that the scan opened from host: both lots listed, L-2's row tapped, its answer handed back to host. */
    static void pickL2(Activity host) throws Exception {
        // The choice is the host's next started intent, so the code must already have been read on
        // the host.
        Intent choice = StartProgram.nextStarted(host);
        assertNotNull("the variant choice", choice);
        assertEquals(InventoryVariantVelroBexActivity.class.getName(), choice.getComponent().getClassName());
        InventoryVariantVelroBexActivity pick = Robolectric.buildActivity(InventoryVariantVelroBexActivity.class, choice).setup().get();
        // The list is found by its id rather than through a binding.
        RecyclerView rows = (RecyclerView) pick.findViewById(R.id.recycler_view_6);
        // Both rows have to be laid out before reading; on timeout the message gives the row count
        // seen.
        StocktakeListTest.waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null,
                () -> "rows " + rows.getAdapter().getItemCount());
        // Row order is not assumed; L-2 is either row 0 or row 1.
        int l2 = InventoryVariantListTest.texts(rows.findViewHolderForAdapterPosition(0).itemView).contains("L-2") ? 0 : 1;
        rows.findViewHolderForAdapterPosition(l2).itemView.performClick();
        InventoryVariantListTest.waitFor(pick::isFinishing);
        // The result goes back by hand with the intent that opened the choice, as separately built
        // activities do not pass results on.
        Shadows.shadowOf(host).receiveResult(choice, Shadows.shadowOf(pick).getResultCode(), Shadows.shadowOf(pick).getResultIntent());
        // Idling lets the host act on the result before the caller reads the host's next started
        // intent or its views.
        StartProgram.idle();
    }
}
