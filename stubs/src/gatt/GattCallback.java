// Bridge to no.nordicsemi.android.ble.BleManagerHandler's private gattCallback (its handler is held through sh3000awp.ScannerManager): name kept because the first-commit importer app/listeners/RunnableTask (kind 7) names it.
package gatt;

import com.norvirix.twics.inventorymanager.sh3000awp.ScannerManager;

/** The GATT callback of a real BLE manager handler. */
public class GattCallback {
    public ScannerManager reader;

    public GattCallback(Object handler) {
        this.reader = new ScannerManager(handler);
    }
}
