/*
 * Wraps a SynchronizationService reference; SyncManager sends it with message 2 when no sync is
 * pending.
 */
package app.sync2;

import com.norvirix.twics.inventorymanager.service.SynchronizationService;

public final class SyncServiceHolder {
    public final SynchronizationService service;

    public SyncServiceHolder(SynchronizationService Service) {
        service = Service;
    }
}
