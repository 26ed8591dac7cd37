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

public final class SecondaryValueUpdater
		implements InverseBindingListener {
	public final int kind;
	public final InventoryEditBinding11 owner;
	
	public SecondaryValueUpdater(final InventoryEditBinding11 owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}
	
	@Override
	public final void onChange() {
		// kind 0 copies mNoteInput into note, and any other kind, such as 1, copies
		// thirdBarcodeInput into thirdBarcode.
		switch (kind) {
			case 0: {
				final String mNoteInputText2 = BindingAdapters.getTextValue(owner.mNoteInput);
				final InventoryEditViewModel2 bViewModel3 = owner.viewModel;
				if (bViewModel3 != null) {
					final MutableLiveData<String> note2 = bViewModel3.note;
					if (note2 != null) {
						note2.setValue(mNoteInputText2);
					}
				}
				
				break;
			}
			
			default: {
				final String mNoteInputText = BindingAdapters.getTextValue(owner.thirdBarcodeInput);
				final InventoryEditViewModel2 bViewModel2 = owner.viewModel;
				if (bViewModel2 != null) {
					final MutableLiveData<String> mThirdBarcode = bViewModel2.thirdBarcode;
					if (mThirdBarcode != null) {
						mThirdBarcode.setValue(mNoteInputText);
					}
				}
				
				break;
			}
		}
	}
	
}
