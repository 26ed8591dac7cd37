// Stand-in for an unidentified library internal that a branch of the R8-merged app/listeners/TaskRunnable uses (the BLE reader connection); only the members that branch uses.
package com.norvirix.twics.inventorymanager.sh3000awp;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

/** A reader's GATT connection with its log (TaskRunnable kind 5 starts service discovery on it). */
public class ScannerConnection {
    public BluetoothGatt gatt;

    public void log(int priority, String message) {
        Log.println(priority, "ScannerConnection", message);
    }
}
