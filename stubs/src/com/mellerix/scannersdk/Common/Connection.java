/*
 * Stand-in for the SP1 RFID reader SDK's reader link (com.mellerix.scannersdk, not served by any
 * registry). No reader is ever reached through it: commands are not sent and no reply arrives.
 * Only the members the app calls (Sp1Service, app/dispatch6/ConnectionState).
 */
package com.mellerix.scannersdk.Common;

import android.bluetooth.BluetoothDevice;

import app.state.NamedValues;

import java.util.ArrayList;

public class Connection {

    /** Objects told about the link's events; changed under its own lock. */
    public final ArrayList listeners = new ArrayList();

    /** The reader at the other end. */
    public final BluetoothDevice device;

    /** Guards the batch listener. */
    public final Object lock = new Object();

    /** Receiver of read tag batches. */
    public Object listener;

    public Connection(BluetoothDevice device) {
        this.device = device;
    }

    /** Sends a command to the reader; false when it could not be sent (the stand-in has no link). */
    public boolean execute(String command) {
        return false;
    }

    /** The reply to the named command; the stand-in's reader answers nothing, so it is empty. */
    public NamedValues getResponse(String command) {
        return new NamedValues();
    }
}
