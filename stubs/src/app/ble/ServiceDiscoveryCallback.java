// Bridge to no.nordicsemi.android.ble.BleManagerHandler's delayed service-discovery lambda (its handler is held through sh3000awp.ScannerConnection): name kept because the first-commit importer app/listeners/TaskRunnable (kind 5) names it.
package app.ble;

import com.norvirix.twics.inventorymanager.sh3000awp.ScannerConnection;

/** The delayed service-discovery step of a real BLE manager handler. */
public class ServiceDiscoveryCallback {
    public ScannerConnection connection;

    public ServiceDiscoveryCallback(Object handler) {
        this.connection = new ScannerConnection(handler);
    }
}
