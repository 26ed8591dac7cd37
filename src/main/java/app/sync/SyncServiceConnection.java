package app.sync;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.sync2.SyncBinder;
import app.sync2.SyncManager;
import app.sync2.SyncMode;

/**
 * SyncFragment's link to SynchronizationService. Kind 1 asks for a foreground sync when the link
 * is made; kind 0 only picks up a sync that was already started before the fragment was
 * recreated. Either way the fragment gets the result once no sync job is left.
 */
public final class SyncServiceConnection implements ServiceConnection {
    public final SyncFragment fragment;
    public final int kind;

    public SyncServiceConnection(SyncFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        final SyncBinder syncBinder = (SyncBinder) binder;
        SyncManager syncManager = syncBinder.service.syncManager;
        if (this.kind == 1) {
            syncManager.requestSync(SyncMode.FOREGROUND);
        }
        synchronized (SyncManager.LOCK) {
            if (syncManager.currentJob != null) {
                // Run once the current synchronization has finished.
                syncManager.running.set(true);
                syncManager.pendingCallback = () -> fragment.onBinderConnected(syncBinder);
                return;
            }
        }
        fragment.onBinderConnected(syncBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        fragment.disconnectFromService(fragment);
    }
}
