// Stand-in for an unidentified library internal that a branch of the R8-merged app/listeners/TaskRunnable uses (the BLE reader connection); only the members that branch uses.
package app.ble;

import com.norvirix.twics.inventorymanager.sh3000awp.ScannerConnection;

/** The delayed service-discovery step of a reader connection (TaskRunnable kind 5). */
public class ServiceDiscoveryCallback {
    public ScannerConnection connection;
}
