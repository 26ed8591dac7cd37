package app.sync2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norvirix.twics.inventorymanager.service.SynchronizationService;

/**
 * Runs SyncManager's notifications on the main thread: message 2 reports that no sync is left
 * with the service holder, message 3 carries a callback that waited for the sync to end.
 */
public final class SyncHandler extends Handler {

    public SyncHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2: {
                SynchronizationService service = ((SyncServiceHolder) msg.obj).service;
                if (service.syncListener != null) {
                    service.syncListener.updateSyncStatus(false);
                }
                // An unbound service has nobody waiting for it once the last job is done.
                if (!service.bound) {
                    service.stopForeground(true);
                    if (service.lastStartId != null) {
                        service.stopSelf(service.lastStartId);
                    } else {
                        service.stopSelf();
                    }
                }
                return;
            }
            case 3:
                ((Runnable) msg.obj).run();
                return;
            default:
                super.handleMessage(msg);
        }
    }
}
