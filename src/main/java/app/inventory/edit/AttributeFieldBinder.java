/*
 * Binds one attribute row of the inventory edit list. It hands the view model and the row's title
 * to the data binding, then looks up the matching InventoryAttribute to decide whether the row
 * counts as required. Only a required row shows the compose label, can show the alert view and
 * gets a MultiTextWatcher on its label; any other row gets the plain background and no watcher.
 * The adapter kept as validator supplies the context for the background drawables.
 * bindAttributeField must run on every bind, because RecyclerView reuses the same holder for
 * different titles.
 */
package app.inventory.edit;

import androidx.core.content.ContextCompat;

import app.databinding.InventoryEditBaseBinding;
import app.databinding.InventoryEditBindingImpl;
import app.dialog.MultiTextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import kotlin.ResultKt;

import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.R;

        public final class AttributeFieldBinder extends RecyclerView.ViewHolder {
        /**
         * Watcher attached by the last bind, or null when the last bound row wasn't required; it
         * is kept so the next bind can detach it.
         */
        public MultiTextWatcher textWatcher;
        public final InventoryEditAdapter validator;
        public final InventoryEditBaseBinding binding;

        public AttributeFieldBinder(InventoryEditAdapter inventoryEditAdapter, InventoryEditBaseBinding inventoryEditBaseBinding) {
            super(inventoryEditBaseBinding.root);
            this.binding = inventoryEditBaseBinding;
            this.validator = inventoryEditAdapter;
        }

        public final void bindAttributeField(InventoryEditViewModel vm, final String title) {
            Intrinsics.checkNotNullParameter(vm, "vm");
            InventoryEditBindingImpl bindingImpl = (InventoryEditBindingImpl) this.binding;
            // Assigning the field alone changes nothing on screen. The dirty bit, set while
            // holding the binding's monitor, plus the property notification and rebind request,
            // make the binding re-evaluate expressions that use the view model.
            bindingImpl.viewModel = vm;
            synchronized (bindingImpl) {
                bindingImpl.pendingFlags |= 8L;
            }
            bindingImpl.notifyPropertyChanged(67);
            bindingImpl.requestRebind();
            // A recycled holder still carries the watcher from its previous row. Without removing
            // it, listeners would pile up on the label across rebinds.
            MultiTextWatcher multiTextWatcher = this.textWatcher;
            if (multiTextWatcher != null) {
                this.binding.label.removeTextChangedListener(multiTextWatcher);
            }
            this.textWatcher = null;
            InventoryAttribute inventoryAttribute = null;
            // Linear search for the first attribute whose title equals the given one;
            // Intrinsics.areEqual treats two nulls as equal. With no match the attribute stays
            // null.
            for (InventoryAttribute inventoryAttribute2 : vm.getAttributes()) {
                if (Intrinsics.areEqual(inventoryAttribute2.getTitle(), title)) {
                    inventoryAttribute = inventoryAttribute2;
                    break;
                }
            }
            InventoryAttribute inventoryAttribute3 = inventoryAttribute;
            View view = this.binding.composeView;
            Intrinsics.checkNotNullExpressionValue(view, "requiredLabelComposeView");
            // VISIBLE (0) only for a found attribute whose required value equals true. A null
            // required value or a missing attribute gives GONE (8).
            view.setVisibility((inventoryAttribute3 != null ? Intrinsics.areEqual(inventoryAttribute3.getRequired(), true) : false) ? 0 : 8);
            View view2 = this.binding.composeView;
            Intrinsics.checkNotNullExpressionValue(view2, "requiredLabelComposeView");
            // The visibility just set serves as the required flag for the rest of the method.
            if (view2.getVisibility() == 0) {
                this.binding.composeView.setContent(ComposeLambdas.defaultLambda);
                // The current input is checked only when groupOptions holds exactly true;
                // otherwise the required row is shown without an alert.
                if (Intrinsics.areEqual(vm.groupOptions.getValue(), true)) {
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) vm.optionalInputs.get(title);
                    // A title with no LiveData entry, or a LiveData with no value, counts as empty
                    // input.
                    String value = liveData == null ? null : (String) liveData.getValue();
                    if (value == null) {
                        value = "";
                    }
                    View view3 = this.binding.titleView;
                    Intrinsics.checkNotNullExpressionValue(view3, "alertRequired");
                    // Example: an empty value makes the alert visible and picks the first
                    // background; "5" hides the alert and picks the _2 background, the same one
                    // non-required rows get.
                    view3.setVisibility(value.length() != 0 ? 8 : 0);
                    if (value.length() == 0) {
                        this.binding.container.setBackground(ContextCompat.getDrawable(validator.context, R.drawable.ic_multi_text_watcher_text));
                    } else {
                        this.binding.container.setBackground(ContextCompat.getDrawable(validator.context, R.drawable.ic_multi_text_watcher_text_2));
                    }
                } else {
                    this.binding.titleView.setVisibility(8);
                    this.binding.container.setBackground(ContextCompat.getDrawable(validator.context, R.drawable.ic_multi_text_watcher_text_2));
                }
                // The watcher is created only on the required path and stored so the next bind can
                // remove it.
                this.textWatcher = new MultiTextWatcher(10, this, validator);
                this.binding.label.addTextChangedListener(this.textWatcher);
            } else {
                View view4 = this.binding.titleView;
                Intrinsics.checkNotNullExpressionValue(view4, "alertRequired");
                view4.setVisibility(8);
                this.binding.container.setBackground(ContextCompat.getDrawable(validator.context, R.drawable.ic_multi_text_watcher_text_2));
            }
            // The title is pushed last with its own dirty bit, so expressions that use the field
            // name are re-evaluated as well.
            InventoryEditBindingImpl titleBinding = (InventoryEditBindingImpl) this.binding;
            titleBinding.fieldName = title;
            synchronized (titleBinding) {
                titleBinding.pendingFlags |= 4L;
            }
            titleBinding.notifyPropertyChanged(21);
            titleBinding.requestRebind();
        }
    }
