/*
 * Drives a whole variant move through Robolectric against a StubServer, then checks the server's
 * quantities. The test builds each screen itself from the intent the previous one started. So each
 * step acts on a screen, reads the started intent, checks its class and builds the next activity.
 * The lot picker's result goes back to the move screen by hand through receiveResult. findRecycler
 * serves the picker, whose list is found by walking the view tree rather than through a binding.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListTest;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import stubserver.StubServer;

/**
 * Move quantity between the variants of a stock, from the program's start: the stock's variant
 * list, its move item, the source list (lot L-1 of 20), then the move screen: the destination lot
 * L-2 chosen with the item's value picker, and 5 of them. The server takes 5 from L-1 and gives them to L-2; the stock keeps its 30.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class MoveVariantInputTest {

    @Test
    public void moveTakesFromOneLotAndGivesToAnother() throws Exception {
        StubServer server = new StubServer();
        server.addUser(InventoryVariantListTest.EMAIL, InventoryVariantListTest.PASSWORD);
        server.setPlanForTest(InventoryVariantListTest.EMAIL, "full_31_d");
        String paint = InventoryVariantListTest.seedPaint(server);
        server.startAndPointApp();
        try {
            // Quantities keyed by lot value, taken before any UI step so the final asserts can
            // compare the 20 and 10 here with the 15 and 15 afterwards.
            Map<String, String> before = server.variantQuantities(InventoryVariantListTest.EMAIL, paint);
            InventoryVariantListActivity list = InventoryVariantListTest.openVariantList(paint);
            // Two rows, one per seeded lot; the list has to show them before its menu is used.
            InventoryVariantListTest.waitFor(() -> list.binding.resultList.getAdapter().getItemCount() == 2);

            // The list's move item opens the source choice.
            list.binding.getTopAppBar().getMenu().performIdentifierAction(R.id.menu_move, 0);
            // nextStarted only reads the intent the list started; the activity does not run until
            // it is built below.
            Intent next = StartProgram.nextStarted(list);
            assertNotNull(next);
            assertEquals(FromVariantSelectActivity.class.getName(), next.getComponent().getClassName());
            FromVariantSelectActivity from = Robolectric.buildActivity(FromVariantSelectActivity.class, next).setup().get();
            StartProgram.idle();
            // The list tab (the other one scans).
            TabLayout tabs = from.binding.tabLayout;
            tabs.selectTab(tabs.getTabAt(0), true);
            StartProgram.idle();
            // A one-slot array, because the lambda below may only capture effectively final locals
            // but has to hand the found list out.
            RecyclerView[] sources = new RecyclerView[1];
            InventoryVariantListTest.waitFor(() -> {
                // The fragment is looked up again on each poll, as it and its view may appear only
                // after the tab change settles.
                for (androidx.fragment.app.Fragment f : from.getSupportFragmentManager().getFragments()) {
                    if (f instanceof app.inventory.variantselect.FromVariantSelectFragment && f.getView() != null) {
                        sources[0] = ((app.inventory.variantselect.FromVariantSelectFragment) f).binding.recyclerView;
                    }
                }
                // Position 1 having a view holder means both rows are laid out, so either one can
                // be read and clicked.
                return sources[0] != null && sources[0].getAdapter() != null && sources[0].getAdapter().getItemCount() == 2
                        && sources[0].findViewHolderForAdapterPosition(1) != null;
            });
            // The list's order is not assumed: if row 0 does not show L-1, then L-1 is row 1.
            int l1 = InventoryVariantListTest.texts(sources[0].findViewHolderForAdapterPosition(0).itemView).contains("L-1") ? 0 : 1;
            sources[0].findViewHolderForAdapterPosition(l1).itemView.performClick();
            Intent moveIntent = StartProgram.nextStarted(from);
            assertNotNull(moveIntent);
            assertEquals(MoveVariantInputActivity.class.getName(), moveIntent.getComponent().getClassName());
            MoveVariantInputActivity move = Robolectric.buildActivity(MoveVariantInputActivity.class, moveIntent).setup().get();
            MoveVariantInputViewModel model = (MoveVariantInputViewModel) move.getViewModel();
            // loading, the original items and row 0 all have to be there before the view model's
            // values are read.
            InventoryVariantListTest.waitFor(() -> model.loading.getValue() != null && model.originalItems.getValue() != null
                    && move.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
            // compareTo rather than equals, so 20 and 20.00 count as the same; 0 means equal.
            assertEquals("the source lot's quantity", 0, new java.math.BigDecimal("20").compareTo(model.availableQuantity.getValue()));

            // Destination lot: picked from the stock's lots with the item's picker (L-2), 5 to move.
            View row = move.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
            // image_view_5 on the first item row opens the value picker, which the test expects as
            // an activity started for a result.
            row.findViewById(R.id.image_view_5).performClick();
            StartProgram.idle();
            // peek leaves the request in place; its intent is needed again later for
            // receiveResult.
            org.robolectric.shadows.ShadowActivity.IntentForResult pick =
                    org.robolectric.Shadows.shadowOf(move).peekNextStartedActivityForResult();
            assertNotNull("the lot picker", pick);
            assertEquals(com.norvirix.twics.inventorymanager.ui.inventories.variant.move.select.SelectInventoryVariantItemActivity.class.getName(),
                    pick.intent.getComponent().getClassName());
            com.norvirix.twics.inventorymanager.ui.inventories.variant.move.select.SelectInventoryVariantItemActivity picker =
                    Robolectric.buildActivity(com.norvirix.twics.inventorymanager.ui.inventories.variant.move.select.SelectInventoryVariantItemActivity.class, pick.intent).setup().get();
            StartProgram.idle();
            // The picker's list is not reached through a binding here, so the first shown
            // RecyclerView in its window is taken.
            RecyclerView lots = findRecycler(picker.getWindow().getDecorView());
            InventoryVariantListTest.waitFor(() -> lots.getAdapter().getItemCount() == 2 && lots.findViewHolderForAdapterPosition(1) != null);
            int l2 = InventoryVariantListTest.texts(lots.findViewHolderForAdapterPosition(0).itemView).contains("L-2") ? 0 : 1;
            lots.findViewHolderForAdapterPosition(l2).itemView.performClick();
            StartProgram.idle();
            // The picker ends itself after the click; only then are its result code and result
            // intent final.
            InventoryVariantListTest.waitFor(picker::isFinishing);
            // Robolectric does not carry a result between activities built separately, so it is
            // delivered to the move screen by hand, with the request intent it answers.
            org.robolectric.Shadows.shadowOf(move).receiveResult(pick.intent,
                    org.robolectric.Shadows.shadowOf(picker).getResultCode(), org.robolectric.Shadows.shadowOf(picker).getResultIntent());
            // The first item row's value turns into L-2 once the move screen has taken in the
            // picked lot.
            InventoryVariantListTest.waitFor(() -> "L-2".equals(model.originalItems.getValue().get(0).getValue()));
            assertEquals("the destination's quantity", 0, new java.math.BigDecimal("10").compareTo(model.destinationQuantity.getValue()));
            move.binding.getInputTransferringQuantity().setText("5");
            // The button is waited on rather than assumed, because it turns enabled only after the
            // typed quantity is taken in.
            InventoryVariantListTest.waitFor(() -> move.binding.searchButton.isEnabled());
            move.binding.searchButton.performClick();
            // L-1 going from 20 to 15 (20 − 5) marks that the server has applied the move.
            InventoryVariantListTest.waitFor(() -> "15".equals(server.variantQuantities(InventoryVariantListTest.EMAIL, paint).get("L-1")));

            Map<String, String> after = server.variantQuantities(InventoryVariantListTest.EMAIL, paint);
            assertEquals("20", before.get("L-1"));
            assertEquals("10", before.get("L-2"));
            assertEquals("15", after.get("L-1"));
            // L-2 is 10 + 5 = 15, and the two lots still add up to 30, the stock's own quantity.
            assertEquals("15", after.get("L-2"));
            assertEquals("the stock keeps its quantity", "30", server.inventory(InventoryVariantListTest.EMAIL, paint).get("quantity"));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Depth-first search of the view tree: it returns the first RecyclerView that isShown (it and
     * every ancestor visible), or null when there is none. A hidden RecyclerView is still searched
     * through as a ViewGroup.
     */
    static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView && view.isShown()) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
