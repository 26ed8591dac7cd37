package app.callbacks;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.StockListBinding;
import app.purchase.PurchaseViewModel;

/**
 * Two-way text binding of a bound text view back into its view model's live data (the
 * textAttrChanged listener data binding generates); kind names the binding and view: 24 = the
 * purchase stock list's search text (StockListBinding.statusText -> PurchaseViewModel.searchQuery).
 */
public final class TextChangeCallback implements InverseBindingListener {
    public final ViewDataBinding binding;
    public final int kind;

    public TextChangeCallback(ViewDataBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onChange() {
        if (kind == 24) {
            StockListBinding listBinding = (StockListBinding) binding;
            String text = TextViewBindingAdapter.getTextString(listBinding.statusText);
            PurchaseViewModel viewModel = listBinding.viewModel;
            if (viewModel != null) {
                viewModel.searchQuery.setValue(text);
            }
        }
    }
}
