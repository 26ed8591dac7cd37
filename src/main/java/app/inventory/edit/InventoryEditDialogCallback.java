/*
 * Answers dialogs of the inventory edit screen. Confirm may start a coroutine that saves a newly
 * typed place, cancel saves the stock, and a dialog action leaves the screen. Only onAction looks
 * at mode: 0 finishes with a result, and any other mode just finishes. onConfirm and onCancel
 * behave the same for every mode.
 */
package app.inventory.edit;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import api.ApiRequestHelper;
import app.ui.BaseStocktakeActivity;
import app.dialog.FragmentActionListener;
import app.dialog.ScreenCallbacks;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import java.util.HashMap;

public final class InventoryEditDialogCallback implements FragmentActionListener, ScreenCallbacks {
    public final int mode;
    public final InventoryEditActivity activity;

    public InventoryEditDialogCallback(InventoryEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        int flag = InventoryEditActivity.DEFAULT_FLAG;
        BaseStocktakeActivity act = this.activity;
        // Nothing happens on confirm unless the view model marks the place as new.
        if (((InventoryEditViewModel) act.getViewModel()).isNewPlace) {
            InventoryEditViewModel viewModel = (InventoryEditViewModel) act.getViewModel();
            MutableLiveData value = viewModel.place;
            String text = (String) value.getValue();
            // A blank place is skipped. A null place is skipped as well.
            if (text != null && !StringsKt.isBlank(text)) {
                // The map holds one entry: the key multi_master[value] and the place text passed
                // through ApiRequestHelper.encodeValue.
                HashMap params = new HashMap<>(1);
                Object obj = value.getValue();
                Intrinsics.checkNotNull(obj);
                params.put("multi_master[value]", ApiRequestHelper.encodeValue((String) obj));
                // The save runs in the view model's scope, so its lifetime follows the view model
                // rather than this dialog.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InventoryEditPropertiesSaveCoroutine(viewModel, params, null));
            }
        }
    }

    @Override
    public void onCancel() {
        int flag = InventoryEditActivity.DEFAULT_FLAG;
        InventoryEditActivity act = this.activity;
        InventoryEditViewModel viewModel = (InventoryEditViewModel) act.getViewModel();
        Stock stock = act.stock;
        // The activity's stock must be set before cancel; otherwise an
        // UninitializedPropertyAccessException is thrown and nothing is saved.
        if (stock == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stock");
            throw null;
        }
        viewModel.saveStock(act, stock);
    }

    @Override
    public void onAction(DialogFragment dialog) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                InventoryEditActivity.finishWithResult(this.activity);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                // Any mode other than 0 closes the screen without going through finishWithResult.
                this.activity.finish();
                return;
            }
        }
    }
}
