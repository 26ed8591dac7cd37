/*
 * Two-way binding listener for an InventoryEditBinding11. When a bound input's text changes, it
 * reads the text and stores it in the matching LiveData of the owner's view model. It writes
 * nothing when the view model or that LiveData is null.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;

import ui.view.effects.BindingAdapters;
import androidx.databinding.InverseBindingListener;
import app.inventory.edit.InventoryEditViewModel2;

public final class ValueUpdater
		implements InverseBindingListener {
	public final int kind;
	public final InventoryEditBinding11 owner;
	
	public ValueUpdater(final InventoryEditBinding11 owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}
	
	@Override
	public final void onChange() {
		// kind 0 copies mDiffInput into diffAmount, and any other kind, such as 1, copies
		// secondaryBarcodeInput into secondaryBarcode.
		switch (kind) {
			case 0: {
				final String actualValue = BindingAdapters.getTextValue(owner.mDiffInput);
				final InventoryEditViewModel2 viewModel5 = owner.viewModel;
				if (viewModel5 != null) {
					final MutableLiveData<String> diffAmount2 = viewModel5.diffAmount;
					if (diffAmount2 != null) {
						diffAmount2.setValue(actualValue);
					}
				}
				
				break;
			}
			
			default: {
				final String actualValue2 = BindingAdapters.getTextValue(owner.secondaryBarcodeInput);
				final InventoryEditViewModel2 viewModel6 = owner.viewModel;
				if (viewModel6 != null) {
					final MutableLiveData<String> secondaryBarcode3 = viewModel6.secondaryBarcode;
					if (secondaryBarcode3 != null) {
						secondaryBarcode3.setValue(actualValue2);
					}
				}
				
				break;
			}
		}
	}
	
}
