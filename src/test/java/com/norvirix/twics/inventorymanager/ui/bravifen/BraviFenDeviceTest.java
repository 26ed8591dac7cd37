package com.norvirix.twics.inventorymanager.ui.bravifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.scan.ScanMethod;

import com.mellerix.scannersdk.Common.BluetoothServer;
import com.mellerix.scannersdk.Common.ServerThread;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import devices.Sp1Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * Stock in with the handheld devices, from the program's start. By RFID: log in, first sync, the UHF RFID reader chosen in the
 * scan settings, home's "in" tile. The scan screen's tag list binds the SP1 service, which waits
 * for the reader on Bluetooth; the reader (stand-in device) connects, the app reads and writes its
 * settings and starts an inventory; a tag held to the reader reaches the screen as the stock's code.
 * With the BHT handheld (scan settings: BHT), whose scanner hands each code to the scan panel's
 * field as keystrokes ending in Enter, as the panel (app/barcode/BhtFragment) takes it.
 */
@RunWith(RobolectricTestRunner.class)
public class BraviFenDeviceTest {

    static final String EMAIL = "rfid@example.com";
    static final String PASSWORD = "secret1";
    /** The tag's EPC, which the stock carries as its code. */
    static final String EPC = "E2801160600002054C7A11E3";

    @Test
    public void tagReadFindsTheStock() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "full_31_d");
        // The UHF RFID reader is a function the company contracts for (enabled function "RFID").
        server.setEnabledFunctionForTest(EMAIL, "RFID");
        server.addInventory(EMAIL, "Pallet A", "5", "pcs", null, null, EPC);
        server.startAndPointApp();
        Sp1Reader reader = null;
        try {
            app.sync2.SyncTest.freshWorkManager();
            StartProgram.validatedNetwork();
            // The device's Bluetooth is on and the app may use it.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
            Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

            HomeActivity home = StartProgram.logInToHome(EMAIL, PASSWORD);
            DialogFragment syncDialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
            assertNotNull("home asks for the first sync", syncDialog);
            ((androidx.appcompat.app.AlertDialog) syncDialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertNotNull("the stock is synced to the device", BraviFenTest.waitForStock(home, EPC));
            AppPreferences.enableScanMethod(home, ScanMethod.UHF_RFID);
            AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();

            android.content.Intent next = StartProgram.tapTile(home, "in");
            assertNotNull(next);
            assertEquals(BraviFenActivity.class.getName(), next.getComponent().getClassName());
            BraviFenActivity scan = Robolectric.buildActivity(BraviFenActivity.class, next).setup().get();
            StartProgram.idle();

            // The tag list's scan fragment bound the SP1 service, which listens for the reader.
            ServerThread listening = null;
            for (int i = 0; i < 200 && (listening == null || listening.serverSocket == null); i++) {
                StartProgram.idle();
                listening = BluetoothServer.serverThread;
                Thread.sleep(20);
            }
            assertNotNull("the SP1 service waits for the reader", listening);
            TextView status = scan.findViewById(R.id.txt_scan_);
            assertEquals(scan.getString(R.string.bluetooth_connection_waiting), status.getText().toString());

            // The reader connects.
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB");
            Shadows.shadowOf(device).setName("SP1-0042");
            BluetoothServerSocket serverSocket = listening.serverSocket;
            BluetoothSocket socket = Shadows.shadowOf(serverSocket).deviceConnected(device);
            reader = new Sp1Reader(Shadows.shadowOf(socket).getOutputStreamSink(), Shadows.shadowOf(socket).getInputStreamFeeder()).start();
            for (int i = 0; i < 300 && !reader.isInventoryRunning(); i++) {
                StartProgram.idle();
                Thread.sleep(20);
            }
            assertTrue("the app starts an inventory: " + reader.commands(), reader.isInventoryRunning());
            StartProgram.idle();
            assertEquals(scan.getString(R.string.bluetooth_connected) + "SP1-0042", status.getText().toString());
            // The scan of the stock-in screen keeps reading (continue mode 3 = index "03") until stopped.
            assertEquals("03", reader.parameter("82"));

            // A tag comes into the reader's field.
            reader.readTag(EPC, -42);
            for (int i = 0; i < 200 && scan.foundStock == null; i++) {
                StartProgram.idle();
                Thread.sleep(20);
            }
            assertNotNull("the tag's code finds the stock", scan.foundStock);
            assertEquals("Pallet A", scan.foundStock.loadingStock.mStock.getTitle());
        } finally {
            if (reader != null) {
                reader.stop();
            }
            server.shutdown();
        }
    }

    @Test
    public void bhtScanFindsTheStock() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "full_31_d");
        server.addInventory(EMAIL, "Pallet B", "7", "pcs", null, null, "4512345678901");
        server.startAndPointApp();
        try {
            app.sync2.SyncTest.freshWorkManager();
            StartProgram.validatedNetwork();
            HomeActivity home = StartProgram.logInToHome(EMAIL, PASSWORD);
            DialogFragment syncDialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
            assertNotNull("home asks for the first sync", syncDialog);
            ((androidx.appcompat.app.AlertDialog) syncDialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertNotNull("the stock is synced to the device", BraviFenTest.waitForStock(home, "4512345678901"));
            AppPreferences.enableScanMethod(home, ScanMethod.BHT);
            AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();

            android.content.Intent next = StartProgram.tapTile(home, "in");
            BraviFenActivity scan = Robolectric.buildActivity(BraviFenActivity.class, next).setup().get();
            StartProgram.idle();
            assertNotNull("the BHT panel", scan.getSupportFragmentManager().findFragmentByTag("Z8.b"));

            // The handheld's scan: the code's keys, then Enter, into the panel's input field.
            android.widget.EditText field = StartProgram.bhtRead(scan, "4512345678901");
            StartProgram.idle();
            assertNotNull("the scanned code finds the stock", scan.foundStock);
            assertEquals("Pallet B", scan.foundStock.loadingStock.mStock.getTitle());
            assertEquals("the field is ready for the next scan", "", field.getText().toString());
        } finally {
            server.shutdown();
        }
    }
}
