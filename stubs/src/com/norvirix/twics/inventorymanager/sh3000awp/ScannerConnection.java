// Bridge to no.nordicsemi.android.ble.BleManagerHandler (package-private; its bluetoothGatt is read and its manager's public log called through LibraryCalls): name kept because the first-commit importer app/listeners/TaskRunnable (kind 5, the handler's delayed service-discovery step, R8-merged) names it.
package com.norvirix.twics.inventorymanager.sh3000awp;

import android.bluetooth.BluetoothGatt;
import app.evaluation.LibraryCalls;
import no.nordicsemi.android.ble.BleManager;

/** A real BLE manager handler's GATT connection and its log. */
public class ScannerConnection {
    public final Object handler;
    public BluetoothGatt gatt;

    public ScannerConnection(Object handler) {
        this.handler = handler;
        this.gatt = LibraryCalls.get(handler, handler.getClass(), "bluetoothGatt");
    }

    /** The real BleManager.log of the handler's manager. */
    public void log(int priority, String message) {
        LibraryCalls.<BleManager>get(handler, handler.getClass(), "manager").log(priority, message);
    }
}
