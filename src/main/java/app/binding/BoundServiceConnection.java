/*
 * Routes service connection events for several kinds of owner through one ServiceConnection; the
 * kind given at construction decides how owner and the received IBinder are cast and what each
 * callback does. On connect, each branch stores the binder, or a Messenger wrapping it, on the
 * owner and then registers a listener, hands over queued work or refreshes the screen. On
 * disconnect, the matching branch clears that reference or, for the application, the sync screen
 * and the logout screen, unbinds, logs or completes the logout. Kinds 0 to 6 are handled
 * explicitly, and every other value falls to the default branch.
 */
package app.binding;

import app.runnables.DispatchRunnable;

import app.dispatch5.ScanFragment;
import app.sync.SyncStatusFragment;
import app.sync2.SyncBinder;
import app.sync2.SyncManager;
import app.weightscale.ServiceBinder;
import app.weightscale.WeightScaleFragment;

import B7.U_2;

import Id.b_2;
import Id.d_2;
import Id.e_2;

import i6.l_2;
import i6.m_2;
import i6.n_2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import app.dispatch6.g_2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.activity.LogoutActivity;
import com.norvirix.twics.inventorymanager.activity.WeightScaleActivity;
import com.norvirix.twics.inventorymanager.service.Sp1Binder;
import com.norvirix.twics.inventorymanager.service.Sp1Service;
import com.norvirix.twics.inventorymanager.service.SynchronizationService;
import com.norvirix.twics.inventorymanager.sh3000awp.WeightScaleService;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

import no.nordicsemi.android.log.Logger;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

public final class BoundServiceConnection implements ServiceConnection {
    // Selects which kind of owner this connection serves.
    public final int kind;
    /**
     * Cast in each branch to the type matching kind; a mismatched pair fails with
     * ClassCastException on the first callback.
     */
    public final Object owner;

