package listeners;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.SubscriptionPlanBinding;
import app.lorrelix.LorreLixFragment;

/**
 * Two-way text binding of a bound text view back into its live data (the textAttrChanged listener
 * data binding generates); kind names the binding and view: 14 = the plan screen's minimum plan
 * price (SubscriptionPlanBinding.minimumPriceText -> LorreLixFragment.minimumPriceData).
 */
public final class TextAttrListener implements InverseBindingListener {
    public final ViewDataBinding binding;
    public final int kind;

    public TextAttrListener(ViewDataBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onChange() {
        if (kind == 19) {
            // The stock edit form's order point field (InventoryEditBinding3.nameInput).
            app.databinding.InventoryEditBinding3 form = (app.databinding.InventoryEditBinding3) binding;
            String text = TextViewBindingAdapter.getTextString(form.nameInput);
            com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel viewModel = form.viewModel;
            if (viewModel != null && viewModel.orderPoint != null) {
                ((androidx.lifecycle.MutableLiveData) viewModel.orderPoint).setValue(text);
            }
            return;
        }
        if (kind == 14) {
            SubscriptionPlanBinding planBinding = (SubscriptionPlanBinding) binding;
            String text = TextViewBindingAdapter.getTextString(planBinding.minimumPriceText);
            LorreLixFragment viewModel = planBinding.viewModel;
            // With no view model bound there is nothing to write back to.
            if (viewModel != null) {
                viewModel.minimumPriceData.setValue(text);
            }
        }
    }
}
