/*
 * Two-way binding callback for an ItemEditBinding's price and unit inputs: onChange reads the
 * input's text and sets it on the matching LiveData of the binding's InventoryEditViewModel2. kind
 * 0 selects price, and any other value selects unit. Nothing is written when the view model or the
 * LiveData is null.
 */
package app.databinding;

import app.inventory.edit.InventoryEditViewModel2;

public final class TextLiveDataListener implements androidx.databinding.InverseBindingListener {
        public final int kind;
        public final ItemEditBinding target;
        public TextLiveDataListener(ItemEditBinding binding, int kind) {
            this.kind = kind;
            target = binding;
        }
        // copies the edited text back into the matching view model field
        @Override
        public final void onChange() {
            switch (kind) {
                case 0: {
                    ItemEditBinding binding = target;
                    // Typing "12.50" into priceInput leads to priceText.setValue("12.50"); the
                    // text stays a String and is not parsed.
                    String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.priceInput);
                    InventoryEditViewModel2 viewModel = binding.viewModel;
                    if (viewModel != null) {
                        androidx.lifecycle.LiveData priceText = viewModel.priceText;
                        // The cast assumes a MutableLiveData behind the LiveData field; setValue
                        // must run on the main thread.
                        if (priceText != null) {
                            ((androidx.lifecycle.MutableLiveData) priceText).setValue(text);
                        }
                    }
                    break;
                }
                default: {
                    ItemEditBindingBase binding = target;
                    String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.unitInput);
                    InventoryEditViewModel2 viewModel = binding.viewModel;
                    if (viewModel != null) {
                        androidx.lifecycle.LiveData unitText = viewModel.unitText;
                        if (unitText != null) {
                            ((androidx.lifecycle.MutableLiveData) unitText).setValue(text);
                        }
                    }
                    break;
                }
            }
        }
    }
