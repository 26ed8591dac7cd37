/*
 * Drives the app's SP1 reader session against a simulated reader on Robolectric's shadow
 * Bluetooth. The setup links a server socket to a remote device, runs the Sp1Reader model on that
 * socket's streams and opens the SDK Reader on the accepted connection. Each test then goes
 * through the session, and the model records the commands and parameters it received.
 */
package com.norvirix.twics.inventorymanager.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import app.dispatch6.ConnectionState;
import app.inventory.show.InventoryScreenAdapter;
import app.state.SettingsRecord;

import com.mellerix.scannersdk.Common.Connection;
import com.mellerix.scannersdk.Common.Reader;
import com.mellerix.scannersdk.RFID.RFIDException;

import devices.Sp1Reader;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The rules of the app's SP1 reader session (app/dispatch6/ConnectionState over the SDK link): the
 * settings it reads from the reader's parameter reply, the request it builds when it writes them
 * back, and the status a reply maps to (a firmware without the command: 11, not supported).
 */
@RunWith(RobolectricTestRunner.class)
public class Sp1ReaderSettingsTest {

    Sp1Reader device;
    ConnectionState session;

    @Before
    public void connect() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Shadows.shadowOf(adapter).setEnabled(true);
        // The listening socket lets the shadow adapter produce a connected socket pair; the UUID
        // only has to be unique within the test.
        BluetoothServerSocket server = adapter.listenUsingRfcommWithServiceRecord("SP1", UUID.randomUUID());
        BluetoothDevice remote = adapter.getRemoteDevice("00:11:22:33:AA:BB");
        BluetoothSocket socket = Shadows.shadowOf(server).deviceConnected(remote);
        // The model is started on the socket's streams before the Reader opens, so its end of the
        // link is live when open runs on the accepted socket.
        device = new Sp1Reader(Shadows.shadowOf(socket).getOutputStreamSink(), Shadows.shadowOf(socket).getInputStreamFeeder()).start();
        Reader reader = new Reader(new Connection(remote, server.accept()));
        reader.open();
        // The cast relies on the SDK reader's session being the app's ConnectionState, which holds
        // getSettings and setSettings.
        session = (ConnectionState) reader.session;
    }

    @After
    public void stop() {
        // Stops the model started in connect, so no reader outlives its test.
        device.stop();
    }

    @Test
    public void settingsAreReadFromAndWrittenToTheReader() throws Exception {
        // The reader's factory settings: "01#012C" is 300 tenths of a second.
        InventoryScreenAdapter settings = session.getSettings();
        SettingsRecord record = (SettingsRecord) settings.target;
        assertEquals(30, record.timeout);
        assertEquals(1, record.operation);
        assertEquals(1, record.continueMode);
        assertFalse(record.sound);
        assertEquals(2, record.mode);

        record.timeout = 10;
        record.operation = 3;
        record.continueMode = 3;
        record.sound = true;
        // The write must send the unit-settings command and store each field as a parameter the
        // model can return by id.
        session.setSettings(settings);
        assertTrue(device.commands().toString(), device.commands().contains("RFUU2"));
        // A 10 s timeout is 100 tenths of a second, sent as the four hex digits 0064, in the same
        // form as the 012C read above.
        assertEquals("0064", device.parameter("01"));
        assertEquals("02", device.parameter("21"));
        assertEquals("01", device.parameter("22"));
        // Continue mode 3 is stored as the index 03.
        assertEquals("03", device.parameter("82"));

        // A second read parses the values the model now holds, so it shows the write changed the
        // reader and not just the local record.
        SettingsRecord again = (SettingsRecord) session.getSettings().target;
        assertEquals(10, again.timeout);
        assertEquals(3, again.operation);
        assertEquals(3, again.continueMode);
        assertTrue(again.sound);
    }

    @Test
    public void aCommandTheFirmwareLacksIsNotSupported() {
        // With the unit-mode query removed, the model cannot answer it, so the first read of the
        // settings has to fail.
        device.withoutCommand("RFUUG");
        try {
            session.getSettings();
            fail("the settings of a reader without the unit-mode query");
        } catch (RFIDException e) {
            assertEquals(11, e.errorCode);
        }
    }
}
