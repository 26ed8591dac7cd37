/*
 * Two-way binding callback for an ItemEditBinding: when an edit field's text changes, onChange
 * copies it into the matching LiveData of the binding's InventoryEditViewModel2. kind picks the
 * field: 0 is the name, 1 the memo, and any other value the code. A missing view model or LiveData
 * makes the edit a no-op.
 */
package app.databinding;

import app.inventory.edit.InventoryEditViewModel2;

public final class LiveDataTextListener implements androidx.databinding.InverseBindingListener {
        public final int kind;
        public final ItemEditBinding target;
        /**
         * kind is fixed at construction, so each field needs its own instance.
         */
        public LiveDataTextListener(ItemEditBinding binding, int kind) {
            this.kind = kind;
            target = binding;
        }
        // copies the edited text back into the matching view model field
        @Override
        public final void onChange() {
            switch (kind) {
                case 0: {
                    ItemEditBinding binding = target;
                    // getTextString reads the input as a String; typing "Bolts" into nameInput
                    // leads to nameText.setValue("Bolts").
                    String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.nameInput);
                    InventoryEditViewModel2 viewModel = binding.viewModel;
                    if (viewModel != null) {
                        androidx.lifecycle.LiveData nameText = viewModel.nameText;
                        // The cast assumes a MutableLiveData behind the LiveData field; setValue
                        // must run on the main thread.
                        if (nameText != null) {
                            ((androidx.lifecycle.MutableLiveData) nameText).setValue(text);
                        }
                    }
                    break;
                }
                case 1: {
                    ItemEditBinding binding = target;
                    String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.memoInput);
                    InventoryEditViewModel2 viewModel = binding.viewModel;
                    if (viewModel != null) {
                        androidx.lifecycle.LiveData memoText = viewModel.memoText;
                        if (memoText != null) {
                            ((androidx.lifecycle.MutableLiveData) memoText).setValue(text);
                        }
                    }
                    break;
                }
                // Any kind except 0 and 1, for example 2 or -1, writes to codeText.
                default: {
                    // The ItemEditBindingBase type works because the assignment shows
                    // ItemEditBinding extends it; codeInput and viewModel are reached through that
                    // type.
                    ItemEditBindingBase binding = target;
                    String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.codeInput);
                    InventoryEditViewModel2 viewModel = binding.viewModel;
                    if (viewModel != null) {
                        androidx.lifecycle.LiveData codeText = viewModel.codeText;
                        if (codeText != null) {
                            ((androidx.lifecycle.MutableLiveData) codeText).setValue(text);
                        }
                    }
                    break;
                }
            }
        }
    }
