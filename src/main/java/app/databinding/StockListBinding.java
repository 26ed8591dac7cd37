/*
 * Binds a list screen's action button, status text, included checkbox row and refresh layout to a
 * PurchaseViewModel. Five LiveData fields and the checkbox-row binding each own one bit of
 * mDirtyFlags, set by onFieldChange, and invalidateAll sets 128 for a full rebind. executeBindings
 * takes and clears the flags, recomputes only the values whose masks meet them, writes those
 * values to the views and finally flushes the checkbox row. One-time setup runs only on the
 * full-rebind bit: making the row checkable, setting its label and attaching a text watcher.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.callbacks.TextChangeCallback;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.purchase.PurchaseViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.R;

/**
 * Extends RefreshListBinding, which receives the typed views from the bindings array. It also
 * holds the viewModel, button, includedHeader and refreshLayout fields that are aliased below.
 */
@SuppressWarnings("unchecked")
public final class StockListBinding extends RefreshListBinding {

    /**
     * Sized to the 11 binding slots that mapBindings fills for this layout.
     */
    public static final IncludedLayouts sIncludedLayouts = new IncludedLayouts(11);

    public static final SparseIntArray sViewsWithIds;

    /**
     * Created on the first pass that has a view model, then reused with its view-model reference
     * updated on later passes.
     */
    public ConfirmClickListener2 confirmListener;

    /**
     * Created once per binding and attached to statusText during the full-rebind pass.
     */
    public final TextChangeCallback textChangedListener = new TextChangeCallback(this, 24);

    /**
     * Bits 1 to 32 follow localFieldIds 0 to 5, and 128 marks a full rebind. The constructor's
     * invalidateAll replaces the initial -1 with 128.
     */
    public long mDirtyFlags = -1L;

    public final TextView statusText;

    static {
        // The view at slot 1 contains one include, whose binding is stored in slot 7.
        sIncludedLayouts.setIncludes(1, new String[]{"layout_checkbox_with_text"}, new int[]{7}, new int[]{2131493123});
        // Views found by id fill slots 8 to 10, which the constructor passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297751, 8);
        sViewsWithIds.put(2131297393, 9);
        sViewsWithIds.put(2131297236, 10);
    }

    public final MaterialButton actionButton;
    public final CheckableItemBinding checkboxRow;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public StockListBinding(View root) {
        // mapBindings walks the view tree under root and returns the 11-slot array that the
        // private constructor unpacks by position.
        this(root, ViewDataBinding.mapBindings(null, root, 11, sIncludedLayouts, sViewsWithIds));
    }

