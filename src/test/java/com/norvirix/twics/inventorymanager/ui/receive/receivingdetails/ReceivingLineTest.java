/*
 * Edits the single line of a purchase in the receiving details screen and checks the change on the
 * StubServer, seeding each test with the one ordered purchase from ReceivingDetailsTest. Each test
 * logs in, opens the details through the list, acts on the line with screen taps and confirms the
 * dialog with OK. It then polls the server's stored purchase JSON until the line's field holds the
 * expected value.
 */
package com.norvirix.twics.inventorymanager.ui.receive.receivingdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * A purchase's line in the receiving details from the program's start: a quantity typed into the
 * line and saved reaches the server; the line's delete icon asks to
 * delete the line and OK deletes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class ReceivingLineTest {

    static final String EMAIL = "receiving-line@example.com";

    @Test
    public void typedQuantityIsSaved() throws Exception {
        StubServer server = seeded();
        try {
            ReceivingDetailsActivity details = ReceivingDetailsTest.openDetails(StartProgram.logInToHome(EMAIL, "secret1"), 200);
            TextView quantity = details.findViewById(R.id.receiving_details_stock_item_c8);
            // The field is tapped before its text is set, as a person focuses a field before
            // typing into it.
            StartProgram.tapOnScreen(quantity);
            quantity.setText("5");
            StartProgram.idle();
            com.google.android.material.appbar.MaterialToolbar bar = details.findViewById(R.id.toolbar_2);
            // This menu item acts as the save action; it raises the confirm dialog checked below.
            bar.getMenu().performIdentifierAction(R.id.menu_delete_button, 0);
            StartProgram.idle();
            assertTrue(StartProgram.dialogTexts().toString(), StartProgram.dialogTexts().contains("Save the changes to this purchase?"));
            StartProgram.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.button_ok));
            assertEquals("5", waitForLine(server, "quantity", "5"));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void deleteIconAsksAndDeletesTheLine() throws Exception {
        StubServer server = seeded();
        try {
            ReceivingDetailsActivity details = ReceivingDetailsTest.openDetails(StartProgram.logInToHome(EMAIL, "secret1"), 200);
            StartProgram.tapOnScreen(details.findViewById(R.id.app_compat_image_view));
            assertTrue(StartProgram.dialogTexts().toString(), StartProgram.dialogTexts().contains("Delete this line?"));
            StartProgram.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.button_ok));
            // Deletion is checked as the first line's del_flg reading "true" on the server, so the
            // line is expected to stay in purchase_items with the flag set.
            assertEquals("true", waitForLine(server, "del_flg", "true"));
        } finally {
            server.shutdown();
        }
    }

    static StubServer seeded() throws Exception {
        StubServer server = new StubServer();
        ReceivingDetailsTest.startWithOnePurchase(server, EMAIL);
        // Called after the purchase is seeded and the app is pointed at the server, before any
        // screen is opened.
        StartProgram.validatedNetwork();
        return server;
    }

    /** Waits (up to 10 s) until the server's purchase line's key reads the value; returns what it reads. */
    static String waitForLine(StubServer server, String key, String value) throws InterruptedException {
        String now = null;
        // 200 rounds with a 50 ms sleep gives about 10 s. idle() runs first in each round so
        // main-thread work from the save or delete can progress.
        for (int i = 0; i < 200 && !value.equals(now); i++) {
            StartProgram.idle();
            JsonObject line = JsonParser.parseString(server.purchases(EMAIL).get(0)).getAsJsonObject()
                    .getAsJsonArray("purchase_items").get(0).getAsJsonObject();
            // A missing key or a JSON null reads as null, which never equals the wanted value, so
            // polling goes on. The last value read is returned, so a timeout shows what the server
            // held.
            now = line.has(key) && !line.get(key).isJsonNull() ? line.get(key).getAsString() : null;
            if (!value.equals(now)) Thread.sleep(50);
        }
        return now;
    }
}
