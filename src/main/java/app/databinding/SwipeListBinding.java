/*
 * Binds a list screen's view model to a swipe-refresh layout, an empty-state text and a
 * RecyclerView. The progress and empty-result LiveData fields are observed in slots 0 and 1, and
 * onFieldChange turns their changes into dirty bits. executeBindings reads only the fields whose
 * bits are set, toggles the refresh spinner, and shows either the list or the empty text, but not
 * both. The views and the view model come from the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.R;

import galvidor.list.GalviDorListViewModel;

public final class SwipeListBinding
		extends RefreshListToolbarBindingBase {
	public static final SparseIntArray viewIdMap;
	// bit 0: onProgress, bit 1: isResultEmpty, bit 2: view model, bit 3: invalidate all
	public long mDirtyFlags;
	
	static {
		// Maps the refresh layout and toolbar ids to view slots 4 and 5.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.refresh_layout, 4);
		viewIdMap.put(R.id.toolbar, 5);
	}
	
	public SwipeListBinding(
			Object bindingComponent, View root,
			AppCompatTextView appCompatTextView2,
			RecyclerView recyclerView3,
			SwipeRefreshLayout swipeRefreshLayout4,
			MaterialToolbar materialToolbar1) {
		// Dirty bits start at 0 and no rebind is requested here, so views update only after
		// invalidateAll or a registered LiveData change.
		super(
				bindingComponent,
				root, appCompatTextView2,
				recyclerView3, swipeRefreshLayout4,
				materialToolbar1);
		// emptyView names the same text view that is passed to the base constructor.
		this.emptyView = appCompatTextView2;
	}

	/** The text shown when the list is empty (the layout's title text view). */
	public final AppCompatTextView emptyView;
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object state, int inheritedState) {
		// Field id 0 is onProgress (bit 0x1) and id 1 is isResultEmpty (bit 0x2), matching the
		// registrations in executeBindings. A change counts only when the third argument is 0.
		switch (localFieldId) {
			case 1: {
				final LiveData<Boolean> targetState = (LiveData<Boolean>)state; if (inheritedState == 0) {
					synchronized(this) {
						final long dirtyFlag = mDirtyFlags;
						mDirtyFlags = dirtyFlag | 2L;
					}
					return true;
				}
				
				return false;
			}
			
			case 0: {
				final LiveData<Boolean> targetState = (LiveData<Boolean>)state; if (inheritedState == 0) {
					synchronized(this) {
						final long dirtyFlag2 = mDirtyFlags;
						mDirtyFlags = dirtyFlag2 | 1L;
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
		boolean viewModel$onProgress4;
		int viewModel$isResultEmpty10;
		int viewModel$isResultEmpty8;
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		final GalviDorListViewModel viewModel5 = mViewModel;
		if ((dirtyFlags & 0xFL) != 0x0L) {
			// 0xD combines onProgress with the view-model and invalidate-all bits, and 0xE does
			// the same for isResultEmpty.
			if ((dirtyFlags & 0xDL) != 0x0L) {
				MutableLiveData<Boolean> viewModel$onProgress;
				if (viewModel5 != null) {
					viewModel$onProgress = viewModel5.onProgress;
				} else {
					viewModel$onProgress = null;
				}
				updateLiveDataRegistration(0, viewModel$onProgress);
				viewModel$onProgress4 = safeUnbox((viewModel$onProgress != null) ? viewModel$onProgress.getValue() : null);
			}
			else {
				viewModel$onProgress4 = false;
			}
			if (((dirtyFlags & 0xEL) != 0x0L)) {
				MutableLiveData<Boolean> viewModel$isResultEmpty;
				if (viewModel5 != null) {
					viewModel$isResultEmpty = viewModel5.isResultEmpty;
				}
				else {
					viewModel$isResultEmpty = null;
				}
				updateLiveDataRegistration(1, viewModel$isResultEmpty);
				final boolean viewModel$isResultEmpty2 = safeUnbox((viewModel$isResultEmpty != null) ? viewModel$isResultEmpty.getValue() : null);
				if ((dirtyFlags & 0xEL) != 0x0L) {
					if (viewModel$isResultEmpty2) {
						dirtyFlags |= 0xA0L;
					}
					else {
						dirtyFlags |= 0x50L;
					}
				}
				// When isResultEmpty is true, the list gets 8 and the empty text gets 0, so the
				// list is GONE and the text is VISIBLE. False, or a null model or value through
				// safeUnbox, reverses this.
				viewModel$isResultEmpty8 = (viewModel$isResultEmpty2 ? 8 : 0);
				viewModel$isResultEmpty10 = (!viewModel$isResultEmpty2 ? 8 : 0);
			}
			else {
				viewModel$isResultEmpty10 = (viewModel$isResultEmpty8 = 0);
			}
		}
		else {
			viewModel$isResultEmpty10 = (viewModel$isResultEmpty8 = 0);
			viewModel$onProgress4 = false;
		}
		if ((dirtyFlags & 0xEL) != 0x0L) {
			emptyView.setVisibility(viewModel$isResultEmpty10);
			recyclerView.setVisibility(viewModel$isResultEmpty8);
		}
		if ((dirtyFlags & 0xDL) != 0x0L) {
			refreshLayout.setRefreshing(viewModel$onProgress4);
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags == 0L) {
				return false;
			}
		}
		
		return true;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Bit 0x8 meets both masks, so the next pass refreshes the spinner and both
			// visibilities.
			mDirtyFlags = 8L;
		}
		
		requestRebind();
	}
	
}
