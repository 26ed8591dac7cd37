/*
 * Drives the variant move's scan path from login against a stub server. The shared helpers log in,
 * sync and open the seeded stock's variant list, and its Move item starts the source-selection
 * screen. A code read there raises a dialog, and its OK must start the stock editor carrying a new
 * stock with that code.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListTest;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * A code that nothing has, read on the variant move's Scan tab, from the program's start: the screen asks
 * to register it, and OK opens the stock editor for a new stock with that code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class MoveScanUnknownCodeTest {

    @Test
    public void unknownCodeRegisteredOpensTheNewStock() throws Exception {
        // The server gets its user, plan and stock before startAndPointApp, and shutdown sits in
        // finally so that a failed assertion still stops it.
        StubServer server = new StubServer();
        server.addUser(InventoryVariantListTest.EMAIL, InventoryVariantListTest.PASSWORD);
        server.setPlanForTest(InventoryVariantListTest.EMAIL, "full_31_d");
        // seedPaint gives its stock only title, quantity, unit and group fields, so the code NEW-9
        // read below matches nothing seeded.
        String paint = InventoryVariantListTest.seedPaint(server);
        server.startAndPointApp();
        try {
            InventoryVariantListActivity list = InventoryVariantListTest.openVariantList(paint);
            list.binding.getTopAppBar().getMenu().performIdentifierAction(R.id.menu_move, 0);
            // Under Robolectric a started intent launches nothing, so the screen is built by hand
            // from the intent the Move item started.
            FromVariantSelectActivity from = Robolectric.buildActivity(FromVariantSelectActivity.class, StartProgram.nextStarted(list)).setup().get();
            // read needs the view that catcher returns, so the test waits until that view exists
            // in the screen.
            InventoryVariantListTest.waitFor(() -> StocktakeWorkTest.catcher(from.getWindow().getDecorView()) != null);
            StocktakeWorkTest.read(StocktakeWorkTest.catcher(from.getWindow().getDecorView()), "NEW-9");
            // The dialog appears after the read rather than at once, so the test waits for it to
            // be both the latest dialog and showing before tapping OK.
            InventoryVariantListTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog ask = ShadowDialog.getLatestDialog();
            StartProgram.tapText(ask.getWindow().getDecorView(), "OK");

            Intent next = StartProgram.nextStarted(from);
            assertNotNull("OK opens a screen", next);
            assertEquals(InventoryEditActivity.class.getName(), next.getComponent().getClassName());
            // The code that was read must reach the new stock given to the editor unchanged.
            assertEquals("NEW-9", ((Stock) next.getSerializableExtra("EXTRA_STOCK")).getCode());
            // Building the editor from that intent checks that it can start with the extra it was
            // given.
            Robolectric.buildActivity(InventoryEditActivity.class, next).setup();
            StartProgram.idle();
        } finally {
            server.shutdown();
        }
    }
}
