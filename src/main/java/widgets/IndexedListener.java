package widgets;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.SubscriptionPlanBinding;
import app.lorrelix.LorreLixFragment;

/**
 * Two-way text binding of a bound text view back into its live data; kind names the binding and
 * view: 14 = the plan screen's lite plan price (SubscriptionPlanBinding.litePriceText ->
 * LorreLixFragment.litePriceData).
 */
public final class IndexedListener implements InverseBindingListener {
    public final ViewDataBinding binding;
    public final int kind;

    public IndexedListener(ViewDataBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onChange() {
        if (kind == 14) {
            SubscriptionPlanBinding planBinding = (SubscriptionPlanBinding) binding;
            String text = TextViewBindingAdapter.getTextString(planBinding.litePriceText);
            LorreLixFragment viewModel = planBinding.viewModel;
            if (viewModel != null) {
                viewModel.litePriceData.setValue(text);
            }
        }
    }
}
