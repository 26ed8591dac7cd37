/*
 * Binds one recycled single-field edit row to the edit view model under a key. It takes off the
 * watcher and focus listener of the previous bind, then asks the adapter whether the key is
 * required. It shows or hides the required error from the stored value, and attaches new listeners
 * only for required rows. Unlike the link row, it does not empty the field before binding.
 */
package app.inventory.edit;

import app.databinding.InventoryEditBinding20;

import androidx.recyclerview.widget.RecyclerView;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LiveData;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import app.dialog.FocusChangeHandler;
import app.dialog.MultiTextWatcher;

import java.util.Objects;

public final class RequiredFieldBinder extends RecyclerView.ViewHolder {
    public final InventoryEditAdapter helper;
    public final InventoryEditBinding20 binding;
    /**
     * Non-null only after a required bind; read at the next bind so it can be taken off.
     */
    public MultiTextWatcher textWatcher;

    public RequiredFieldBinder(
        final InventoryEditAdapter helper,
        final InventoryEditBinding20 binding) {
        super(binding.getRoot());
        this.helper = helper;
        this.binding = binding;
    }

    public final void bindRequired(final InventoryEditViewModel vm, final String key) {
        binding.setViewModel(vm);

        // リスナー解除
        binding.inputField.setOnFocusChangeListener(null);

        if (textWatcher != null) {
            binding.inputField.removeTextChangedListener(textWatcher);
        }

        textWatcher = null;

        final ComposeView composeView = binding.requiredLabelComposeView;
        final boolean isAlert = helper.updateRequiredLabel(composeView, key, vm);

        if (isAlert) {
            if (Boolean.TRUE.equals(vm.groupOptions.getValue())) {
                final LiveData<String> liveData = vm.optionalInputs.get(key);
                // A missing LiveData or a null value counts as empty, so, for example, a key with
                // no stored value on a required row shows the error.
                final String value = Objects.requireNonNullElse(
                    liveData != null ? liveData.getValue() : null,
                    "");

                if (value.isEmpty()) {
                    helper.showRequiredError(binding.inputLayout, binding.alertRequired, helper.context);
                } else {
                    helper.hideRequiredError(binding.inputLayout, binding.alertRequired, helper.context);
                }
            } else {
                helper.hideRequiredError(binding.inputLayout, binding.alertRequired, helper.context);
            }

            binding.inputField.setOnFocusChangeListener(
                new FocusChangeHandler(1, this, helper));
            textWatcher = new MultiTextWatcher(8, helper, this);
            binding.inputField.addTextChangedListener(textWatcher);
        } else {
            helper.hideRequiredError(binding.inputLayout, binding.alertRequired, helper.context);
        }

        // The key is handed to the binding last, after the listeners are attached.
        binding.setInputKey(key);
    }
}
