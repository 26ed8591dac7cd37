package com.norvirix.twics.inventorymanager.ui.stocktake.list;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static com.norvirix.twics.inventorymanager.ui.stocktake.list.OldStocktakeListTest.openPreviousScan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The previous scan screen, reached as OldStocktakeListTest reaches it (each class is one start of the
 * program): a scanned code shows its stock with the stock's quantity, and the count typed for it is saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OldStocktakeScanTest {

    /**
     * A scanned stock's code shows the stock with its quantity, unit and last count on the previous scan screen;
     * "Enter the counted quantity" asks for the count, and the count typed there (OK) is the stock's
     * new quantity, sent to the server.
     */
    @Test
    public void scannedStockIsCounted() throws Exception {
        StubServer server = OldStocktakeListTest.startWithBolt();
        try {
            com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity scan = OldStocktakeScanTest.readBoltWithTheReader();
            waitFor(() -> StocktakeWorkTest.texts(scan.getWindow().getDecorView()).contains("Bolt"), () -> "texts " + StocktakeWorkTest.texts(scan.getWindow().getDecorView()));
            app.databinding.StocktakeScanBinding2 binding = (app.databinding.StocktakeScanBinding2) scan.binding;
            assertEquals("5", binding.countView.getText().toString());
            assertEquals("pcs", binding.unitLabelView.getText().toString());
            // Never counted: its last count says so, and it shows as not counted since the start date.
            assertEquals(scan.getString(R.string.stock_detail_view_model_text), binding.statusView.getText().toString());
            assertEquals(android.view.View.VISIBLE, binding.expiryView.getVisibility());
            count(scan, "8");
            assertEquals(0, new BigDecimal("8").compareTo(Stock.findMultiByCode(RuntimeEnvironment.getApplication(), "B-1").get(0).getQuantity()));
            String bolt = server.inventoryCommonIds(EMAIL).get(0);
            waitFor(() -> "8".equals(server.inventory(EMAIL, bolt).get("quantity")), () -> "server " + server.inventory(EMAIL, bolt));
        } finally {
            server.shutdown();
        }
    }

    /** After the first sync, the previous scan screen opened with the external reader, which reads Bolt's code B-1. */
    static com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity readBoltWithTheReader() throws Exception {
        com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity v2 = StocktakeWorkTest.openListAfterSync();
        AppPreferences.enableScanMethod(RuntimeEnvironment.getApplication(), app.scan.ScanMethod.EXTERNAL_SCANNER);
        com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity scan = openPreviousScan(v2);
        StocktakeWorkTest.read(StocktakeWorkTest.catcher(scan.getWindow().getDecorView()), "B-1");
        return scan;
    }

    /** "Enter the counted quantity", then the count typed into its dialog (OK). */
    static void count(com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity scan, String quantity) {
        ((app.databinding.StocktakeScanBinding2) scan.binding).submitButton.performClick();
        StocktakeListTest.idle();
        app.dialog.StockQuantityDialog asked = null;
        for (androidx.fragment.app.Fragment f : scan.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.dialog.StockQuantityDialog) asked = (app.dialog.StockQuantityDialog) f;
        }
        assertNotNull("no count asked", asked);
        android.app.AlertDialog dialog = (android.app.AlertDialog) asked.getDialog();
        editText(dialog.getWindow().getDecorView()).setText(quantity);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StocktakeListTest.idle();
    }

    static android.widget.EditText editText(android.view.View v) {
        if (v instanceof android.widget.EditText) return (android.widget.EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.EditText r = editText(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
