package com.norvirix.twics.inventorymanager.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.activity.CustomActionListTest;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.scan.ScanMethod;
import preferences.AppPreferences;
import stubserver.StubServer;
import com.norvirix.twics.inventorymanager.StartProgram;

/**
 * Scanner settings from the program's start: the custom scan screen (home's batch tile, "scan")
 * opens them with its settings button; the scanner is one choice among the switches, and it and
 * the camera options are stored where the scan screens read them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanSettingTest {

    @Test
    public void choicesAreStoredAndReadBack() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        server.startAndPointApp();
        try {
            CustomScanActivity scan = CustomActionListTest.openCustomScan();
            assertEquals(ScanMethod.EXTERNAL_SCANNER, scan.getScanMethod());
            scan.findViewById(R.id.btn_ble_settings).performClick();
            ScanSettingActivity settings = CustomActionListTest.open(scan, ScanSettingActivity.class);
            PreferenceFragmentCompat fragment =
                    (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentByTag("ka.f");
            assertNotNull(fragment);
            SwitchPreferenceCompat camera = fragment.findPreference(ScanMethod.CAMERA.getKey());
            SwitchPreferenceCompat external = fragment.findPreference(ScanMethod.EXTERNAL_SCANNER.getKey());
            // The stored choice is shown: the external reader on, the camera off.
            assertTrue(external.isChecked());
            assertFalse(camera.isChecked());

            // Choosing the camera turns the other scanner off and is stored as the scanner.
            camera.performClick();
            StartProgram.idle();
            assertTrue(camera.isChecked());
            assertFalse(external.isChecked());
            assertEquals(ScanMethod.CAMERA, AppPreferences.getScanMethod(settings));

            // The camera options: torch and scan area size, read by the camera scanner.
            SwitchPreferenceCompat torch = fragment.findPreference("SP_KEY_IS_TORCH_ON");
            assertTrue(torch.isEnabled());
            torch.performClick();
            assertTrue(AppPreferences.isTorchOn(settings));
            ListPreference area = fragment.findPreference("SP_KEY_SCAN_AREA_SIZE");
            area.callChangeListener("SMALL");
            assertEquals("SMALL", AppPreferences.preferences(settings).getString("SP_KEY_SCAN_AREA_SIZE", null));
            SwitchPreferenceCompat beep = fragment.findPreference("SP_KEY_IS_BEEP_ON_SCAN");
            assertTrue(AppPreferences.isSoundEnabled(settings));
            beep.performClick();
            assertFalse(AppPreferences.isSoundEnabled(settings));

            // Back to the external reader: the camera options are greyed out again.
            external.performClick();
            StartProgram.idle();
            assertTrue(external.isChecked());
            assertFalse(camera.isChecked());
            assertFalse(torch.isEnabled());
            assertEquals(ScanMethod.EXTERNAL_SCANNER, AppPreferences.getScanMethod(settings));
            settings.finish();
            StartProgram.idle();
            // The scan screen reads the stored scanner when it comes back: still the external
            // reader, whose typed-code input is in place.
            assertEquals(ScanMethod.EXTERNAL_SCANNER, scan.getScanMethod());
            assertNotNull(scan.getSupportFragmentManager().findFragmentByTag("u9.q"));
        } finally {
            server.shutdown();
        }
    }
}
