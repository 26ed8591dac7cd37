/*
 * Binds the variant selection screen's footer controls to its view model. Three boolean LiveData
 * values decide the visibility of two frames and an icon, and the icon gets a click listener bound
 * to the view model. LiveData changes arrive through onFieldChange, which marks a dirty bit.
 * executeBindings then takes the bits under the lock, re-reads only the affected values,
 * re-registers their observers and updates only the affected views. Bit 0x1 is canSelectAll, 0x2
 * loading and 0x4 canSubmit; 0x8 is included in every mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.lifecycle.MutableLiveData;

import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel;
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView;

public final class FromVariantSelectBinding2 extends FromVariantSelectBinding  {

    /**
     * Maps layout view ids to their slot numbers in the bindings array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_layout, 6);
        sViewsWithIds.put(R.id.footer_layout, 7);
        sViewsWithIds.put(R.id.label_selected_prefix, 8);
        sViewsWithIds.put(R.id.label_selected, 9);
        sViewsWithIds.put(R.id.selected_indicator, 10);
    }
    public FromVariantSelectBinding2(Object bindingComponent, View rootView,
                                     ListView list, FrameLayout progressContainer,
                                     FrameLayout emptyContainer, FrameLayout loadingContainer, BraviFenOptionIconWithLabelView loadingIcon) {
        super(bindingComponent, rootView, list, progressContainer, emptyContainer, loadingContainer, loadingIcon);
    }

    public long mDirtyFlags;
    /**
     * Cached listener reused across rebinds; only its value is re-pointed at the current view
     * model.
     */
    public ToggleClickListener4 mOnClickListener;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask checked in executeBindings, so this forces all values to
            // be re-read and every view to be updated.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 canSelectAll, 1
        // loading, 2 canSubmit. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCanSelectAll((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelCanSubmit((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCanSelectAll(androidx.lifecycle.LiveData<Boolean> object, int fieldId) {
        // LiveData changes are reported with fieldId 0; any other id is ignored and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSubmit(androidx.lifecycle.LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means changes that arrive during this pass
        // set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FromVariantSelectViewModel viewModel = this.viewModel;
        int ViewModelCanSelectAllViewVISIBLEViewGONE;
        int ViewModelLoadingViewVISIBLEViewGONE;
        ToggleClickListener4 onClickListener;
        int ViewModelCanSubmitViewVISIBLEViewGONE;

        // The defaults assigned when a mask is clear never reach a view, because each view update
        // below checks the same mask as the value it uses.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                MutableLiveData<Boolean> viewModelCanSelectAll = (viewModel != null) ? viewModel.canSelectAll : null;
                // Registers the LiveData under slot 0 and replaces any earlier registration, so
                // its later changes reach onFieldChange; with a null view model, null is
                // registered and observing stops.
                updateLiveDataRegistration(0, viewModelCanSelectAll);
                // safeUnbox turns a null value into false, so an unset LiveData hides the icon.
                boolean canSelectAll = ViewDataBinding.safeUnbox((viewModelCanSelectAll != null) ? viewModelCanSelectAll.getValue() : null);
                dirtyFlags |= canSelectAll ? 0x100L : 0x80L;
                ViewModelCanSelectAllViewVISIBLEViewGONE = canSelectAll ? View.VISIBLE : View.GONE;
            } else {
                ViewModelCanSelectAllViewVISIBLEViewGONE = View.VISIBLE;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                MutableLiveData<Boolean> viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
                updateLiveDataRegistration(1, viewModelLoading);
                boolean loading = ViewDataBinding.safeUnbox((viewModelLoading != null) ? viewModelLoading.getValue() : null);
                dirtyFlags |= loading ? 0x400L : 0x200L;
                ViewModelLoadingViewVISIBLEViewGONE = loading ? View.VISIBLE : View.GONE;
            } else {
                ViewModelLoadingViewVISIBLEViewGONE = View.VISIBLE;
            }
            // Without a view model the listener is null, and null is what setOnClick receives.
            if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
                onClickListener = mOnClickListener;
                if (onClickListener == null) {
                    onClickListener = new ToggleClickListener4();
                    mOnClickListener = onClickListener;
                }
                onClickListener.value = viewModel;
            } else {
                onClickListener = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                MutableLiveData<Boolean> viewModelCanSubmit = (viewModel != null) ? viewModel.canSubmit : null;
                updateLiveDataRegistration(2, viewModelCanSubmit);
                boolean canSubmit = ViewDataBinding.safeUnbox((viewModelCanSubmit != null) ? viewModelCanSubmit.getValue() : null);
                dirtyFlags |= canSubmit ? 0x40L : 0x20L;
                ViewModelCanSubmitViewVISIBLEViewGONE = canSubmit ? View.VISIBLE : View.GONE;
            } else {
                ViewModelCanSubmitViewVISIBLEViewGONE = View.VISIBLE;
            }
        } else {
            onClickListener = null;
            ViewModelCanSelectAllViewVISIBLEViewGONE = View.VISIBLE;
            ViewModelLoadingViewVISIBLEViewGONE = View.VISIBLE;
            ViewModelCanSubmitViewVISIBLEViewGONE = View.VISIBLE;
        }
        // Example: only loading changed, so dirtyFlags is 0x2. Masks 0x19, 0x18 and 0x1c miss it,
        // so only thirdFrame's visibility is set, from the freshly read loading value.
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.secondFrame.setVisibility(ViewModelCanSubmitViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.thirdFrame.setVisibility(ViewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // The icon both carries the click listener and takes its visibility from canSelectAll.
            BindingAdapters.setOnClick(this.loadingIcon, onClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.loadingIcon.setVisibility(ViewModelCanSelectAllViewVISIBLEViewGONE);
        }
    }
}
