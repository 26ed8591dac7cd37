/*
 * Runs the stock editor's code-row scan end to end against a StubServer, with the BHT method
 * turned on in the preferences after login. The editor's Scan tap only records an intent, so the
 * test builds CodeScannerActivity from that intent itself. It feeds the code through bhtRead, and
 * then passes the scanner's result back to the editor with receiveResult, because the two
 * separately built activities are not linked. The server is shut down in finally, so a failed
 * assertion does not leave it running for later tests.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.scan;

import static com.norvirix.twics.inventorymanager.StartProgram.bhtRead;
import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import app.scan.ScanMethod;

import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * A code read into the stock editor's code row with the handheld terminal (BHT) chosen as the
 * scanner: the code scanner shows the terminal's panel, whose field takes the code the terminal
 * types, and hands the code back to the code row.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CodeScannerReaderTest {

    @Test
    public void handheldTerminalReadsTheCodeIntoTheCodeRow() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "full_31_d");
        server.startAndPointApp();
        try {
            // The camera permission and a camera system feature are set on the application before
            // any screen opens, so the scanner sees both when it is set up.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.hardware.camera.any", true);
            HomeActivity home = logInToHome("user@example.com", "secret1");
            // Writes the beep preference as false with commit, which saves it synchronously,
            // before the scanner screen reads its preferences.
            AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();
            AppPreferences.enableScanMethod(home, ScanMethod.BHT);
            InventoryEditActivity edit = CodeRowScanTest.openNewStockEditor(home);
            CodeRowScanTest.tapScanOfCodeRow(edit);
            // The intent the editor started is kept, because it is both the scanner's launch
            // intent and the request that the result below answers.
            Intent scan = nextStarted(edit);
            // setup() takes the scanner through create, start and resume, so its panel exists
            // before the code is read.
            CodeScannerActivity scanner = Robolectric.buildActivity(CodeScannerActivity.class, scan).setup().get();
            idle();

            bhtRead(scanner, "4901234567894");
            idle();
            // The result intent is read only after the scanner is finishing, because that is when
            // it has set the code it returns.
            assertTrue("the scanner closes with the code", scanner.isFinishing());
            Shadows.shadowOf(edit).receiveResult(scan, Activity.RESULT_OK, Shadows.shadowOf(scanner).getResultIntent());
            idle();
            // The expected code is passed to shownCode and also compared against its return value.
            assertEquals("4901234567894", CodeRowScanTest.shownCode(edit, "4901234567894"));
        } finally {
            server.shutdown();
        }
    }
}
