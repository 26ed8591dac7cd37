package com.norvirix.twics.inventorymanager.ui.inventories.scan;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.openTileSheet;
import static com.norvirix.twics.inventorymanager.StartProgram.pickSheetRow;
import static com.norvirix.twics.inventorymanager.StartProgram.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.barcodescanning.BarcodeScanningFragment;
import app.inventory.edit.CameraSectionHolder;
import bindings.InventoryEditCodeItemBinding;

import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.ui.stockselection.StockSelectionTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * A code read into the stock editor's code row, from the program's start: home's "new" tile opens
 * the editor of a new stock; the code row's scan button (a finger's tap) opens the code scanner to
 * read a code; the camera sees an EAN-13 barcode; the code is handed back and fills the code field.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CodeRowScanTest {

    static final String CODE = "4901234567894";

    @Test
    public void scanButtonOfTheCodeRowFillsTheCode() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        // Adding stock from home's "new" tile needs a plan other than the free one: the test's own.
        server.setPlanForTest("user@example.com", "full_31_d");
        server.startAndPointApp();
        try {
            // The device: a camera and its permission.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.hardware.camera.any", true);
            HomeActivity home = logInToHome("user@example.com", "secret1");
            // The scan beep is turned off in the scan settings (Robolectric's media player is not told
            // what the beep's clip holds and refuses it); the code scanner follows that setting.
            preferences.AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();
            InventoryEditActivity edit = openNewStockEditor(home);
            tapScanOfCodeRow(edit);

            Intent scan = nextStarted(edit);
            assertNotNull("the scan button opens the code scanner", scan);
            assertEquals(CodeScannerActivity.class.getName(), scan.getComponent().getClassName());
            assertEquals("READ_CODE", scan.getStringExtra("ARG_PURPOSE"));
            CodeScannerActivity scanner = Robolectric.buildActivity(CodeScannerActivity.class, scan).setup().get();
            idle();
            BarcodeScanningFragment camera = (BarcodeScanningFragment)
                    scanner.getSupportFragmentManager().findFragmentByTag("BarcodeScanningFragment");
            assertNotNull("the camera scanner", camera);
            for (int i = 0; i < 50 && camera.getImageAnalysis() == null; i++) {
                idle();
                Thread.sleep(20);
            }
            assertNotNull("the camera's analysis is bound", camera.getImageAnalysis());
            // The phone lays the screen out once the camera shows (the camera's overlay takes its size).
            View screen = scanner.getWindow().getDecorView();
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 2340);
            camera.getImageAnalysis().deliver(StockSelectionTest.frame(CODE, 640, 480));
            for (int i = 0; i < 100 && !scanner.isFinishing(); i++) {
                idle();
                Thread.sleep(20);
            }
            assertTrue("the scanner closes with the code", scanner.isFinishing());
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(scanner).getResultCode());

            Shadows.shadowOf(edit).receiveResult(scan, Activity.RESULT_OK, Shadows.shadowOf(scanner).getResultIntent());
            idle();
            assertEquals(CODE, ((InventoryEditViewModel) edit.getViewModel()).code.getValue());
            assertEquals(CODE, shownCode(edit, CODE));
        } finally {
            server.shutdown();
        }
    }

    /** Opens the editor of a new stock from home's "new" tile ("manual" row). */
    public static InventoryEditActivity openNewStockEditor(HomeActivity home) throws Exception {
        openTileSheet(home, "new");
        pickSheetRow(home, "manual");
        Intent editIntent = nextStarted(home);
        assertEquals(InventoryEditActivity.class.getName(), editIntent.getComponent().getClassName());
        InventoryEditActivity edit = Robolectric.buildActivity(InventoryEditActivity.class, editIntent).setup().get();
        idle();
        return edit;
    }

    /**
     * The code that the editor's code row shows, once it shows the expected one (up to 5 s; the
     * form may bind the row to a new holder when the code comes back).
     */
    public static String shownCode(InventoryEditActivity edit, String expected) throws InterruptedException {
        String shown = null;
        for (int i = 0; i < 100 && !expected.equals(shown); i++) {
            idle();
            RecyclerView form = edit.binding.recyclerView;
            for (int p = 0; p < form.getAdapter().getItemCount(); p++) {
                if (form.getAdapter().getItemViewType(p) == 8) {
                    // The form at a phone's size, scrolled to the code row.
                    form.scrollToPosition(p);
                    form.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                    form.layout(0, 0, 1080, 2000);
                    RecyclerView.ViewHolder holder = form.findViewHolderForAdapterPosition(p);
                    if (holder != null) {
                        InventoryEditCodeItemBinding row = (InventoryEditCodeItemBinding) ((CameraSectionHolder) holder).binding;
                        row.executePendingBindings();
                        shown = row.codeInput.getText().toString();
                    }
                }
            }
            if (!expected.equals(shown)) {
                Thread.sleep(50);
            }
        }
        return shown;
    }

    /** Taps (a finger's tap) the Scan button of the editor's code row; returns the row. */
    public static InventoryEditCodeItemBinding tapScanOfCodeRow(InventoryEditActivity edit) {
        RecyclerView form = edit.binding.recyclerView;
        int codeRow = -1;
        for (int i = 0; i < form.getAdapter().getItemCount(); i++) {
            if (form.getAdapter().getItemViewType(i) == 8) {
                codeRow = i;
            }
        }
        assertTrue("the editor has its code row", codeRow >= 0);
        // The form at a phone's size, scrolled to the code row.
        form.scrollToPosition(codeRow);
        idle();
        InventoryEditCodeItemBinding row = (InventoryEditCodeItemBinding)
                ((CameraSectionHolder) form.findViewHolderForAdapterPosition(codeRow)).binding;
        row.executePendingBindings();
        // The row's scan button, by its word.
        tapText(row.getRoot(), edit.getString(com.norvirix.twics.inventorymanager.R.string.title_scan));
        return row;
    }
}
