/*
 * Binds a text input row and, when InventoryEditAdapter.updateRequiredLabel on the compose view
 * returns true, treats it as required. A required row shows or hides the required error from the
 * current input and gets a FocusChangeHandler and a MultiTextWatcher on inputField. A row that
 * isn't required only has the error hidden. The view model is pushed first and the input value
 * last, each with its own dirty bit and rebind, and stale listeners are dropped before the
 * required check on every bind.
 */
package app.inventory.edit;

import app.databinding.InventoryEditBinding21;

import app.dialog.FocusChangeHandler;
import app.dialog.MultiTextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

public final class TextFieldBinder extends RecyclerView.ViewHolder {
        /**
         * Last attached watcher, or null after a non-required bind; it is kept so the next bind
         * can detach it.
         */
        public MultiTextWatcher textWatcher;
    public final InventoryEditAdapter validator;
    public final InventoryEditBinding21 binding;

    public TextFieldBinder(InventoryEditAdapter validator, InventoryEditBinding21 binding) {
        super(binding.root);
        this.binding = binding;
        this.validator = validator;
    }

    public final void bindTextField(InventoryEditViewModel vm, final String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm, "vm");
        // The held binding is already an InventoryEditBinding21, so no cast is needed before
        // setting its fields.
        InventoryEditBinding21 bindingImpl = this.binding;
        bindingImpl.viewModel = vm;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 8L;
        }
        bindingImpl.notifyPropertyChanged(67);
        bindingImpl.requestRebind();
        // Listeners are cleared before the required check so that a recycled holder never keeps
        // handlers from its previous row.
        this.binding.inputField.setOnFocusChangeListener(null);
        MultiTextWatcher multiTextWatcher = this.textWatcher;
        if (multiTextWatcher != null) {
            this.binding.inputField.removeTextChangedListener(multiTextWatcher);
        }
        this.textWatcher = null;
        // The boolean returned here selects between full error wiring and a plain
        // hideRequiredError.
        if (InventoryEditAdapter.updateRequiredLabel(this.binding.composeView, str, vm)) {
            // Only a groupOptions value of exactly true lets an empty input show the error; false
            // or null always hides it.
            if (kotlin.jvm.internal.Intrinsics.areEqual(vm.groupOptions.getValue(), true)) {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) vm.optionalInputs.get(str);
                // Both a title with no LiveData and a LiveData holding null are treated as "".
                String value = liveData == null ? null : (String) liveData.getValue();
                if (value == null) {
                    value = "";
                }
                // Example: "" shows the required error on inputLayout and the alert label; "12"
                // hides it.
                if (value.length() == 0) {
                    InventoryEditAdapter inventoryEditAdapter = validator;
                    TextInputLayout textInputLayout = this.binding.inputLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout, "inputLayout");
                    TextView textView = this.binding.label;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "alertRequired");
                    Context context = validator.context;
                    inventoryEditAdapter.getClass();
                    InventoryEditAdapter.showRequiredError(textInputLayout, textView, context);
                } else {
                    InventoryEditAdapter inventoryEditAdapter2 = validator;
                    TextInputLayout textInputLayout2 = this.binding.inputLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout2, "inputLayout");
                    TextView textView2 = this.binding.label;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "alertRequired");
                    Context context2 = validator.context;
                    inventoryEditAdapter2.getClass();
                    InventoryEditAdapter.hideRequiredError(textInputLayout2, textView2, context2);
                }
            } else {
                InventoryEditAdapter inventoryEditAdapter3 = validator;
                TextInputLayout textInputLayout3 = this.binding.inputLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout3, "inputLayout");
                TextView textView3 = this.binding.label;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "alertRequired");
                Context context3 = validator.context;
                inventoryEditAdapter3.getClass();
                InventoryEditAdapter.hideRequiredError(textInputLayout3, textView3, context3);
            }
            View view = this.binding.inputField;
            final InventoryEditAdapter inventoryEditAdapter4 = validator;
            // Setting the focus handler replaces any earlier one. The new watcher is stored so
            // that a later bind removes it rather than stacking another.
            view.setOnFocusChangeListener(new FocusChangeHandler(2, this, inventoryEditAdapter4));
            this.textWatcher = new MultiTextWatcher(9, validator, this);
            this.binding.inputField.addTextChangedListener(this.textWatcher);
        } else {
            InventoryEditAdapter inventoryEditAdapter5 = validator;
            TextInputLayout textInputLayout4 = this.binding.inputLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout4, "inputLayout");
            TextView textView4 = this.binding.label;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView4, "alertRequired");
            Context context4 = validator.context;
            inventoryEditAdapter5.getClass();
            InventoryEditAdapter.hideRequiredError(textInputLayout4, textView4, context4);
        }
        // The input value is assigned after the listeners, with dirty bit 4, and then rebound so
        // its bound views refresh.
        InventoryEditBinding21 titleBinding = this.binding;
        titleBinding.inputValue = str;
        synchronized (titleBinding) {
            titleBinding.dirtyFlags |= 4L;
        }
        titleBinding.notifyPropertyChanged(21);
        titleBinding.requestRebind();
    }
}
