/*
 * Binds an RfidTagViewModel to a progress layout: the signalLevel LiveData drives the progress bar
 * and the tagCode LiveData the title text. The two LiveData are observed in local fields 0 (tag
 * code) and 1 (signal level), and onFieldChange turns their changes into bits 0x1 and 0x2.
 * setViewModel sets 0x4 and invalidateAll sets 0x8. The constructor calls neither, so nothing is
 * bound until one of them runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.RfidTagViewModel;

public final class LoadingProgressBinding extends ProgressBindingBase {

    public static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        // View IDs for slots 3 to 5, views with no binding expressions.
        sparseViewIds.put(2131297707, 3);
        sparseViewIds.put(2131297700, 4);
        sparseViewIds.put(2131297693, 5);
    }


    public long mDirtyFlags;

    public LoadingProgressBinding(Object bindingComponent, View root, ProgressBar progressBar, ConstraintLayout container, TextView titleText) {
        super(bindingComponent, root, progressBar, container, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelTagCode((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1 :
            return onChangeViewModelSignalLevel((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTagCode(androidx.lifecycle.MutableLiveData ViewModelTagCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignalLevel(androidx.lifecycle.MutableLiveData ViewModelSignalLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }



    @Override
    public final void setViewModel(RfidTagViewModel viewModel) {
        this.mViewModel = viewModel;
        // Bit 4 is the view model variable; both the level (0xe) and the code (0xd) rebind.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer viewModelSignalLevelGetValue = null;
        RfidTagViewModel viewModel = mViewModel;
        String viewModelTagCodeGetValue = null;
        int viewModelSignalLevelGetValueUnboxed = 0;
        androidx.lifecycle.LiveData viewModelSignalLevel = null;
        androidx.lifecycle.LiveData viewModelTagCode = null;

        long dirtyFlags_0 = dirtyFlags & 0xfL;
        // 0xe is 0x2 | 0x4 | 0x8 and 0xd is 0x1 | 0x4 | 0x8. So a signal change (0x2) refreshes
        // only the progress bar and a tag change (0x1) only the title, while a new view model or a
        // full invalidate refreshes both.
        long dirtyFlags_1 = dirtyFlags & 0xeL;
        long dirtyFlags_2 = dirtyFlags & 0xdL;

        if (dirtyFlags_0 != 0) {
            if (dirtyFlags_1 != 0) {
                if (viewModel != null) {
                    viewModelSignalLevel = viewModel.signalLevel;
                }
                // Slot 1 here must match case 1 in onFieldChange, just as slot 0 below matches
                // case 0.
                updateLiveDataRegistration(1, viewModelSignalLevel);


                if (viewModelSignalLevel != null) {
                    viewModelSignalLevelGetValue = (Integer) viewModelSignalLevel.getValue();
                }


                // safeUnbox turns a null level into 0, so a missing value or a missing view model
                // empties the bar.
                viewModelSignalLevelGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSignalLevelGetValue);
            }
            if (dirtyFlags_2 != 0) {
                if (viewModel != null) {
                    viewModelTagCode = viewModel.tagCode;
                }
                updateLiveDataRegistration(0, viewModelTagCode);


                if (viewModelTagCode != null) {
                    viewModelTagCodeGetValue = (String) viewModelTagCode.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // ProgressBar clamps the value into its range, so a level above the maximum shows as
            // full.
            this.progressBar.setProgress(viewModelSignalLevelGetValueUnboxed);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTagCodeGetValue);
        }
    }
}
