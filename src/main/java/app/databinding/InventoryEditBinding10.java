/*
 * Binds the inventory edit screen's view model to a status text, a clickable content layout and an
 * included validation-error binding. LiveData changes reach onFieldChange, which sets dirty bits.
 * executeBindings takes and clears those bits under the lock, reads only the view model fields
 * whose bits are set, pushes the values into views and then runs the included binding. The click
 * listener is kept in a field and reused across rebinds, and invalidateAll marks both this binding
 * and the included one dirty.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

public final class InventoryEditBinding10
		extends InventoryEditBindingBase5 {
	public static final IncludedLayouts INCLUDES;
	public final TextViewBinding errorBinding;
	public final LinearLayoutCompat contentLayout;
	public final AppCompatTextView statusText;
	public InventoryEditClickListener4 clickListener;
	// bit 0: optimalText, bit 1: validationMessage, bit 2: view model, bit 3: invalidate all
	public long mDirtyFlags;
	
	static {
		// The layout has four view slots, and the root in slot 0 includes the validation error
		// layout into slot 3, which the constructor wraps as errorBinding.
		INCLUDES = new IncludedLayouts(4);
		
		INCLUDES.setIncludes(0, new String[] {"inventory_edit_validation_error_item"}, new int[] {3}, new int[] {R.layout.inventory_edit_validation_error_item}
				);
	}
	
	public InventoryEditBinding10(View root) {
		this(root, mapBindings(null, root, 4, INCLUDES, null));
		
	}
	
	private InventoryEditBinding10(View root,
			Object[] bindings) {
		super(
				2, root,
				null);
		mDirtyFlags = -1;
		errorBinding = (TextViewBinding)bindings[3];
		if (errorBinding != null) {
			this.setContainedBinding(errorBinding);
		}
		((LinearLayoutCompat)bindings[0]).setTag(null);
		contentLayout = (LinearLayoutCompat)bindings[1];
		contentLayout.setTag(null);
		statusText = (AppCompatTextView)bindings[2];
		statusText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object state, int inheritedState) {
		// Field id 0 is the optimalText LiveData and id 1 is the validationMessage LiveData,
		// matching the ids passed to updateLiveDataRegistration. A change is accepted only when
		// the third argument is 0, which sets bit 0x1 or bit 0x2.
		switch (localFieldId) {
			case 1: {
				final LiveData<String> targetState = (LiveData<String>)state; if (inheritedState == 0) {
					synchronized(this) {
						final long dirtyFlag = mDirtyFlags;
						mDirtyFlags = dirtyFlag | 2L;
					}
					return true;
				}
				
				return false;
			}
			
			case 0: {
				final LiveData<String> targetState = (LiveData<String>)state; if (inheritedState == 0) {
					synchronized(this) {
						final long dirtyFlag = mDirtyFlags;
						mDirtyFlags = dirtyFlag | 1L;
					}
					return true;
				}
				
				return false;
			}
		}
		
		return false;
	}
	
	@Override
	public final void executeBindings() {
		String viewModel$optimalText2;
		InventoryEditClickListener4 editOptimalAmount2;
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		final InventoryEditViewModel viewModel3 = mViewModel;
		LiveData<String> viewModel$validationMessage = null;
		// Mask 0xF covers all four bits, and 0xC means view model or invalidate-all. 0xD adds
		// optimalText to that and 0xE adds validationMessage. For example, a change to optimalText
		// alone leaves 0x1, so only the 0xD branch runs and only statusText is rewritten.
		if ((dirtyFlags & 0xFL) != 0x0L) {
			if (((dirtyFlags & 0xCL) != 0x0L) && viewModel3 != null) {
				editOptimalAmount2 = clickListener;
				if (editOptimalAmount2 == null) {
					editOptimalAmount2 = (clickListener = new InventoryEditClickListener4());
				}
				// The reused listener is pointed at the current view model on every such pass, so
				// clicks reach the model bound at the last rebind.
				editOptimalAmount2.viewModel = viewModel3;
			}
			else {
				editOptimalAmount2 = null;
			}
			if ((dirtyFlags & 0xDL) != 0x0L) {
				MutableLiveData<String> viewModel$optimalAmount;
				if (viewModel3 != null) {
					viewModel$optimalAmount = viewModel3.optimalText;
				} else {
					viewModel$optimalAmount = null;
				}
				// Re-registering slot 0 moves observation to the new LiveData, or drops it when
				// the model is null, so later changes to that LiveData set bit 0x1 again.
				updateLiveDataRegistration(0, viewModel$optimalAmount);
				if (viewModel$optimalAmount != null) {
					viewModel$optimalText2 = viewModel$optimalAmount.getValue();
				} else {
					viewModel$optimalText2 = null;
				}
			}
			else {
				viewModel$optimalText2 = null;
			}
			if ((dirtyFlags & 0xEL) != 0x0L) {
				if (viewModel3 != null) {
					viewModel$validationMessage = viewModel3.validationMessage;
				}
				updateLiveDataRegistration(1, viewModel$validationMessage);
				if (viewModel$validationMessage != null) {
					final String validationMessage = viewModel$validationMessage.getValue();
				}
			}
		}
		else {
			editOptimalAmount2 = null;
			viewModel$optimalText2 = null;
		}
		
		if ((dirtyFlags & 0xEL) != 0x0L) {
			// The included binding receives the LiveData itself rather than its value, and gets
			// null when no view model is bound.
			errorBinding.setTextData(viewModel$validationMessage);
		}
		if ((dirtyFlags & 0xCL) != 0x0L) {
			BindingAdapters.bindClickListener(contentLayout, editOptimalAmount2);
		}
		if ((dirtyFlags & 0xDL) != 0x0L) {
			BindingAdapters.setTextValue(statusText, viewModel$optimalText2);
		}
		// The included binding's pending work runs right after its data was set, so the error text
		// updates in the same pass.
		errorBinding.executeBindingsInternal();
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		
		// A clean parent still reports pending work while the included binding is dirty.
		if (errorBinding.hasPendingBindings()) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Bit 0x8 alone satisfies every mask in executeBindings, so the next pass rereads
			// every field.
			this.mDirtyFlags = 8L;
		}
		
		this.errorBinding.invalidateAll();
		this.requestRebind();
	}
	
}
