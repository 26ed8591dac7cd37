package com.norvirix.twics.inventorymanager.ui.pdf;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.pdf.PdfViewModel;
import app.stock.selection.StockItemViewHolder;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.bulkoperation.confirm.BulkOperationConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.bulkoperation.list.BulkOperationListActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The PDF of picked stocks from the program's start: home's "batch" tile, the list, two stocks
 * picked, the PDF output action saved; on the PDF screen the file location is chosen (the
 * document picker answers a file) and the output made: the file holds a PDF with a page.
 * (The device's native PDF writer is stood in by ShadowPdfDocument: Robolectric has none.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfDocument.class)
public class PdfTest {

    static final String EMAIL = "user@example.com";
    static final String PASSWORD = "secret1";

    @Test
    public void pickedStocksAreWrittenToThePdfFile() throws Exception {
        StubServer server = startWithTwoStocks();
        try {
            PdfActivity pdf = openPdfOfTwoStocks();
            PdfViewModel model = (PdfViewModel) pdf.getViewModel();
            assertEquals(2, model.selectedStockItems.size());

            // The save button asks for the file location (CREATE_DOCUMENT); the picker answers a file.
            pdf.binding.saveButton.performClick();
            Intent create = nextStarted(pdf);
            assertNotNull(create);
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
            assertEquals("application/pdf", create.getType());
            File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stocklist.pdf");
            Shadows.shadowOf(pdf).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
            idle();
            assertEquals(Uri.fromFile(out), model.outputFileUri.getValue());
            assertEquals(out.getPath(), pdf.binding.messageText.getText().toString());

            // Make the PDF: one page (up to 8 stocks a page) written to the file.
            pdf.binding.cancelButton.performClick();
            for (int i = 0; i < 100 && out.length() == 0; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            assertTrue("the PDF file is written", out.length() > 0);
            String text = new String(Files.readAllBytes(out.toPath()), StandardCharsets.US_ASCII);
            assertTrue(text, text.startsWith("%PDF-"));
            assertTrue(text, text.contains("/Count 1"));
            // The page has the size of the app's page (A4 in dp at the host's density).
            int width = pdf.getResources().getDimensionPixelSize(R.dimen.pdf_page_width);
            int height = pdf.getResources().getDimensionPixelSize(R.dimen.pdf_page_height);
            assertTrue(text, text.contains("/MediaBox [0 0 " + width + " " + height + "]"));
            // What follows the write (the share dialog) needs the host's java.io opened to Robolectric,
            // whose file descriptor close reflects into it (--add-opens java.base/java.io, in the surefire argLine of pom.xml).
        } finally {
            server.shutdown();
        }
    }

    /** The photo row's check box turns the stock photo off. */
    @Test
    public void photoCheckBoxTurnsThePhotoOff() throws Exception {
        StubServer server = startWithTwoStocks();
        try {
            PdfActivity pdf = openPdfOfTwoStocks();
            pdf.binding.itemBinding.checkBox.performClick();
            idle();
            assertEquals(Boolean.FALSE, ((PdfViewModel) pdf.getViewModel()).imageEnabled.getValue());
            assertEquals(false, pdf.binding.itemBinding.checkBox.isChecked());
        } finally {
            server.shutdown();
        }
    }

    /** The replacement server, started with the user on a full plan and two stocks (Bolt M6, Nut M6). */
    static StubServer startWithTwoStocks() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD, "Taro", "Acme");
        server.setPlanForTest(EMAIL, "full_31_d");
        server.addInventory(EMAIL, stock("Bolt M6", "10", "4901234567894"));
        server.addInventory(EMAIL, stock("Nut M6", "20", "4901234567895"));
        server.startAndPointApp();
        return server;
    }

    /** From the start: the stocks synced, home's batch list, the first two picked, the PDF output action saved. */
    static PdfActivity openPdfOfTwoStocks() throws Exception {
        HomeActivity home = logInToHome(EMAIL, PASSWORD);
        Stock.sync(home, false, new ArrayList<>());
        for (int i = 0; i < 100 && Stock.findMultiByCode(home, "4901234567895").isEmpty(); i++) {
            idle();
            Thread.sleep(50);
        }
        BulkOperationListActivity list = com.norvirix.twics.inventorymanager.ui.bulkoperation.list.BulkOperationListTest.openBatchList(home);
        RecyclerView rows = list.binding.contentHolder.recyclerView;
        for (int i = 0; i < 100 && rows.getAdapter().getItemCount() < 2; i++) {
            idle();
            Thread.sleep(50);
        }
        for (int position = 0; position < 2; position++) {
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 4000);
            ((StockItemViewHolder) rows.findViewHolderForAdapterPosition(position)).binding.rootLayout.performClick();
            idle();
        }
        list.binding.actionBarHolder.extraContainer.performClick();
        BulkOperationConfirmActivity confirm = Robolectric.buildActivity(BulkOperationConfirmActivity.class, nextStarted(list)).setup().get();
        idle();
        confirm.binding.getActionButton().performClick();
        idle();
        confirm.listPopupWindow.performItemClick(0);
        idle();
        assertTrue(confirm.binding.topAppBar.getMenu().performIdentifierAction(R.id.save, 0));
        idle();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the operation opens the PDF output", next);
        assertEquals(PdfActivity.class.getName(), next.getComponent().getClassName());
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, next).setup().get();
        idle();
        return pdf;
    }

    static Map<String, String> stock(String title, String quantity, String code) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", title);
        fields.put("quantity", quantity);
        fields.put("unit", "pcs");
        fields.put("code", code);
        fields.put("user_group", "Acme");
        return fields;
    }
}
