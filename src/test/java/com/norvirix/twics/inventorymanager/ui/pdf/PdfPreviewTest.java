package com.norvirix.twics.inventorymanager.ui.pdf;

import static com.norvirix.twics.inventorymanager.StartProgram.findListView;
import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;


import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The purchase order PDF that the preview screen shows (see the case). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class PdfPreviewTest {

    static final String EMAIL = "buyer@example.com";
    static final String PASSWORD = "secret1";

    /**
     * The purchase order of a purchase, from the start: home's receiving tab, the purchase's
     * details, its action sheet's share row: the server makes the PDF from the purchase (GET
     * /purchases/{id}/download_order_file.json), the app keeps it in its cache and opens the
     * preview with it and the purchase's lines as text.
     */
    @Test
    public void purchaseOrderOfAPurchaseIsMadeFromItsData() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "standard");
        String commonId = server.addInventory(EMAIL, "Hex bolt M6", "10", "pcs", null, null, "4901234567894");
        server.addPurchase(EMAIL, "North Supply", commonId, "7", "ordered");
        server.startAndPointApp();
        try {
            com.norvirix.twics.inventorymanager.StartProgram.validatedNetwork();
            HomeActivity home = logInToHome(EMAIL, PASSWORD);
            com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity details =
                    com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsTest.openDetails(home, 0);
            // The bottom bar opens the details' action sheet.
            android.os.SystemClock.sleep(1000);
            ((View) details.getBaseBinding().coordinator).performClick();
            idle();
            ActionSheet sheet = com.norvirix.twics.inventorymanager.StartProgram.openSheet(details);
            assertNotNull("the details' action sheet", sheet);
            ListView sheetRows = findListView(sheet.getView());
            int share = -1;
            for (int i = 0; i < sheetRows.getAdapter().getCount(); i++) {
                if ("share_purchase_data".equals(((ActionSheet.ActionMenu) sheetRows.getAdapter().getItem(i)).tag)) share = i;
            }
            assertTrue("the sheet offers the share row", share >= 0);
            sheetRows.performItemClick(sheetRows.getChildAt(share), share, sheetRows.getAdapter().getItemId(share));
            Intent preview = nextStarted(details);
            assertNotNull("the purchase order opens in the preview", preview);
            assertEquals(PdfPreviewActivity.class.getName(), preview.getComponent().getClassName());
            assertEquals("application/pdf", preview.getType());
            assertEquals("Hex bolt M6 7pcs", preview.getStringExtra(Intent.EXTRA_TEXT));
            File file = new File(details.getCacheDir(), "purchase_orderP000001.pdf");
            assertTrue(file.exists());
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            assertTrue(text, text.startsWith("%PDF-") && text.contains("/Count 1"));
            assertTrue(text, text.contains("North Supply") && text.contains("Hex bolt M6  7pcs") && text.contains("No. P000001"));
            // (The preview screen itself is not started here: it draws the pages with PdfRenderer, which
            // Robolectric cannot run (PdfProcessor's detachFd: NoSuchMethodError on the host JDK), and its
            // file descriptor's close needs java.io opened to Robolectric.)
        } finally {
            server.shutdown();
        }
    }
}
