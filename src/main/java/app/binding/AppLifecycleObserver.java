package app.binding;

import app.actions.DeleteAction;
import api.ApiClient;
import app.di.AppComponent;
import app.dispatch2.SwitchDispatcher;
import app.lambda.SwitchingLambda;
import app.sync2.SyncBinder;
import app.util.ValueUtil;

import inventory.sync.ConsumerAdapter;
import inventory.sync.SaveHiddenAttributesAction;

import android.content.Intent;

import androidx.lifecycle.A_2;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.service.SynchronizationService;

public final class AppLifecycleObserver implements androidx.lifecycle.e_2 {
    public final InventoryManagerApplication application;

    public AppLifecycleObserver(InventoryManagerApplication inventoryManagerApplication) {
        this.application = inventoryManagerApplication;
    }

    @Override
    public final void onDestroy(A_2 owner) {
        this.application.eventLogger.b();
    }

    @Override
    public final void onStart(A_2 owner) {
        // The flag is set before binding so that onServiceConnected sees startup as done and marks
        // the service bound.
        this.application.isStartupDone = true;
        this.application.bindService(new Intent(this.application, SynchronizationService.class), this.application.lifecycleCallbacks, 1);
        ((AppComponent) this.application.getLazyComponent().value).getTaskQueue().enqueue(new SwitchDispatcher());
        // isDisplayReady is set only by onStop, so this block runs on a return from the
        // background, never on the first start.
        if (this.application.isDisplayReady) {
            this.application.isDisplayReady = false;
            UserSession.ensureLoaded(InventoryManagerApplication.appContext);
            // The fetch is made only with a logged-in user; both outcomes go to the same
            // DeleteAction.
            if (UserSession.INSTANCE.isLoggedIn()) {
                kb.a_2 eventLogger = this.application.eventLogger;
                DeleteAction deleteAction = new DeleteAction(1);
                ib.q_2 request = ApiClient.create("").fetch().c(Db.f_2.c);
                jb.e_2 mainScheduler = jb.b_2.a();
                SaveHiddenAttributesAction successAction = new SaveHiddenAttributesAction(deleteAction);
                ConsumerAdapter onSuccess = new ConsumerAdapter(successAction, 15);
                SwitchingLambda errorAction = new SwitchingLambda(deleteAction, 2);
                ConsumerAdapter onError = new ConsumerAdapter(errorAction, 16);
                qb.a_2 observer = new qb.a_2(1, onSuccess, onError);
                try {
                    request.a(new tb.p_2(observer, mainScheduler, 1));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw ValueUtil.nullPointerWithCause(e, "subscribeActual failed", e);
                }
                // The observer is registered with the event logger, which onDestroy disposes.
                eventLogger.a(observer);
            }
        }
    }

    @Override
    public final void onStop(A_2 owner) {
        this.application.isStartupDone = false;
        this.application.isDisplayReady = true;
        // The service is marked unbound before the unbind, so it does not count this process as
        // bound while in the background.
        SyncBinder syncBinder = this.application.serviceHolder;
        if (syncBinder != null) {
            syncBinder.service.bound = false;
            this.application.serviceHolder = null;
        }
        this.application.unbindService(this.application.lifecycleCallbacks);
    }
}
