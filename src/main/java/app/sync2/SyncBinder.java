/*
 * Binder that carries a SynchronizationService reference, so a client bound to that service can
 * reach its instance directly.
 */
package app.sync2;

import android.os.Binder;

import com.norvirix.twics.inventorymanager.service.SynchronizationService;

public final class SyncBinder extends Binder {
    public final SynchronizationService service;

    public SyncBinder(SynchronizationService Service) {
        service = Service;
    }
}
