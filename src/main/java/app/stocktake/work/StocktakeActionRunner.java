/*
 * Runnable that starts a stocktake background step from StocktakeWorkActivity: kind 0 launches a
 * StocktakeCheckCoroutine and any other kind a StocktakeUpdateCoroutine. In both cases the
 * activity's progress indicator is shown first, on the thread that calls run. The coroutine is
 * then launched in the view model's scope, so it is cancelled when that view model is cleared.
 */
package app.stocktake.work;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

import kotlinx.coroutines.BuildersKt;

public final class StocktakeActionRunner implements Runnable {
    public final int kind;
    public final StocktakeWorkActivity activity;

    public StocktakeActionRunner(StocktakeWorkActivity stocktakeWorkActivity, int i) {
        this.kind = i;
        this.activity = stocktakeWorkActivity;
    }

    @Override
    public final void run() {
        StocktakeWorkActivity this$0 = this.activity;
        switch (this.kind) {
            case 0:
                // Fails at once if the captured activity is null, before any UI call.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int i = StocktakeWorkActivity.INSTANCE;
                // Progress is shown before the launch, so it is already visible while the
                // coroutine runs.
                this$0.showProgress();
                StocktakeWorkViewModel model = (StocktakeWorkViewModel) this$0.getViewModel();
                StocktakeCheckCoroutine coroutine = new StocktakeCheckCoroutine(model, null);
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int i2 = StocktakeWorkActivity.INSTANCE;
                this$0.showProgress();
                StocktakeWorkViewModel model2 = (StocktakeWorkViewModel) this$0.getViewModel();
                StocktakeUpdateCoroutine coroutine2 = new StocktakeUpdateCoroutine(model2, null);
                BuildersKt.launch(ViewModelKt.getViewModelScope(model2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine2);
                return;
        }
    }
}
