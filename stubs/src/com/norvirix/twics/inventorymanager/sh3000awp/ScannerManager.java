// Stand-in for an unidentified library internal that a branch of the R8-merged app/listeners/RunnableTask uses (CameraX camera2 capture/attach state, a BLE reader); only the members that branch uses.
package com.norvirix.twics.inventorymanager.sh3000awp;

import android.bluetooth.BluetoothDevice;

/** The BLE reader's manager: connects to a device with its stored settings (RunnableTask kind 7). */
public class ScannerManager {
    public Object connectionSettings;
    public BluetoothDevice device;

    public void connect(BluetoothDevice device, Object settings) {
        this.device = device;
        this.connectionSettings = settings;
    }
}
