/*
 * Reacts to start, stop and destroy events by binding or unbinding the synchronization service and
 * toggling two flags on the shared InventoryManagerApplication. onStart marks startup done, binds
 * with the application's lifecycleCallbacks and starts a remote config fetch. When onStop has set
 * the display flag, onStart also loads config and, for a logged-in user, requests the user's
 * hidden attributes. onStop reverses the binding and sets that flag again, so the refresh runs on
 * the next start. The request's observer is kept in the application's CompositeDisposable, which
 * onDestroy disposes.
 */
package app.binding;

import app.inventory.beacon.DeleteAction;
import api.ApiClient;
import app.dispatch2.SwitchDispatcher;
import app.lambda.SwitchingLambda;
import app.sync2.SyncBinder;
import app.ui.compose.ValueUtil;

import inventory.sync.ConsumerAdapter;
import inventory.sync.SaveHiddenAttributesAction;

import android.content.Intent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.service.SynchronizationService;

public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    public final InventoryManagerApplication application;

    public AppLifecycleObserver(InventoryManagerApplication inventoryManagerApplication) {
        this.application = inventoryManagerApplication;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Disposing the composite cancels a hidden-attribute request still in flight; per RxJava,
        // anything added to a disposed composite is disposed at once.
        this.application.eventLogger.dispose();
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Set before binding so that a connection callback copying this flag into the service's
        // bound field, as BoundServiceConnection kind 0 does, sees true.
        this.application.isStartupDone = true;
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
        // running.
        this.application.bindService(new Intent(this.application, SynchronizationService.class), this.application.lifecycleCallbacks, 1);
        ((com.google.firebase.remoteconfig.FirebaseRemoteConfig) this.application.getLazyComponent().target).fetchAndActivate().addOnCompleteListener((com.google.android.gms.tasks.OnCompleteListener) new SwitchDispatcher());
        if (this.application.isDisplayReady) {
            // Cleared first so that this block runs once per stop and start cycle.
            this.application.isDisplayReady = false;
            AppConfig.ensureLoaded(InventoryManagerApplication.appContext);
            if (AppConfig.INSTANCE.isLoggedIn()) {
                CompositeDisposable eventLogger = this.application.eventLogger;
                DeleteAction deleteAction = new DeleteAction(1);
                // The call runs on the io scheduler; its result is delivered on the main thread
                // through the observer built below.
                Single request = ApiClient.create("").listUserHiddenAttributes().subscribeOn(Schedulers.io());
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                SaveHiddenAttributesAction successAction = new SaveHiddenAttributesAction(deleteAction);
                ConsumerAdapter onSuccess = new ConsumerAdapter(successAction, 15);
                SwitchingLambda errorAction = new SwitchingLambda(deleteAction, 2);
                ConsumerAdapter onError = new ConsumerAdapter(errorAction, 16);
                ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
                try {
                    // This follows RxJava's subscribe contract: a NullPointerException passes
                    // through unchanged, and any other throwable is passed with the message
                    // subscribeActual failed and itself as cause to
                    // ValueUtil.nullPointerWithCause, whose result is thrown.
                    request.observeOn(mainScheduler).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw ValueUtil.nullPointerWithCause(e, "subscribeActual failed", e);
                }
                // Tracked so that onDestroy can dispose it.
                eventLogger.add(observer);
            }
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.application.isStartupDone = false;
        this.application.isDisplayReady = true;
        // The service is marked unbound before the holder is dropped; the holder is still null if
        // the connection never arrived.
        SyncBinder syncBinder = this.application.serviceHolder;
        if (syncBinder != null) {
            syncBinder.service.bound = false;
            this.application.serviceHolder = null;
        }
        // Unbinds the same callbacks that onStart passed to bindService.
        this.application.unbindService(this.application.lifecycleCallbacks);
    }
}