    public BoundServiceConnection(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        switch (this.kind) {
            case 0: {
                SyncBinder syncBinder = (SyncBinder) binder;
                InventoryManagerApplication inventoryManagerApplication = (InventoryManagerApplication) this.owner;
                inventoryManagerApplication.serviceHolder = syncBinder;
                // The service's bound flag mirrors whether startup is done, so a connection that
                // lands after onStop has cleared isStartupDone leaves it false.
                syncBinder.service.bound = inventoryManagerApplication.isStartupDone;
                return;
            }
            case 1: {
                SyncBinder syncBinder = (SyncBinder) binder;
                SyncStatusFragment syncStatusFragment = (SyncStatusFragment) this.owner;
                syncStatusFragment.syncStatusChecker = syncBinder;
                SynchronizationService service = syncBinder.service;
                // The fragment becomes the service's sync listener and then shows the current
                // state at once, with a non-null currentJob meaning a sync is running.
                service.syncListener = syncStatusFragment;
                syncStatusFragment.updateSyncStatus(service.syncManager.currentJob != null);
                return;
            }
            case 2: {
                g_2 client = (g_2) this.owner;
                ((LinkedBlockingDeque) client.Y).size();
                // The Messenger is stored on the owner's X field; the disconnect branch sets it
                // back to null.
                client.X = new Messenger(binder);
                ArrayList list = new ArrayList<>();
                // Hand over everything queued while the service was not yet bound.
                ((LinkedBlockingDeque) client.Y).drainTo(list);
                // The drained list goes to a coroutine launched on a scope built from the owner's
                // W field, so this callback returns without waiting for it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(client.W), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new U_2(client, list, null));
                return;
            }
            case 3: {
                SyncBinder syncBinder = (SyncBinder) binder;
                // Logout work for the owning activity, run now or deferred depending on whether a
                // sync job is active.
                DispatchRunnable variantSettingsRepository = new DispatchRunnable((LogoutActivity) this.owner, 2);
                SyncManager syncManager = syncBinder.service.syncManager;
                if (syncManager.currentJob == null) {
                    variantSettingsRepository.run();
                } else {
                    // Run once the current synchronization has finished.
                    syncManager.running.set(true);
                    syncManager.pendingCallback = variantSettingsRepository;
                }
                return;
            }
            case 4: {
                e_2 client = (e_2) this.owner;
                // A null j is defaulted to FALSE; an existing value is kept.
                if (client.j == null) {
                    client.j = Boolean.FALSE;
                }
                client.c = new Messenger(binder);
                ((e_2) this.owner).b();
                // Iterates the owner's map b under its lock; each key whose value flag a is still
                // false gets onBeaconServiceConnect and is then flagged, so a later reconnect does
                // not notify it twice.
                synchronized (((e_2) this.owner).b) {
                    for (Map.Entry entry : (Set<Map.Entry>) ((e_2) this.owner).b.entrySet()) {
                        if (!((d_2) entry.getValue()).a) {
                            ((b_2) entry.getKey()).onBeaconServiceConnect();
                            ((d_2) entry.getValue()).a = true;
                        }
                    }
                }
                return;
            }
            case 5: {
                Sp1Binder sp1Binder = (Sp1Binder) binder;
                ScanFragment scanFragment = (ScanFragment) this.owner;
                scanFragment.scanController = sp1Binder;
                Sp1Service service = sp1Binder.service;
                // An existing listener means another fragment was already connected; this is only
                // reported to Crashlytics, and the new fragment still replaces it.
                if (scanFragment != null && service.listener != null) {
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Sp1Serviceに複数接続された"));
                }
                service.listener = scanFragment;
                scanFragment.updateView();
                // The view is refreshed before scanning starts.
                scanFragment.startScan();
                return;
            }
            case 6: {
                ServiceBinder serviceBinder = (ServiceBinder) binder;
                WeightScaleFragment weightScaleFragment = (WeightScaleFragment) this.owner;
                weightScaleFragment.binder = serviceBinder;
                WeightScaleService service = serviceBinder.service;
                // Device and log session are copied from the service so the fragment can use them
                // without going through the binder.
                weightScaleFragment.device = service.device;
                Logger.d(weightScaleFragment.logSession = service.logSession, "Activity bound to the service");
                // Replays the scale's current connection state to the fragment's listener, so the
                // listener starts in step whether or not the scale is already connected.
                if (serviceBinder.service.scaleManager.state.connected) {
                    weightScaleFragment.listener.onDeviceConnected(weightScaleFragment.device);
                } else {
                    weightScaleFragment.listener.onDeviceDisconnected(weightScaleFragment.device);
                }
                return;
            }
            default: {
                n_2 serviceClient = (n_2) this.owner;
                // Logs the component name through the owner's b field, then posts a task holding
                // this connection and the binder through the owner's a(), so the handling is not
                // done inside this callback.
                serviceClient.b.a("ServiceConnectionImpl.onServiceConnected(%s)", name);
                m_2 task = new m_2(this, binder);
                serviceClient.a().post(task);
                return;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Object owner = this.owner;
        switch (this.kind) {
            case 0: {
                InventoryManagerApplication inventoryManagerApplication = (InventoryManagerApplication) owner;
                // An unexpected loss of the sync service unbinds the same callbacks the
                // application bound with.
                inventoryManagerApplication.unbindService(inventoryManagerApplication.lifecycleCallbacks);
                return;
            }
            case 1: {
                SyncStatusFragment syncStatusFragment = (SyncStatusFragment) owner;
                Context context = syncStatusFragment.getContext();
                // Either context may be null once the fragment is detached; unbinding is then
                // skipped, but the event is still logged to Crashlytics.
                if (context != null) {
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null) {
                        applicationContext.unbindService(syncStatusFragment.serviceConnection);
                    }
                }
                FirebaseCrashlytics.getInstance().log("同期設定画面で予期せず同期サービスと切断");
                return;
            }
            // Clears the Messenger stored on connect.
            case 2:
                ((g_2) owner).X = null;
                return;
            case 3: {
                // Losing the sync service during logout still completes it: progress is hidden,
                // the logout is performed and the screen is finished, in that order.
                LogoutActivity logoutActivity = (LogoutActivity) owner;
                logoutActivity.hideProgress();
                LogoutActivity.performLogout(logoutActivity);
                logoutActivity.finishLogout();
                return;
            }
            // Clears the Messenger stored on connect; the a flags in map b stay set.
            case 4:
                ((e_2) owner).c = null;
                return;
            case 5: {
                ScanFragment scanFragment = (ScanFragment) owner;
                // Only the controller reference is cleared; the service keeps this fragment as its
                // listener.
                if (scanFragment.scanController != null) {
                    scanFragment.scanController = null;
                }
                return;
            }
            case 6:
                Logger.d(((WeightScaleFragment) owner).logSession, "Activity disconnected from the service");
                ((WeightScaleFragment) owner).binder = null;
                return;
            default: {
                n_2 serviceClient = (n_2) owner;
                serviceClient.b.a("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
                // As on connect, the follow-up is posted through a() instead of being run inline.
                l_2 task = new l_2(this, 1);
                serviceClient.a().post(task);
                return;
            }
        }
    }
}
