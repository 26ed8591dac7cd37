/*
 * Binds one text row that may be required. It pushes the view model and the key into the binding.
 * The result of InventoryEditAdapter.updateRequiredLabel on the validation view then decides
 * whether the row gets error display, a focus handler and a text watcher, or only a hidden
 * required error. The adapter kept as validator supplies the context and the static
 * showRequiredError and hideRequiredError helpers, which act on the input layout and the alert
 * label. Listeners from a previous bind are removed first, since RecyclerView reuses the holder
 * for other titles.
 */
package app.inventory.edit;

import app.databinding.InventoryEditBinding2;
import app.databinding.InventoryEditBindingImpl2;
import app.dialog.FocusChangeHandler;
import app.dialog.MultiTextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

        public final class RequiredFieldBinder2 extends RecyclerView.ViewHolder {
        /**
         * Watcher added by the last bind that took the required path, or null; the next bind
         * removes it from editText.
         */
        public MultiTextWatcher textWatcher;
        public final InventoryEditAdapter validator;
        public final InventoryEditBinding2 binding;

        public RequiredFieldBinder2(InventoryEditAdapter inventoryEditAdapter, InventoryEditBinding2 inventoryEditBinding2) {
            super(inventoryEditBinding2.root);
            this.binding = inventoryEditBinding2;
            this.validator = inventoryEditAdapter;
        }

        public final void bindRequiredField(InventoryEditViewModel vm, final String title) {
            Intrinsics.checkNotNullParameter(vm, "vm");
            InventoryEditBindingImpl2 bindingImpl = (InventoryEditBindingImpl2) this.binding;
            // The view model assignment is followed by a dirty bit set under the binding's
            // monitor, a property notification and a rebind request; without them the bound views
            // would keep showing the old model.
            bindingImpl.viewModel = vm;
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 8L;
            }
            bindingImpl.notifyPropertyChanged(67);
            bindingImpl.requestRebind();
            // Clearing the focus listener before the required check means a row that turns out not
            // required keeps no handler from an earlier row.
            this.binding.editText.setOnFocusChangeListener(null);
            // Text watchers accumulate on an EditText, so the stored one must be removed before a
            // new one may be added.
            MultiTextWatcher multiTextWatcher = this.textWatcher;
            if (multiTextWatcher != null) {
                this.binding.editText.removeTextChangedListener(multiTextWatcher);
            }
            this.textWatcher = null;
            // Everything in the error wiring depends on this boolean; on false the row only gets
            // hideRequiredError in the else branch.
            if (InventoryEditAdapter.updateRequiredLabel(this.binding.validationView, title, vm)) {
                // When groupOptions holds false or null, the error stays hidden even for empty
                // input.
                if (Intrinsics.areEqual(vm.groupOptions.getValue(), true)) {
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) vm.optionalInputs.get(title);
                    // A missing LiveData and a null value both become the empty string, which
                    // leads to showRequiredError.
                    String value = liveData == null ? null : (String) liveData.getValue();
                    if (value == null) {
                        value = "";
                    }
                    // Example: an input of "" calls showRequiredError; "x" calls
                    // hideRequiredError.
                    if (value.length() == 0) {
                        InventoryEditAdapter inventoryEditAdapter = validator;
                        TextInputLayout textInputLayout = this.binding.inputLayout;
                        Intrinsics.checkNotNullExpressionValue(textInputLayout, "inputLayout");
                        TextView textView = this.binding.label;
                        Intrinsics.checkNotNullExpressionValue(textView, "alertRequired");
                        Context context = validator.context;
                        inventoryEditAdapter.getClass();
                        InventoryEditAdapter.showRequiredError(textInputLayout, textView, context);
                    } else {
                        InventoryEditAdapter inventoryEditAdapter2 = validator;
                        TextInputLayout textInputLayout2 = this.binding.inputLayout;
                        Intrinsics.checkNotNullExpressionValue(textInputLayout2, "inputLayout");
                        TextView textView2 = this.binding.label;
                        Intrinsics.checkNotNullExpressionValue(textView2, "alertRequired");
                        Context context2 = validator.context;
                        inventoryEditAdapter2.getClass();
                        InventoryEditAdapter.hideRequiredError(textInputLayout2, textView2, context2);
                    }
                } else {
                    InventoryEditAdapter inventoryEditAdapter3 = validator;
                    TextInputLayout textInputLayout3 = this.binding.inputLayout;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout3, "inputLayout");
                    TextView textView3 = this.binding.label;
                    Intrinsics.checkNotNullExpressionValue(textView3, "alertRequired");
                    Context context3 = validator.context;
                    inventoryEditAdapter3.getClass();
                    InventoryEditAdapter.hideRequiredError(textInputLayout3, textView3, context3);
                }
                View view = this.binding.editText;
                final InventoryEditAdapter inventoryEditAdapter4 = validator;
                // Both listeners are installed only on the required path. The watcher is stored so
                // the next bind can remove it, while setting the focus handler replaces any
                // earlier one.
                view.setOnFocusChangeListener(new FocusChangeHandler(3, this, inventoryEditAdapter4));
                this.textWatcher = new MultiTextWatcher(11, validator, this);
                this.binding.editText.addTextChangedListener(this.textWatcher);
            } else {
                InventoryEditAdapter inventoryEditAdapter5 = validator;
                TextInputLayout textInputLayout4 = this.binding.inputLayout;
                Intrinsics.checkNotNullExpressionValue(textInputLayout4, "inputLayout");
                TextView textView4 = this.binding.label;
                Intrinsics.checkNotNullExpressionValue(textView4, "alertRequired");
                Context context4 = validator.context;
                inventoryEditAdapter5.getClass();
                InventoryEditAdapter.hideRequiredError(textInputLayout4, textView4, context4);
            }
            InventoryEditBindingImpl2 titleBinding = (InventoryEditBindingImpl2) this.binding;
            // The key goes in after the listener setup, with its own dirty bit, so expressions
            // that use it are rebound as well.
            titleBinding.key = title;
            synchronized (titleBinding) {
                titleBinding.dirtyFlags |= 4L;
            }
            titleBinding.notifyPropertyChanged(21);
            titleBinding.requestRebind();
        }
    }
