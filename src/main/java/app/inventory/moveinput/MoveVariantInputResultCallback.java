/*
 * Turns activity results on the move variant input screen into view-model work. A result whose
 * code is not -1 (Activity.RESULT_OK) brings no data to the model. An OK result hands its extra to
 * a coroutine launched in the view model's viewModelScope, so that work ends when the view model
 * is cleared. For kinds other than 0, variantSelection is then reset to null.
 */
package app.inventory.moveinput;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel;

import kotlin.jvm.internal.Intrinsics;


import app.ui.BaseStocktakeActivity;

/**
 * Receives the results of the barcode scan (kind 0) and of the variant value selection (other kinds).
 */
public final class MoveVariantInputResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final MoveVariantInputActivity activity;

    public MoveVariantInputResultCallback(MoveVariantInputActivity moveVariantInputActivity, int i) {
        this.kind = i;
        this.activity = moveVariantInputActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        BaseStocktakeActivity baseStocktakeActivity = this.activity;
        int i = this.kind;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                int i2 = MoveVariantInputActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(baseStocktakeActivity, "this$0");
                // A cancelled or failed scan returns here and changes nothing.
                if (activityResult.getResultCode() != -1) {
                    return;
                }
                Intent intent = activityResult.getData();
                if (intent != null) {
                    // If the extra is missing, the variant id is 0, and ScanVariantJob is still
                    // launched with that 0.
                    long longExtra = intent.getLongExtra("EXTRA_SCAN_VARIANT", 0L);
                    MoveVariantInputViewModel moveVariantInputViewModel = (MoveVariantInputViewModel) baseStocktakeActivity.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(moveVariantInputViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanVariantJob(moveVariantInputViewModel, longExtra, null));
                    return;
                }
                return;
            default:
                int i3 = MoveVariantInputActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(baseStocktakeActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Whatever this branch does, the variantSelection reset after it runs for every
                // result, including cancelled ones and ones with no selected value, so the
                // selection state is always cleared.
                if (activityResult.getResultCode() == -1) {
                    Intent intent2 = activityResult.getData();
                    if (intent2 != null) {
                        String stringExtra = intent2.getStringExtra("EX_SELECTED_VARIANT_VALUE");
                        if (stringExtra != null) {
                            MoveVariantInputViewModel moveVariantInputViewModel2 = (MoveVariantInputViewModel) baseStocktakeActivity.getViewModel();
                            // The position argument is null here, whereas VariantItemTextWatcher
                            // passes its row index. The selected string is the value to apply.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(moveVariantInputViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModelBinder(moveVariantInputViewModel2, null, stringExtra, null));
                        }
                    }
                }
                ((MoveVariantInputViewModel) baseStocktakeActivity.getViewModel()).variantSelection.setValue(null);
                return;
        }
    }
}
