/*
 * Checks, against a StubServer, that the settings button on the code-row scanner opens
 * ScanSettingActivity with the search purpose and the expected title. Each screen is built by hand
 * from the intent the previous screen started.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.scan;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.scan.ScanMethod;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.scan.ScanSettingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The code scanner's settings button (stock editor > code row Scan > settings), from the program's start:
 * it opens the scanner settings for the search by code, titled "Scan settings".
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CodeScannerSettingsTest {

    @Test
    public void settingsButtonOpensTheSearchSettings() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        server.startAndPointApp();
        try {
            HomeActivity home = logInToHome("user@example.com", "secret1");
            // The external-scanner method is turned on before the editor opens, so the scanner is
            // set up with that method.
            AppPreferences.enableScanMethod(home, ScanMethod.EXTERNAL_SCANNER);
            InventoryEditActivity edit = CodeRowScanTest.openNewStockEditor(home);
            CodeRowScanTest.tapScanOfCodeRow(edit);
            // The editor only records the scanner's start, so the scanner is built from that
            // recorded intent and set up to resumed.
            CodeScannerActivity scanner = Robolectric.buildActivity(CodeScannerActivity.class, nextStarted(edit)).setup().get();
            idle();
            StartProgram.tapOnScreen(scanner.findViewById(R.id.button_setting));
            Intent settings = nextStarted(scanner);
            // The settings screen is told its purpose through the ARG_PURPOSE extra, and the
            // scanner must ask for PURPOSE_SEARCH.
            assertEquals("PURPOSE_SEARCH", settings.getStringExtra("ARG_PURPOSE"));
            // The settings screen is built from the exact intent the scanner started, so it
            // receives the same extras.
            ScanSettingActivity shown = Robolectric.buildActivity(ScanSettingActivity.class, settings).setup().get();
            idle();
            assertEquals("Scan settings", shown.getTitle().toString());
        } finally {
            server.shutdown();
        }
    }
}
