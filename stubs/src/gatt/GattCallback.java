// Stand-in for an unidentified library internal that a branch of the R8-merged app/listeners/RunnableTask uses (CameraX camera2 capture/attach state, a BLE reader); only the members that branch uses.
package gatt;

import com.norvirix.twics.inventorymanager.sh3000awp.ScannerManager;

/** A GATT callback of the BLE reader (RunnableTask kind 7). */
public class GattCallback {
    public ScannerManager reader;
}
