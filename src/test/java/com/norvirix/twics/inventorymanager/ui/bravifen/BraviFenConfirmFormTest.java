/*
 * Fills stock in's confirm form end to end against a stub server and checks the purchase the
 * server receives. Text typed into codeInput must arrive as customer_name, text in quantityInput
 * as etc, and the first stock row's quantityInput as unit_price.
 */
package com.norvirix.twics.inventorymanager.ui.bravifen;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * Stock in's confirm form from the program's start: what a person types into the supplier, the
 * other notes and the stock row's unit price is what the purchase is registered with.
 */
@RunWith(RobolectricTestRunner.class)
public class BraviFenConfirmFormTest {

    @Test
    public void typedSupplierNotesAndUnitPriceReachThePurchase() throws Exception {
        StubServer server = BraviFenTest.startWithBolt();
        try {
            BraviFenActivity scan = BraviFenTest.openStockInWithBoltAdded();
            scan.findViewById(R.id.menu_item_complete).performClick();
            idle();
            // The complete item starts the confirm screen, which is built from the intent the scan
            // screen started.
            BraviFenConfirmActivity confirm = Robolectric.buildActivity(BraviFenConfirmActivity.class, Shadows.shadowOf(scan).getNextStartedActivity()).setup().get();
            idle();
            confirm.binding.codeInput.setText("ACME Supply");
            confirm.binding.quantityInput.setText("Dock 4");
            RecyclerView rows = confirm.binding.itemList;
            // Waits until the item list has laid out at least one row, with up to 100 tries, so
            // the holder at position 0 exists.
            StartProgram.waitAndLayOut(rows, 1, 100);
            app.databinding.FormBindingBase row = ((adapter.OptionalAttributesAdapter.StockRowHolder) rows.findViewHolderForAdapterPosition(0)).getBinding();
            // The row's own quantityInput holds the unit price; the idle lets the row pass the
            // typed value on before submit.
            row.quantityInput.setText("12.5");
            idle();
            confirm.binding.submitButton.performClick();
            // Submitting posts the purchase asynchronously, so this polls about 5 s (100 tries, 50
            // ms apart) until the server has one for the account.
            for (int i = 0; i < 100 && server.purchases(BraviFenTest.EMAIL).isEmpty(); i++) {
                idle();
                Thread.sleep(50);
            }
            String purchase = server.purchases(BraviFenTest.EMAIL).get(0);
            assertTrue(purchase, purchase.contains("\"customer_name\":\"ACME Supply\""));
            assertTrue(purchase, purchase.contains("\"etc\":\"Dock 4\""));
            // The checks match raw JSON text, so the unit price has to be sent as the string
            // "12.5", exactly as typed.
            assertTrue(purchase, purchase.contains("\"unit_price\":\"12.5\""));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }
}
