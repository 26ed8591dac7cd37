package app.databinding;

import app.edit.InventoryEditViewModel2;

/**
 * Two-way listener that pushes the price or unit text back into the view model.
 */
public final class TextLiveDataListener implements r2.f_2 {
        public final int kind;
        public final ItemEditBinding target;
        public TextLiveDataListener(ItemEditBinding binding, int kind) {
            this.kind = kind;
            target = binding;
        }
        // copies the edited text back into the matching view model field
        @Override
        public final void r() {
            // Kind 0 is the price; any other value maps to the unit.
            switch (kind) {
                case 0: {
                    ItemEditBinding binding = target;
                    String text = F.i.x(binding.priceInput);
                    InventoryEditViewModel2 viewModel = binding.viewModel;
                    if (viewModel != null) {
                        androidx.lifecycle.I_2 priceText = viewModel.priceText;
                        if (priceText != null) {
                            priceText.k(text);
                        }
                    }
                    break;
                }
                default: {
                    ItemEditBindingBase binding = target;
                    String text = F.i.x(binding.unitInput);
                    InventoryEditViewModel2 viewModel = binding.viewModel;
                    if (viewModel != null) {
                        androidx.lifecycle.I_2 unitText = viewModel.unitText;
                        if (unitText != null) {
                            unitText.k(text);
                        }
                    }
                    break;
                }
            }
        }
    }
