/*
 * Checks that an edited lot quantity is saved. The test seeds the stub server through
 * InventoryVariantListTest's helpers, opens lot L-1, types 25 into the quantity field and taps the
 * toolbar's Save. It then polls the server until L-1 reads 25 and waits for the save toast. The
 * server is shut down in finally.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.variant.show;

import static org.junit.Assert.assertEquals;



import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * A variant's screen: the quantity typed in its field and the toolbar's Save send the lot to the
 * server, and the screen says it was saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class VariantShowSaveTest {

    @Test
    public void saveSendsTheEditedQuantity() throws Exception {
        StubServer server = new StubServer();
        server.addUser(InventoryVariantListTest.EMAIL, InventoryVariantListTest.PASSWORD);
        server.setPlanForTest(InventoryVariantListTest.EMAIL, "full_31_d");
        String paint = InventoryVariantListTest.seedPaint(server);
        server.startAndPointApp();
        try {
            InventoryVariantShowActivity show = InventoryVariantListTest.openLotL1(paint);

            show.binding.getQuantity().setText("25");
            StartProgram.tapText(show.binding.getTopAppBar(), "Save");
            InventoryVariantListTest.waitFor(() -> "25".equals(server.variantQuantities(InventoryVariantListTest.EMAIL, paint).get("L-1")));
            // L-2 still at 10 shows that the save touched only the opened lot.
            assertEquals("10", server.variantQuantities(InventoryVariantListTest.EMAIL, paint).get("L-2"));
            // The toast is polled rather than read at once, since it may appear only after the
            // server reply is handled.
            InventoryVariantListTest.waitFor(() -> "The variant was saved.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.shutdown();
        }
    }
}
