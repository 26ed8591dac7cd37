/*
 * Enters a new stock whose title and code are the same 13 digits, with a quantity of 5, and saves
 * it. It then checks that the view model reported no code error and that exactly one stock is
 * stored under that title, keeping the full 13-digit code. The check reads the stock stored on the
 * device, not the stub server's copy.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.model.Stock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** A new stock with a 13-digit code (an EAN-13 as a scan hands it) and a title of digits is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class StockCodeTest {

    @Test
    public void thirteenDigitCodeIsSaved() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "standard");
        server.startAndPointApp();
        try {
            InventoryEditActivity edit = InventoryEditTest.openNewStockEditor();
            RecyclerView form = edit.binding.recyclerView;
            idle();
            EditText title = InventoryEditTest.rowInput(form, app.inventory.edit.EditFocusBinder.class);
            EditText quantity = InventoryEditTest.rowInput(form, app.inventory.edit.EditDropdownBinder.class);
            EditText code = null;
            // Rows are bound only while on screen, so each position is scrolled to and settled
            // before its holder is read. If several rows were CameraSectionHolder holders, the
            // last one found would be kept.
            for (int i = 0; i < form.getAdapter().getItemCount(); i++) {
                form.scrollToPosition(i);
                idle();
                RecyclerView.ViewHolder row = form.findViewHolderForAdapterPosition(i);
                if (row instanceof app.inventory.edit.CameraSectionHolder) {
                    code = ((bindings.InventoryEditCodeItemBinding) ((app.inventory.edit.CameraSectionHolder) row).binding).codeInput;
                }
            }
            // Fails here, before any text is typed, if no position held that row.
            assertNotNull("the code row", code);
            title.requestFocus();
            title.setText("4901234567897");
            quantity.requestFocus();
            quantity.setText("5");
            code.requestFocus();
            code.setText("4901234567897");
            idle();
            InventoryEditTest.clickSave(edit);
            InventoryEditViewModel model = (InventoryEditViewModel) edit.getViewModel();
            // A null error and an empty one both count as no error, because null is mapped to the
            // empty string before the comparison.
            assertEquals("", model.codeError.getValue() == null ? "" : model.codeError.getValue());
            InventoryEditTest.waitForFinish(edit);
            // The title equals the code, so this lookup by title finds the saved stock; a size of
            // exactly 1 means the save stored a single stock.
            java.util.List<Stock> saved = Stock.findMultiByTitle(edit, "4901234567897");
            assertEquals(1, saved.size());
            assertEquals("4901234567897", saved.get(0).getCode());
        } finally {
            server.shutdown();
        }
    }
}
