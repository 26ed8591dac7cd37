/*
 * Opens a slip whose bolt line is stored in pieces but snapshotted to show in boxes of 12, and
 * checks that line's row. It then changes only the nut line's quantity, saves, and reads the slip
 * back from the server. The nut line must reach 9 while the bolt line stays at 24 pieces, so the
 * save must neither convert the boxed quantity again nor write back the shown box count.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails;

import static com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.SlipSavedTotalTest.row;
import static com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Bolts are counted in boxes of 12: a slip line of 24 bolts saved in boxes opens as 2 box; the
 * other line's quantity typed as 9 and saved, the server still holds 24 bolts.
 */
@RunWith(RobolectricTestRunner.class)
public class SlipBoxQuantityTest {

    @Test
    public void boxedLineOpensAndSavesItsQuantityOnce() throws Exception {
        String email = CysaVelDetailsTest.EMAIL;
        StubServer server = new StubServer();
        server.addUser(email, "secret1");
        server.setPlanForTest(email, "standard");
        String bolt = server.addInventory(email, Map.of("title", "Bolt M6", "quantity", "240", "unit", "pcs",
                "is_quantity_auto_conversion_by_unit", "true", "quantity_auto_conversion_by_unit_name", "box",
                "quantity_auto_conversion_by_unit_factor", "12"));
        String nut = server.addInventory(email, "Hex nut M8", "20", "pcs", null, null, "4900000000011");
        int id = server.addPackingSlip(email, "Harbor Works", "weekly order", new String[] {bolt, nut}, new String[] {"24", "6"});
        server.setShippingLineSnapshotForTest(email, id, 0, "pcs", "box", "12");
        server.startAndPointApp();
        try {
            StartProgram.validatedNetwork();
            CysaVelDetailsActivity details = CysaVelDetailsTest.openDetails(StartProgram.logInToHome(email, "secret1"));
            RecyclerView contents = details.findViewById(R.id.contents_list);
            // Adapter row 0 is the header, so row 1 is the bolt line and row 2 the nut line.
            List<String> shown = StartProgram.texts(row(contents, 1));
            assertTrue(shown.toString(), shown.contains("Bolt M6") && shown.contains("2") && shown.contains("box"));
            ((app.packingslip.PackingSlipItemViewHolder) contents.getChildViewHolder(row(contents, 2))).binding.quantityTextView.setText("9");
            ((com.google.android.material.appbar.MaterialToolbar) details.findViewById(R.id.toolbar_2)).getMenu().performIdentifierAction(R.id.item, 0);
            CysaVelDetailsTest.confirm(details);
            // Waiting for the nut line to reach 9 first makes sure the save has landed before the
            // bolt line is checked.
            waitFor(() -> quantity(server, 1).compareTo(new BigDecimal("9")) == 0);
            // compareTo ignores scale, so 24 and 24.00 both pass. A stored 2, or 24 converted a
            // second time, fails here.
            assertEquals(0, quantity(server, 0).compareTo(new BigDecimal("24")));
        } finally {
            server.shutdown();
        }
    }

    private static BigDecimal quantity(StubServer server, int line) {
        // Takes the account's first slip and its "deliveries" array, whose entries are the slip's
        // lines in order.
        JsonArray lines = JsonParser.parseString(server.packingSlips(CysaVelDetailsTest.EMAIL).get(0)).getAsJsonObject().getAsJsonArray("deliveries");
        return lines.get(line).getAsJsonObject().get("quantity").getAsBigDecimal();
    }
}
