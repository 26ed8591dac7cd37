/*
 * Stand-in for the SP1 RFID reader SDK's Bluetooth server (com.mellerix.scannersdk, not served by
 * any registry): the process-wide listeners, adapter and accept thread. Only the members the app
 * calls (Sp1Binder.connect, Sp1Service.stopListening).
 */
package com.mellerix.scannersdk.Common;

import android.bluetooth.BluetoothAdapter;

import java.util.ArrayList;

public final class BluetoothServer {

    public static final ArrayList listeners = new ArrayList();
    public static BluetoothAdapter adapter;
    public static ServerThread serverThread;

    private BluetoothServer() {
    }
}
