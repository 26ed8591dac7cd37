/*
 * Provides two view-model actions chosen by kind. Kind 0 posts TRUE to optionalLive. Any other
 * kind launches SaveStocksCoroutine in the view model's scope, so the save is cancelled if the
 * view model is cleared.
 */
package ui.consecutive_registration.callbacks;

import kotlin.Unit;

import analytics.AnalyticsHub;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelKt;

import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;

import app.dispatch5.TaggedHandler;

public final class ViewModelActionLambda extends Lambda implements Function0 {

    /**
     * 0 selects the optionalLive post, and every other value starts the save.
     */
    public final int kind;
    public final ConsecutiveRegistrationScanViewModel viewModel;

    public ViewModelActionLambda(int kind, ConsecutiveRegistrationScanViewModel viewModel) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ConsecutiveRegistrationScanViewModel model = viewModel;
                model.getClass();
                AnalyticsHub.instance.getClass();
                TaggedHandler.logError(new Object[0]);
                // postValue allows this to be invoked from any thread.
                model.getOptionalLive().postValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ConsecutiveRegistrationScanViewModel model2 = viewModel;
                model2.getClass();
                // With the default start the coroutine is scheduled at once and launch returns
                // without waiting; completion is signalled by busyLive inside the coroutine.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveStocksCoroutine(model2, null));
                return Unit.INSTANCE;
        }
    }
}
