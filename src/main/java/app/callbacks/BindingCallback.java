package app.callbacks;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.databinding.SearchListBinding;
import app.settings.SettingViewModel;

/**
 * Two-way text binding of a bound text field back into its view model's live data; kind names the
 * binding and field: 13 = the settings search list's search field (SearchListBinding.searchInput ->
 * SettingViewModel.statusMessage, the live data it shows).
 */
public final class BindingCallback implements InverseBindingListener {
    public final ViewDataBinding binding;
    public final int kind;

    public BindingCallback(ViewDataBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onChange() {
        if (kind == 13) {
            SearchListBinding listBinding = (SearchListBinding) binding;
            String text = TextViewBindingAdapter.getTextString(listBinding.searchInput);
            SettingViewModel viewModel = listBinding.viewModel;
            if (viewModel != null && viewModel.statusMessage != null) {
                viewModel.statusMessage.setValue(text);
            }
        }
    }
}
