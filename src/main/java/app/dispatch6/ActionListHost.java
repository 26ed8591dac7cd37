/*
 * Two-way data binding's inverse listener for several forms. When a bound view changes, onChange
 * reads the view's current text, or a switch's checked state, from the binding held in target and
 * writes it into the matching LiveData of that binding's view model. The kind given at
 * construction picks both the binding type target is cast to and the view and LiveData pair used,
 * so kind and target must match; a mismatched pair fails the cast. Most branches skip the write
 * when the view model or its LiveData is null, so an edit made before a view model is set is
 * dropped rather than failing.
 */
package app.dispatch6;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.databinding.InventoryEditFragmentBinding;
import app.databinding.InventoryListItemBinding;

public final class ActionListHost implements InverseBindingListener {

    /**
     * Selects the branch of onChange. The values handled are 13, 16, 18 to 21 and 23 to 26; any
     * other value makes onChange do nothing.
     */
    public final int kind;

    /**
     * The generated binding whose views and view model the chosen branch reads; it is fixed at
     * construction.
     */
    public final Object target;

    public ActionListHost(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChange() {
        // Each branch returns right after its write, so no branch falls through into the next;
        // only 19 and 20 share a branch.
        switch (this.kind) {
            case 18: {
                InventoryEditFragmentBinding binding = (InventoryEditFragmentBinding) this.target;
                String text = TextViewBindingAdapter.getTextString(binding.inputText);
                // The text goes in unparsed: typing 12 stores the String "12" in
                // optimalInventoryLevel.
                if (binding.viewModel != null) {
                    MutableLiveData liveData = binding.viewModel.optimalInventoryLevel;
                    if (liveData != null) {
                        liveData.setValue(text);
                    }
                }
                return;
            }
            case 19:
            case 20: {
                // The stock editor's text (19) and number (20) optional attribute rows: the typed
                // text goes to the view model's optional input of the row's attribute title.
                String key = this.target instanceof app.databinding.InventoryEditBinding2 ? ((app.databinding.InventoryEditBinding2) this.target).key : ((app.databinding.InventoryEditBinding21) this.target).inputValue;
                com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel model = this.target instanceof app.databinding.InventoryEditBinding2 ? ((app.databinding.InventoryEditBinding2) this.target).viewModel : ((app.databinding.InventoryEditBinding21) this.target).viewModel;
                android.widget.TextView input = this.target instanceof app.databinding.InventoryEditBinding2 ? ((app.databinding.InventoryEditBinding2) this.target).editText : ((app.databinding.InventoryEditBinding21) this.target).inputField;
                // The key, view model and input view all come from the same instanceof test on
                // target. An attribute title missing from optionalInputs gives null, so the text
                // is dropped and no new entry is added.
                MutableLiveData liveData = model == null ? null : (MutableLiveData) model.optionalInputs.get(key);
                if (liveData != null) {
                    liveData.setValue(TextViewBindingAdapter.getTextString(input));
                }
                return;
            }
            case 24: {
                InventoryListItemBinding binding = (InventoryListItemBinding) this.target;
                // Same shape as kind 18: the subtitle view's text goes into the item view model's
                // subtitle.
                String text = TextViewBindingAdapter.getTextString(binding.subtitleText);
                if (binding.viewModel != null) {
                    MutableLiveData liveData = binding.viewModel.subtitle;
                    if (liveData != null) {
                        liveData.setValue(text);
                    }
                }
                return;
            }
            case 16: {
                // The sign-up form's password input (two-way bound to the view model's password).
                app.databinding.SignupForCompanyBinding binding = (app.databinding.SignupForCompanyBinding) this.target;
                String text = TextViewBindingAdapter.getTextString(binding.passwordInput);
                if (binding.viewModel != null) {
                    MutableLiveData liveData = binding.viewModel.passwordText;
                    if (liveData != null) {
                        liveData.setValue(text);
                    }
                }
                return;
            }
            case 26: {
                // The sign-up form's company section: the phone number input.
                app.databinding.FormFieldsBinding2 binding = (app.databinding.FormFieldsBinding2) this.target;
                String text = TextViewBindingAdapter.getTextString(binding.noteInput);
                if (binding.dropdownViewModel != null) {
                    MutableLiveData liveData = binding.dropdownViewModel.getNoteData();
                    if (liveData != null) {
                        liveData.setValue(text);
                    }
                }
                return;
            }
            case 21: {
                // The stock history edit screen's memo input (InventoryEditValidationBinding),
                // two-way bound to the view model's memo.
                app.databinding.InventoryEditValidationBinding binding = (app.databinding.InventoryEditValidationBinding) this.target;
                String text = TextViewBindingAdapter.getTextString(binding.mboundView2);
                if (binding.mViewModel != null) {
                    MutableLiveData liveData = binding.mViewModel.memo;
                    if (liveData != null) {
                        liveData.setValue(text);
                    }
                }
                return;
            }
            case 23: {
                // A custom action's each-time row: the text field typed into becomes the step's value.
                app.databinding.CustomActionInputBinding binding = (app.databinding.CustomActionInputBinding) this.target;
                String text = TextViewBindingAdapter.getTextString(binding.inputView);
                if (binding.viewModel != null) {
                    binding.viewModel.text.setValue(text);
                }
                return;
            }
            case 25: {
                // The settings screens' switch (SwitchSettingsBinding, e.g. the receiving settings'
                // "show the total amount"), two-way bound to its switch model's checked.
                app.databinding.SwitchSettingsBinding binding = (app.databinding.SwitchSettingsBinding) this.target;
                // This branch writes the switch's Boolean rather than text, so observers of
                // checked see true or false.
                boolean isChecked = binding.switchView.isChecked();
                // The write is skipped when either the switch model or its checked LiveData is
                // null.
                if (binding.mListener != null && binding.mListener.checked != null) {
                    binding.mListener.checked.setValue(isChecked);
                }
                return;
            }
            case 13: {
                // The stock in/out confirm form's supplier / delivery destination input: the typed
                // name is the one registered (getCustomerName) and the one the form shows.
                app.databinding.BraviFenConfirmBinding4 binding = (app.databinding.BraviFenConfirmBinding4) this.target;
                String text = TextViewBindingAdapter.getTextString(binding.codeInput);
                if (binding.viewModel != null) {
                    binding.viewModel.setCustomerName(text);
                    binding.viewModel.customerNameText.setValue(text);
                }
                return;
            }
            default:
                // Kinds not listed return without touching any view model, so an edit routed to
                // the wrong kind is lost without an error.
                return;
        }
    }
}