    // bindings holds the views of the inflated layout, indexed by binding position
    private StockListBinding(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[2], (CheckableItemBinding) bindings[7], (TextView) bindings[10],
                (RecyclerView) bindings[9], (SwipeRefreshLayout) bindings[4], (MaterialToolbar) bindings[8]);
        // These three fields take the superclass's button, includedHeader and refreshLayout, so
        // each pair of names refers to the same object.
        this.actionButton = this.button;
        this.checkboxRow = this.includedHeader;
        this.swipeRefreshLayout = this.refreshLayout;
        this.actionButton.setTag(null);
        final CheckableItemBinding checkboxRow = this.checkboxRow;
        if (checkboxRow != null) {
            // Registers the checkbox row as a child binding, so a rebind it requests goes through
            // this binding.
            this.setContainedBinding(checkboxRow);
        }
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        ((LinearLayout) bindings[5]).setTag(null);
        // Slot 6 may be null, and only its tag is cleared. No field keeps it.
        final Object includedView6 = bindings[6];
        if (includedView6 != null) {
            ((View) includedView6).setTag(null);
        }
        this.swipeRefreshLayout.setTag(null);
        this.setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass.
        this.invalidateAll();
    }

    /**
     * Reports pending work while any own bit is set or while the checkbox row has pending work of
     * its own.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.checkboxRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 128 alone meets every mask in executeBindings, since each includes 0x80. So every
            // value is recomputed and the one-time setup block runs.
            mDirtyFlags = 128L;
        }
        this.checkboxRow.invalidateAll();
        this.requestRebind();
    }

    /**
     * localFieldId matches the ids used with updateLiveDataRegistration (0, 1, 3, 4 and 5), and 2
     * goes to the checkbox-row handler. Returning true requests a rebind, and other ids return
     * false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanExport((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelError((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeCheckable((CheckableItemBinding) object, fieldId);
            case 3 :
                return onChangeViewModelShowDetail((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelSearchQuery((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelOrderedFilter((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below sets its bit, equal to 1 shifted left by its localFieldId, only when
     * fieldId is 0. Any other fieldId changes nothing and returns false.
     */
    private boolean onChangeViewModelCanExport(androidx.lifecycle.MutableLiveData ViewModelCanExport, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.MutableLiveData ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 is left out of 0xfb, so a checkbox-row change alone recomputes nothing here and
     * reaches only checkboxRow.executePendingBindings.
     */
    private boolean onChangeCheckable(CheckableItemBinding TCheckable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDetail(androidx.lifecycle.MutableLiveData ViewModelShowDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchQuery(androidx.lifecycle.MutableLiveData ViewModelSearchQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderedFilter(androidx.lifecycle.MutableLiveData ViewModelOrderedFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.checkboxRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking the flags and clearing them under the lock means a change during this pass sets a
        // new bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PurchaseViewModel viewModel = this.viewModel;
        int canExportVisibility;
        String viewModelErrorGetErrorText;
        Boolean viewModelOrderedFilterValue;
        String viewModelSearchQueryValue;
        ConfirmClickListener2 viewModelConfirmListener;
        boolean showDetailValue;
        // 0xfb covers every bit from 1 to 128 except 4. 0xc0 adds 64 and 128 to each source mask,
        // so for example 0xc2 is the error bit 2 plus 64 and 128.
        if ((0xfbL & dirtyFlags) != 0L) {
            long canExportFlags = dirtyFlags & 0xc1L;
            if (canExportFlags != 0L) {
                androidx.lifecycle.LiveData canExport;
                if (viewModel != null) {
                    canExport = viewModel.canExport;
                } else {
                    canExport = null;
                }
                updateLiveDataRegistration(0, canExport);
                boolean canExportValue = ViewDataBinding.safeUnbox(canExport != null ? (Boolean) canExport.getValue() : null);
                if (canExportFlags != 0L) {
                    dirtyFlags |= canExportValue ? 512L : 256L;
                }
                // canExport controls statusText's visibility. A false or null value hides it with
                // 8 (View.GONE), and true shows it with 0.
                if (!canExportValue) {
                    canExportVisibility = 8;
                } else {
                    canExportVisibility = 0;
                }
            } else {
                canExportVisibility = 0;
            }
            long errorFlags = dirtyFlags & 0xc2L;
            if (errorFlags != 0L) {
                androidx.lifecycle.LiveData error;
                if (viewModel != null) {
                    error = viewModel.error;
                } else {
                    error = null;
                }
                updateLiveDataRegistration(1, error);
                boolean errorValue = ViewDataBinding.safeUnbox(error != null ? (Boolean) error.getValue() : null);
                if (errorFlags != 0L) {
                    dirtyFlags |= errorValue ? 2048L : 1024L;
                }
                Resources resources;
                int textId;
                // error picks one of two string resources for actionButton's text, read through
                // the button's own Resources. A null error unboxes to false and selects the second
                // id.
                if (errorValue) {
                    resources = actionButton.getResources();
                    textId = 2131886412;
                } else {
                    resources = actionButton.getResources();
                    textId = 2131886407;
                }
                viewModelErrorGetErrorText = resources.getString(textId);
            } else {
                viewModelErrorGetErrorText = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                androidx.lifecycle.LiveData showDetail;
                if (viewModel != null) {
                    showDetail = viewModel.showDetail;
                } else {
                    showDetail = null;
                }
                updateLiveDataRegistration(3, showDetail);
                showDetailValue = ViewDataBinding.safeUnbox(showDetail != null ? (Boolean) showDetail.getValue() : null);
            } else {
                showDetailValue = false;
            }
            // The listener is refreshed only when bit 64 or 128 is set and a view model exists.
            // Otherwise it is null, and the setter below clears the button's click handler.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
                viewModelConfirmListener = confirmListener;
                if (viewModelConfirmListener == null) {
                    viewModelConfirmListener = new ConfirmClickListener2();
                    confirmListener = viewModelConfirmListener;
                }
                viewModelConfirmListener.value = viewModel;
            } else {
                viewModelConfirmListener = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                androidx.lifecycle.LiveData searchQuery;
                if (viewModel != null) {
                    searchQuery = viewModel.searchQuery;
                } else {
                    searchQuery = null;
                }
                updateLiveDataRegistration(4, searchQuery);
                // The query is read raw, with no formatting, and null is passed through to the
                // text setter.
                if (searchQuery != null) {
                    viewModelSearchQueryValue = (String) searchQuery.getValue();
                } else {
                    viewModelSearchQueryValue = null;
                }
            } else {
                viewModelSearchQueryValue = null;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                androidx.lifecycle.LiveData orderedFilter;
                if (viewModel != null) {
                    orderedFilter = viewModel.orderedFilter;
                } else {
                    orderedFilter = null;
                }
                updateLiveDataRegistration(5, orderedFilter);
                // Kept as a boxed Boolean, so a null value reaches setCheckedState unchanged.
                if (orderedFilter != null) {
                    viewModelOrderedFilterValue = (Boolean) orderedFilter.getValue();
                } else {
                    viewModelOrderedFilterValue = null;
                }
            } else {
                viewModelOrderedFilterValue = null;
            }
        } else {
            viewModelOrderedFilterValue = null;
            canExportVisibility = 0;
            viewModelErrorGetErrorText = null;
            showDetailValue = false;
            viewModelConfirmListener = null;
            viewModelSearchQueryValue = null;
        }
        if ((0xc2L & dirtyFlags) != 0L) {
            BindingAdapters.setText(actionButton, viewModelErrorGetErrorText);
        }
        if ((0xc0L & dirtyFlags) != 0L) {
            BindingAdapters.setOnClick(actionButton, viewModelConfirmListener);
        }
        // Runs only on the full-rebind bit 128. It marks the row checkable, sets its label from a
        // string resource and attaches textChangedListener to statusText.
        if ((0x80L & dirtyFlags) != 0L) {
            checkboxRow.setCheckable(Boolean.TRUE);
            checkboxRow.setLabelText(getRoot().getResources().getString(R.string.stock_list_label));
            BindingAdapters.setTextWatcher(statusText, null, textChangedListener);
        }
        if ((0xe0L & dirtyFlags) != 0L) {
            checkboxRow.setCheckedState(viewModelOrderedFilterValue);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // canExport and searchQuery both write to statusText, one setting its visibility and
            // the other its text.
            this.statusText.setVisibility(canExportVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            BindingAdapters.setText(statusText, viewModelSearchQueryValue);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // showDetail drives the refresh indicator. A null value unboxes to false, which stops
            // it.
            this.swipeRefreshLayout.setRefreshing(showDetailValue);
        }
        // Flushes the checkbox row after its inputs were set above. The call is unconditional, so
        // a change of bit 4 alone still reaches the row.
        checkboxRow.executePendingBindings();
    }
}
