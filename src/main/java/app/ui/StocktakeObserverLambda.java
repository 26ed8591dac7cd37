/*
 * One Function1 class that, through its kind, provides the five callbacks BaseStocktakeActivity
 * registers. Kind 0 shows an error string, 1 shows an error string resource, 2 applies the busy
 * flag to the progress views, 3 copies connectivity into the view model's ready flag, and any
 * other kind (4 in practice) handles a coordinator click. Every branch reaches the activity's view
 * model through getViewModel, so it throws if viewModel is unassigned.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.core.ActivityBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StocktakeObserverLambda extends Lambda implements Function1 {
    public final int kind;
    public final BaseStocktakeActivity activity;

    public StocktakeObserverLambda(BaseStocktakeActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                {
                    String message = (String) value;
                    // checkNotNull throws if a null message is delivered, so the dialog is never
                    // opened with null text.
                    Intrinsics.checkNotNull(message);
                    BaseStocktakeActivity baseStocktakeActivity = activity;
                    baseStocktakeActivity.showErrorDialog(message);
                    // Resetting to null after the dialog keeps LiveData from showing the same
                    // message again to a later observer.
                    baseStocktakeActivity.getViewModel().errorMessage.setValue(null);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Integer resource = (Integer) value;
                    Intrinsics.checkNotNull(resource);
                    int resId = resource;
                    BaseStocktakeActivity baseStocktakeActivity = activity;
                    // Resolves the delivered string resource ID into text for the same dialog that
                    // kind 0 uses.
                    String string = baseStocktakeActivity.getString(resId);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    baseStocktakeActivity.showErrorDialog(string);
                    baseStocktakeActivity.getViewModel().errorResource.setValue(null);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Boolean loading = (Boolean) value;
                    BaseStocktakeActivity baseStocktakeActivity = activity;
                    ActivityBinding binding = baseStocktakeActivity.getBaseBinding();
                    Intrinsics.checkNotNull(loading);
                    // 0 and 8 are View.VISIBLE and View.GONE, so this matches the logic in
                    // sendResult. A null loading value fails checkNotNull above instead.
                    int progressVisibility = loading.booleanValue() ? 0 : 8;
                    ((ProgressBar) binding.progressBar).setVisibility(progressVisibility);
                    ActivityBinding binding2 = baseStocktakeActivity.getBaseBinding();
                    int overlayVisibility = loading.booleanValue() ? 0 : 8;
                    ((View) binding2.overlay).setVisibility(overlayVisibility);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Boolean ready = (Boolean) value;
                    // Mirrors connectivity into ready as delivered, with no null check.
                    activity.getViewModel().ready.setValue(ready);
                    return Unit.INSTANCE;
                }
            // Covers kind 4 and any value other than 0 to 3. The argument is the clicked
            // CoordinatorLayout, and it is only null-checked.
            default:
                Intrinsics.checkNotNullParameter((CoordinatorLayout) value, "it");
                activity.getViewModel().notice.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
