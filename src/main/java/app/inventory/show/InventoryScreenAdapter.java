package app.inventory.show;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.databinding.LoginBindingImpl;
import app.state.SettingsRecord;

import forms.FormViewModel;

public final class InventoryScreenAdapter implements InverseBindingListener {

    public final int kind;

    public final Object target;

    public Object record;

    public InventoryScreenAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public InventoryScreenAdapter(int kind) {
        this.kind = kind;
        // The SP1 reader's settings: Sp1Service reads them as target, ConnectionState as record.
        this.record = new SettingsRecord();
        this.target = this.record;
    }

    @Override
    public final void onChange() {
        switch (this.kind) {
            case 13: {
                // The stock in/out confirm form's other notes input (purchase etc), registered with
                // the purchase.
                app.databinding.BraviFenConfirmBinding4 binding = (app.databinding.BraviFenConfirmBinding4) this.target;
                if (binding.viewModel != null) {
                    binding.viewModel.reference.setValue(TextViewBindingAdapter.getTextString(binding.quantityInput));
                }
                return;
            }
            case 15: {
                LoginBindingImpl binding = (LoginBindingImpl) this.target;
                String text = TextViewBindingAdapter.getTextString(binding.passwordInput);
                FormViewModel form = binding.formViewModel;
                if (form != null) {
                    MutableLiveData<String> password = form.password;
                    if (password != null) {
                        password.setValue(text);
                    }
                }
                return;
            }
            case 16: {
                // The sign-up form's password confirmation input.
                app.databinding.SignupForCompanyBinding binding = (app.databinding.SignupForCompanyBinding) this.target;
                String text = TextViewBindingAdapter.getTextString(binding.confirmInput);
                if (binding.viewModel != null) {
                    MutableLiveData liveData = binding.viewModel.confirmText;
                    if (liveData != null) {
                        liveData.setValue(text);
                    }
                }
                return;
            }
            case 17: {
                // The add-line input screen's unit price input: the typed price goes to the view
                // model's unit price, which the line is sent with.
                app.databinding.InventoryAddCysaVelAndReceiveInputBinding binding = (app.databinding.InventoryAddCysaVelAndReceiveInputBinding) this.target;
                if (binding.mViewModel != null) {
                    binding.mViewModel.unitPrice.setValue(TextViewBindingAdapter.getTextString(binding.quantityInput));
                }
                return;
            }
            case 18: {
                // The stock editor's long-text optional attribute row: the typed text goes to the
                // view model's optional input of the row's attribute title, which the save reads.
                app.databinding.InventoryEditBinding20 binding = (app.databinding.InventoryEditBinding20) this.target;
                MutableLiveData liveData = binding.viewModel == null ? null : (MutableLiveData) binding.viewModel.optionalInputs.get(binding.inputKey);
                if (liveData != null) {
                    liveData.setValue(TextViewBindingAdapter.getTextString(binding.inputField));
                }
                return;
            }
            case 20: {
                // The stock editor's state input (inventory_edit_state_item): the typed text goes to
                // the view model's state, which the save reads.
                app.databinding.InventoryEditBinding7 binding = (app.databinding.InventoryEditBinding7) this.target;
                if (binding.mViewModel != null) {
                    binding.mViewModel.multiLineText.setValue(TextViewBindingAdapter.getTextString(binding.inputEdit));
                }
                return;
            }
            case 24: {
                // The stock list's keyword input (layout_search_form): the typed text goes to the
                // search view model's keyword, which the list observes to search again.
                app.databinding.InventoryEditBinding23 binding = (app.databinding.InventoryEditBinding23) this.target;
                String text = TextViewBindingAdapter.getTextString(binding.searchInput);
                if (binding.viewModel != null) {
                    MutableLiveData liveData = binding.viewModel.searchText;
                    if (liveData != null) {
                        liveData.setValue(text);
                    }
                }
                return;
            }
            case 26: {
                // The sign-up form's company section: the company name input.
                app.databinding.FormFieldsBinding2 binding = (app.databinding.FormFieldsBinding2) this.target;
                String text = TextViewBindingAdapter.getTextString(binding.quantityInput);
                if (binding.dropdownViewModel != null) {
                    MutableLiveData liveData = binding.dropdownViewModel.getQuantityData();
                    if (liveData != null) {
                        liveData.setValue(text);
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
