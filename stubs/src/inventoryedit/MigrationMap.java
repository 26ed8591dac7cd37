// Stand-in for an unidentified library internal that a branch of the R8-merged app/ui/dispatch/DispatchRunnable uses; only the members that branch uses.
package inventoryedit;

import java.util.ArrayDeque;

import status.ConnectionState;

/** A queue of callbacks with its current connection and pending task (DispatchRunnable kinds 2 and 3). */
public class MigrationMap extends InventoryEditBindingBase {
    public ConnectionState connection;
    public Object pendingTask;
    public final ArrayDeque<InventoryEditCallback> queue = new ArrayDeque<>();

    public void enqueue(InventoryEditCallback callback) {
        queue.add(callback);
    }
}
