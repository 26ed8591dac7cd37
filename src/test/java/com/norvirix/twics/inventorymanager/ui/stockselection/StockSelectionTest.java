/*
 * Drives the camera barcode path end to end. Two stocks with one code and a third with another are
 * put on StubServer and synced into the device store. A built camera frame holding the code's
 * EAN-13 bars is then handed to the search screen's image analysis. The search starts the stock
 * selection, a row is picked, and its result is fed back to the search, which must open the picked
 * stock. A second test runs the scanning client on a bitmap with bars and on a blank one; frame,
 * stock and await are shared with other tests.
 */
package com.norvirix.twics.inventorymanager.ui.stockselection;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.tapTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.Image;
import android.view.View;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;
import com.norvirix.twics.inventorymanager.ui.scansearch.barcode.ScanSearchBarcodeActivity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.barcodescanning.BarcodeScanningFragment;
import stubserver.StubServer;

/**
 * Scan to find a stock with the camera: home's "scan" tile opens the search by code with the camera
 * scanner; a camera frame showing a real EAN-13 barcode is decoded (ML Kit's stand-in reads it with
 * ZXing); two stocks carry that code, so the stock selection lists both, and the one picked opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StockSelectionTest {

    static final String EMAIL = "user@example.com";
    static final String PASSWORD = "secret1";
    static final String CODE = "4901234567894";

    @Test
    public void cameraScanPicksOneOfTwoStocks() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD, "Taro", "Acme");
        server.addInventory(EMAIL, stock("Bolt M6 red", "10", CODE));
        server.addInventory(EMAIL, stock("Bolt M6 blue", "20", CODE));
        // This stock's code differs from CODE, so the selection must list exactly the two stocks
        // above and no more.
        server.addInventory(EMAIL, stock("Washer", "30", "4901234567895"));
        server.startAndPointApp();
        try {
            HomeActivity home = logInToHome(EMAIL, PASSWORD);
            Stock.sync(home, false, new ArrayList<>());
            // The sync ends in the background, so the device store is polled up to 100 times 50
            // ms, about 5 s, until both stocks with CODE are stored.
            for (int i = 0; i < 100 && Stock.findMultiByCode(home, CODE).size() < 2; i++) {
                idle();
                Thread.sleep(50);
            }
            assertEquals(2, Stock.findMultiByCode(home, CODE).size());

            // The scan beep is turned off in the settings (Robolectric's media player is not told
            // what the beep's raw clip holds and refuses it); the scan still vibrates.
            preferences.AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();
            // A new install scans with the camera.
            Intent search = tapTile(home, "scan");
            assertEquals(ScanSearchBarcodeActivity.class.getName(), search.getComponent().getClassName());
            ScanSearchBarcodeActivity screen = Robolectric.buildActivity(ScanSearchBarcodeActivity.class, search).setup().get();
            idle();
            BarcodeScanningFragment camera = (BarcodeScanningFragment)
                    screen.getSupportFragmentManager().findFragmentByTag("BarcodeScanningFragment");
            assertNotNull("the camera scanner", camera);
            // The analysis is bound only after setup, so it is polled up to 50 times 20 ms, about
            // 1 s, before the assertion fails.
            for (int i = 0; i < 50 && camera.getImageAnalysis() == null; i++) {
                idle();
                Thread.sleep(20);
            }
            assertNotNull("the camera's analysis is bound", camera.getImageAnalysis());

            // The camera hands a frame with the barcode to the analyzer.
            camera.getImageAnalysis().deliver(frame(CODE, 640, 480));
            Intent selection = nextStarted(screen);
            assertNotNull("two stocks carry the code: the selection opens", selection);
            assertEquals(StockSelectionActivity.class.getName(), selection.getComponent().getClassName());

            StockSelectionActivity picker = Robolectric.buildActivity(StockSelectionActivity.class, selection).setup().get();
            idle();
            RecyclerView rows = picker.binding.recyclerView;
            // A RecyclerView makes view holders only during layout, so without this measure and
            // layout findViewHolderForAdapterPosition would return null.
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 2000);
            assertEquals(2, rows.getAdapter().getItemCount());
            // The second row is picked and its title kept, so the opened stock can be matched to
            // it whatever order the rows come in.
            RecyclerView.ViewHolder second = rows.findViewHolderForAdapterPosition(1);
            String pickedTitle = ((android.widget.TextView) second.itemView.findViewById(android.R.id.text1)).getText().toString();
            second.itemView.performClick();
            idle();
            assertTrue("the picker closes with the choice", picker.isFinishing());
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());

            // The choice goes back to the search, which opens the picked stock.
            Shadows.shadowOf(screen).receiveResult(selection, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
            Intent show = nextStarted(screen);
            assertNotNull("the picked stock opens", show);
            assertEquals(InventoryShowActivity.class.getName(), show.getComponent().getClassName());
            // The stock travels as a Serializable extra under EXTRA_STOCK; title and code must
            // both match, so a wrong row or a stock with another code fails.
            Stock opened = (Stock) show.getSerializableExtra("EXTRA_STOCK");
            assertEquals(pickedTitle, opened.getTitle());
            assertEquals(CODE, opened.getCode());
        } finally {
            server.shutdown();
        }
    }

    /** The barcode scanner stand-in decodes for real: the code drawn in a bitmap, nothing in a blank one. */
    @Test
    public void scannerStandInDecodesTheDrawnCode() throws Exception {
        BarcodeScanner scanner = BarcodeScanning.getClient();
        // Bars encoded at 300 by 120 px and drawn with a 50 px left and 40 px top offset end at x
        // 350 and y 160, inside the 400 by 200 white bitmap, so white surrounds them.
        BitMatrix bars = new EAN13Writer().encode("4512345678906", BarcodeFormat.EAN_13, 300, 120);
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                if (bars.get(x, y)) {
                    bitmap.setPixel(x + 50, y + 40, Color.BLACK);
                }
            }
        }
        List<Barcode> found = await(scanner.process(InputImage.fromBitmap(bitmap, 0)));
        assertEquals(1, found.size());
        assertEquals("4512345678906", found.get(0).getRawValue());
        assertEquals(Barcode.FORMAT_EAN_13, found.get(0).getFormat());
        // Its box spans the bars (drawn 120 px high), not only the row it was read along.
        assertTrue(found.get(0).getBoundingBox().height() >= 100);

        Bitmap blank = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // The blank image must give an empty list rather than a failed task, so no code is
        // reported where no bars are drawn.
        assertTrue(await(scanner.process(InputImage.fromBitmap(blank, 0))).isEmpty());
        scanner.close();
    }

    /** The task's result once it is done (the decoding runs on the scanner's own thread). */
    static <T> T await(Task<T> task) throws Exception {
        // Polls up to 200 times 50 ms, about 10 s, running the main looper between checks;
        // getResult throws if the task failed instead of returning a value.
        for (int i = 0; i < 200 && !task.isComplete(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue("decoded in time", task.isComplete());
        return task.getResult();
    }

    static Map<String, String> stock(String title, String quantity, String code) {
        // Builds the field map that StubServer.addInventory takes; LinkedHashMap keeps the fields
        // in insertion order, and unit and user_group are the same for every stock made here.
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        fields.put("title", title);
        fields.put("quantity", quantity);
        fields.put("unit", "pcs");
        fields.put("code", code);
        fields.put("user_group", "Acme");
        return fields;
    }

    /** A camera frame (YUV_420_888, only the luminance plane read) with the code's EAN-13 bars in its middle. */
    public static ImageProxy frame(String code, int width, int height) throws Exception {
        // EAN13Writer widens the matrix only when the asked width is too small, so for a 640 by
        // 480 frame the bars come out 320 by 120 px; centring then gives left = (640 - 320) / 2 =
        // 160 and top = (480 - 120) / 2 = 180.
        BitMatrix bars = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, width / 2, height / 4);
        // One byte per luminance sample, row by row, all starting white at 255; dark modules are
        // written as 0.
        byte[] luma = new byte[width * height];
        java.util.Arrays.fill(luma, (byte) 255);
        int left = (width - bars.getWidth()) / 2;
        int top = (height - bars.getHeight()) / 2;
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                if (bars.get(x, y)) {
                    // Row-major index: row top + y times the row length width, plus column left +
                    // x.
                    luma[(top + y) * width + left + x] = 0;
                }
            }
        }
        ByteBuffer buffer = ByteBuffer.wrap(luma);
        // Row stride width and pixel stride 1 match the packed luma array, so a reader stepping
        // rows by the stride lands on the right bytes.
        Image.Plane plane = new Image.Plane() {
            @Override public int getRowStride() { return width; }
            @Override public int getPixelStride() { return 1; }
            @Override public ByteBuffer getBuffer() { return buffer; }
        };
        Image image = new Image() {
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public long getTimestamp() { return 0L; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Image.Plane[] getPlanes() { return new Image.Plane[] {plane}; }
            @Override public void close() { }
        };
        ImageInfo info = new ImageInfo() {
            // Rotation 0 marks the frame as upright, so the bars stay horizontal as drawn.
            @Override public int getRotationDegrees() { return 0; }
            @Override public long getTimestamp() { return 0L; }
        };
        return new ImageProxy() {
            @Override public void close() { }
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public ImageInfo getImageInfo() { return info; }
            @Override public Image getImage() { return image; }
        };
    }
}
