// Bridge to no.nordicsemi.android.ble.BleManagerHandler (package-private; its private connectRequest is read and its private internalConnect called through LibraryCalls): name kept because the first-commit importer app/listeners/RunnableTask (kind 7, the handler's reconnect step, R8-merged) names it.
package com.norvirix.twics.inventorymanager.sh3000awp;

import android.bluetooth.BluetoothDevice;
import app.evaluation.LibraryCalls;

/** A real BLE manager handler: reconnects to a device with its stored connect request. */
public class ScannerManager {
    public final Object handler;
    public Object connectionSettings;

    public ScannerManager(Object handler) {
        this.handler = handler;
        this.connectionSettings = LibraryCalls.get(handler, handler.getClass(), "connectRequest");
    }

    /** The real internalConnect(device, request). */
    public void connect(BluetoothDevice device, Object settings) {
        LibraryCalls.call(handler, handler.getClass(), "internalConnect", device, settings);
    }
}
