/*
 * Binds three Boolean LiveData of a StocktakeWorkViewModel to view visibility and attaches a click
 * listener to the scan option view. isSelectionMode, isBusy and isRefreshing use local-field slots
 * 0, 1 and 2, and their change callbacks set dirty bits 1, 2 and 4; invalidateAll sets bit 16.
 * executeBindings reads each LiveData whose mask is hit and turns true into VISIBLE and false or
 * null into GONE. It then applies only those results, so one LiveData change touches one view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView;

public final class StocktakeWorkBinding extends StocktakeWorkBinding3 {
    /**
     * The ids here take slots 6 through 10 of the bindings array.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();

    /**
     * Created the first time it is needed and then reused, with its viewModel refreshed on each
     * pass that rebinds the listener.
     */
    public StocktakeToggleClickListener scanOptionBinding;

    public long dirtyFlags;

    static {
        viewIndexById.put(R.id.loadingFooter, 6);
        viewIndexById.put(R.id.loadingFooterBox, 7);
        viewIndexById.put(R.id.footerBody, 8);
        viewIndexById.put(R.id.footerHeader, 9);
        viewIndexById.put(R.id.space, 10);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StocktakeWorkViewModel viewModel = this.viewModel;
        Boolean noValue = null;
        int selectionVisibility;
        int busyVisibility;
        StocktakeToggleClickListener newV;
        int refreshVisibility;

        // 31 is the union of the four masks below: 25 (bits 16, 8 and 1) for selection, 26 (bits
        // 16, 8 and 2) for busy, 24 (bits 16 and 8) for the listener, and 28 (bits 16, 8 and 4)
        // for refreshing.
        if ((dirty & 31) != 0) {
            long selectionDirty = dirty & 25;
            if (selectionDirty != 0) {
                LiveData<Boolean> selectionLiveData = viewModel != null ? viewModel.isSelectionMode : null;
                // Registering slot 0 again moves the observation to the current view model's
                // LiveData; with no view model, nothing is observed.
                updateLiveDataRegistration(0, selectionLiveData);
                // safeUnbox turns a null LiveData or a null value into false, so an unset flag
                // hides the view.
                boolean selection = ViewDataBinding.safeUnbox(
                        selectionLiveData != null ? (Boolean) selectionLiveData.getValue() : null);
                if (selectionDirty != 0) {
                    dirty |= selection ? 256L : 128L;
                }
                if (!selection) {
                    selectionVisibility = View.GONE;
                } else {
                    selectionVisibility = View.VISIBLE;
                }
            } else {
                // This 0 is never applied, because the apply step below uses the same mask that
                // would have computed a real value.
                selectionVisibility = 0;
            }
            long busyDirty = dirty & 26;
            if (busyDirty != 0) {
                LiveData<Boolean> busyLiveData = viewModel != null ? viewModel.isBusy : null;
                updateLiveDataRegistration(1, busyLiveData);
                boolean busy = ViewDataBinding.safeUnbox(
                        busyLiveData != null ? (Boolean) busyLiveData.getValue() : null);
                if (busyDirty != 0) {
                    dirty |= busy ? 1024L : 512L;
                }
                if (!busy) {
                    busyVisibility = View.GONE;
                } else {
                    busyVisibility = View.VISIBLE;
                }
            } else {
                busyVisibility = 0;
            }
            // Without a view model the listener is null, and that null is passed to the scan
            // option view in place of a listener.
            if ((dirty & 24) != 0 && viewModel != null) {
                newV = this.scanOptionBinding;
                if (newV == null) {
                    newV = new StocktakeToggleClickListener();
                    this.scanOptionBinding = newV;
                }
                newV.viewModel = viewModel;
            } else {
                newV = null;
            }
            long refreshDirty = dirty & 28;
            // For example, when isRefreshing changes to true, dirty becomes 4, so only masks 28
            // and 31 match; contentFrame becomes VISIBLE and the other views are left alone.
            if (refreshDirty != 0) {
                LiveData<Boolean> refreshLiveData = viewModel != null ? viewModel.isRefreshing : null;
                updateLiveDataRegistration(2, refreshLiveData);
                boolean refresh = ViewDataBinding.safeUnbox(
                        refreshLiveData != null ? (Boolean) refreshLiveData.getValue() : noValue);
                if (refreshDirty != 0) {
                    dirty |= refresh ? 64L : 32L;
                }
                if (!refresh) {
                    refreshVisibility = View.GONE;
                } else {
                    refreshVisibility = View.VISIBLE;
                }
            } else {
                refreshVisibility = 0;
            }
        } else {
            newV = null;
            selectionVisibility = 0;
            busyVisibility = 0;
            refreshVisibility = 0;
        }
        // Each view is written only under the mask of the value it shows: contentFrame follows
        // isRefreshing, footerFrame follows isBusy, and scanOptionView's visibility follows
        // isSelectionMode.
        if ((dirty & 28) != 0) {
            this.contentFrame.setVisibility(refreshVisibility);
        }
        if ((dirty & 26) != 0) {
            this.footerFrame.setVisibility(busyVisibility);
        }
        if ((dirty & 24) != 0) {
            BindingAdapters.setClickListener(this.scanOptionView, newV);
        }
        if ((dirty & 25) != 0) {
            this.scanOptionView.setVisibility(selectionVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Routes slots 0, 1 and 2 to the callbacks for isSelectionMode, isBusy and isRefreshing; any
     * other slot is unhandled.
     */
    @Override
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        if (i10 == 0) {
            return onChangeViewModelIsSelectionMode((MutableLiveData) obj, i11);
        }
        if (i10 == 1) {
            return onChangeViewModelIsBusy((MutableLiveData) obj, i11);
        }
        if (i10 != 2) {
            return false;
        }
        return onChangeViewModelIsRefreshing((MutableLiveData) obj, i11);
    }

    /**
     * Only field id 0 is handled. Each of these callbacks returns true after setting its bit, so a
     * rebind is scheduled.
     */
    private boolean onChangeViewModelIsSelectionMode(MutableLiveData<Boolean> mutableLiveData, int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelIsBusy(MutableLiveData<Boolean> mutableLiveData, int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelIsRefreshing(MutableLiveData<Boolean> mutableLiveData, int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    public StocktakeWorkBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout,
            ListView listView, FrameLayout firstFrameLayout, FrameLayout secondFrameLayout,
            FrameLayout thirdFrameLayout, BraviFenOptionIconWithLabelView scanOptionView) {
        // Views are forwarded by position to StocktakeWorkBinding3.
        super(bindingComponent, root, constraintLayout, listView, firstFrameLayout, secondFrameLayout,
                thirdFrameLayout, scanOptionView);
    }
}
