package com.norvirix.twics.inventorymanager.ui.scansearch.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.activity.CustomActionListTest;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.scan.ScanSettingActivity;
import com.norvirix.twics.inventorymanager.view.BarcodeReaderInputCatcherView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.scan.ScanMethod;
import preferences.AppPreferences;
import stubserver.StubServer;
import com.norvirix.twics.inventorymanager.StartProgram;

/**
 * Home's "scan" tile opens the search by code with the chosen reader: first the camera; its
 * toolbar's settings item opens the scanner settings, where the external reader is chosen; the
 * search opened again takes codes typed by that reader (ended with Enter), and a code that matches
 * no stock offers to register it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanSearchBarcodeTest {

    @Test
    public void scanTileSearchesATypedCode() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            HomeActivity home = StartProgram.logInToHome("user@example.com", "secret1");
            // First with the scanner a new install has, the camera: the screen starts with the
            // camera scanner fragment (the ML Kit stand-in decodes through ZXing).
            CustomActionListTest.tapTile(home, "scan");
            ScanSearchBarcodeActivity camera = CustomActionListTest.open(home, ScanSearchBarcodeActivity.class);
            assertEquals(ScanMethod.CAMERA, ((app.scan.ScanSearchViewModel) camera.getViewModel()).permissionRequest.getValue());
            assertNotNull(camera.getSupportFragmentManager().findFragmentByTag("BarcodeScanningFragment"));

            // The toolbar's settings item opens the scanner settings for the search; there the
            // keyboard-style external reader is chosen.
            assertTrue(camera.binding.toolbar.getMenu().performIdentifierAction(R.id.scan_settings, 0));
            ScanSettingActivity settings = CustomActionListTest.open(camera, ScanSettingActivity.class);
            assertEquals("PURPOSE_SEARCH", settings.getIntent().getStringExtra("ARG_PURPOSE"));
            androidx.preference.PreferenceFragmentCompat fragment =
                    (androidx.preference.PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentByTag("ka.f");
            fragment.findPreference(ScanMethod.EXTERNAL_SCANNER.getKey()).performClick();
            settings.finish();
            camera.finish();
            StartProgram.idle();

            // Opened again, the search reads the stored choice: the external reader's input
            // field catches a typed code ended with Enter.
            CustomActionListTest.tapTile(home, "scan");
            ScanSearchBarcodeActivity search = CustomActionListTest.open(home, ScanSearchBarcodeActivity.class);
            assertEquals(ScanMethod.EXTERNAL_SCANNER,
                    ((app.scan.ScanSearchViewModel) search.getViewModel()).permissionRequest.getValue());
            // The panel of the external reader: its input field catches the reader's typing.
            BarcodeReaderInputCatcherView catcher = search.findViewById(R.id.input_receiver);
            assertNotNull("the external reader's input is in place", catcher);
            catcher.setText("4901234567894");
            catcher.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            StartProgram.idle();
            DialogFragment confirm = (DialogFragment) search.getSupportFragmentManager()
                    .findFragmentByTag("TAG_CONFIRM_CREATE_INVENTORY");
            assertNotNull("an unknown code offers to register it", confirm);
        } finally {
            server.shutdown();
        }
    }

    /**
     * With the BHT handheld chosen, the search shows its panel; a code the terminal types into the
     * panel's field, ended with Enter, is searched (a code of no stock offers to register it).
     */
    @Test
    public void bhtPanelSearchesATypedCode() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            HomeActivity home = StartProgram.logInToHome("user@example.com", "secret1");
            AppPreferences.enableScanMethod(home, ScanMethod.BHT);
            CustomActionListTest.tapTile(home, "scan");
            ScanSearchBarcodeActivity search = CustomActionListTest.open(home, ScanSearchBarcodeActivity.class);
            StartProgram.bhtRead(search, "4901234567894");
            StartProgram.idle();
            assertNotNull("the typed code is searched", search.getSupportFragmentManager()
                    .findFragmentByTag("TAG_CONFIRM_CREATE_INVENTORY"));
        } finally {
            server.shutdown();
        }
    }
}
