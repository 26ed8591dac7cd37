/*
 * Runs a custom scan with the UHF_RFID method against a StubServer where the RFID function is
 * enabled. Bluetooth is switched on first, and connectReader waits for the app's Bluetooth server
 * socket before connecting a Sp1Reader to it. The reader then reports tags, and the test checks
 * the detected count, the label value and the tag list rows. Finally it runs the Shelf B action
 * over the scanned stocks. The reader and the server are both stopped in finally.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.scan;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellerix.scannersdk.Common.BluetoothServer;
import com.mellerix.scannersdk.Common.ServerThread;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.activity.CustomActionListTest;
import com.norvirix.twics.inventorymanager.model.Stock;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.scan.ScanMethod;
import devices.Sp1Reader;
import stubserver.StubServer;

/**
 * The custom scan with the SP1 RFID reader (the stand-in device) chosen, from the program's start:
 * the screen opens with the tag list, two stocks' tags are read (an unknown tag and a repeated one
 * count for nothing), "Stocks scanned: 2", and a custom action runs over both.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomScanRfidTest {

    static final String BOLT = "E2801160600002054C7A0001";
    static final String WASHER = "E2801160600002054C7A0003";

    @Test
    public void twoTagsReadAndTheActionRunsOnBoth() throws Exception {
        StubServer server = new StubServer();
        server.addUser(CustomScanTest.EMAIL, "secret1", "Taro", "Acme");
        server.setPlanForTest(CustomScanTest.EMAIL, "full_31_d");
        // The RFID function is enabled for the user, on top of the plan, before the app starts.
        server.setEnabledFunctionForTest(CustomScanTest.EMAIL, "RFID");
        server.addInventory(CustomScanTest.EMAIL, CustomScanTest.stock("Bolt M6", BOLT));
        server.addInventory(CustomScanTest.EMAIL, CustomScanTest.stock("Nut M6", "E2801160600002054C7A0002"));
        server.addInventory(CustomScanTest.EMAIL, CustomScanTest.stock("Washer", WASHER));
        server.startAndPointApp();
        // Starts as null so that finally stops the reader only if connectReader returned one.
        Sp1Reader reader = null;
        try {
            // Bluetooth must be on and permitted before the scan screen opens, which is when it
            // sets up its reader service.
            bluetoothOn();
            CustomScanActivity scan = CustomActionListTest.openCustomScan(ScanMethod.UHF_RFID);
            // The sync pulls the server's stocks onto the device; the wait below ensures they
            // exist locally before any tag is matched.
            Stock.sync(scan, false, new ArrayList<>());
            CustomActionListTest.waitFor(() -> Stock.findMultiByCode(scan, WASHER).size() == 1 ? true : null);
            reader = connectReader();

            // Four reads go in: Bolt, a tag with no stock, Washer, and Bolt again, all sent with
            // the same second argument.
            for (String tag : new String[] {BOLT, "E2801160600002054C7AFFFF", WASHER, BOLT}) {
                reader.readTag(tag, -40);
            }
            // The tag with no stock adds no id and the repeated Bolt adds none, so two detected
            // ids means both rules held.
            CustomActionListTest.waitFor(() -> scan.stocktakeViewModel.detectedStockIds.getValue().size() == 2 ? true : null);
            idle();
            // The count label is found by its text; its value is the TextView at child index 1 of
            // the label's parent.
            TextView label = (TextView) find(scan.getWindow().getDecorView(), scan.getString(R.string.custom_scan_count_label));
            assertEquals("2", ((TextView) ((ViewGroup) label.getParent()).getChildAt(1)).getText().toString());
            // The read-tag list draws a row for each tag read: the two stocks and the unknown tag.
            RecyclerView rows = scan.findViewById(R.id.list);
            CustomActionListTest.layout(rows);
            // Three rows: Bolt, the unknown tag and Washer; the second Bolt read adds no new row.
            assertEquals(3, rows.getChildCount());

            CustomScanTest.runMoveToShelfB(scan);
            CustomActionListTest.waitFor(() -> "Shelf B".equals(Stock.findMultiByCode(scan, BOLT).get(0).getPlace()) ? true : null);
            assertEquals("Shelf B", Stock.findMultiByCode(scan, WASHER).get(0).getPlace());
            String other = Stock.findMultiByCode(scan, "E2801160600002054C7A0002").get(0).getPlace();
            // Nut's place is accepted as either null or empty, because the test only requires that
            // it was not set.
            assertTrue(other == null || other.isEmpty());
        } finally {
            if (reader != null) {
                reader.stop();
            }
            server.shutdown();
        }
    }

    /** The device's Bluetooth is on and the app may use it (before a scan screen opens). */
    public static void bluetoothOn() {
        // Both Bluetooth permissions are granted through the Robolectric shadow of the
        // application.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // The default adapter is reported as enabled, so the app sees Bluetooth as switched on.
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /**
     * The SP1 service that a shown tag list bound waits for the reader; the stand-in reader connects
     * and the app starts an inventory on it.
     */
    public static Sp1Reader connectReader() throws Exception {
        ServerThread listening = null;
        // Polls up to 1000 times with a 20 ms sleep, about 20 seconds in all, until
        // BluetoothServer exposes a thread with a server socket. idle() lets the main looper run
        // the tasks that create it.
        for (int i = 0; i < 1000 && (listening == null || listening.serverSocket == null); i++) {
            idle();
            listening = BluetoothServer.serverThread;
            Thread.sleep(20);
        }
        assertNotNull("the SP1 service waits for the reader", listening);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB");
        // The remote device is given a name before it connects, so the app sees that name when the
        // connection arrives.
        Shadows.shadowOf(device).setName("SP1-0042");
        // deviceConnected makes the listening server socket accept this device, and returns the
        // socket the app now holds.
        BluetoothSocket socket = Shadows.shadowOf(listening.serverSocket).deviceConnected(device);
        // The reader is wired to the socket's shadow streams: the sink of what the app writes, and
        // the feeder for what the app reads.
        Sp1Reader reader = new Sp1Reader(Shadows.shadowOf(socket).getOutputStreamSink(), Shadows.shadowOf(socket).getInputStreamFeeder()).start();
        // Same bounded polling as above, this time until the app's commands have started an
        // inventory on the reader.
        for (int i = 0; i < 1000 && !reader.isInventoryRunning(); i++) {
            idle();
            Thread.sleep(20);
        }
        // The failure message includes the commands the reader received, to show how far the app
        // got.
        assertTrue("the app starts an inventory: " + reader.commands(), reader.isInventoryRunning());
        idle();
        return reader;
    }

    /**
     * A depth-first search in child order that returns the first TextView whose text equals the
     * given text, or null if none matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
