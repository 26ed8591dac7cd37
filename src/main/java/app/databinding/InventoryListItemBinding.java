/*
 * Binds a list row's two text views to the view model: titleText shows the LiveData from
 * getCategoryQuery() and subtitleText shows the subtitle LiveData. Bits of mDirtyFlags record what
 * changed: 1 for the subtitle LiveData, 2 for the title LiveData, 4 for a new view model and 8 for
 * invalidateAll. executeBindings reads only the LiveData whose bits are set. The two LiveData are
 * watched as local fields 0 and 1. On a full refresh, each text view also gets its fixed action
 * object through setTextWatcher.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel;

import app.versions.BindingAction;
import ui.view.effects.BindingAdapters;
import app.dispatch6.ActionListHost;
import androidx.databinding.ViewDataBinding;

public final class InventoryListItemBinding extends ViewDataBinding {

    public long mDirtyFlags = -1L;
    public final TextView titleText;
    public final TextView subtitleText;
    @Nullable
    public InventoryListViewModel viewModel;
    public final BindingAction titleAction = new BindingAction(this, 22);
    public final ActionListHost subtitleAction = new ActionListHost(this, 24);

    public InventoryListItemBinding(@NonNull View rootView) {
        // With no include or id table, mapBindings finds the three views by their binding tags:
        // the root at 0, the title at 1 and the subtitle at 2.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 3, null, null));
    }

    private InventoryListItemBinding(@NonNull View rootView, @NonNull Object[] os) {
        // 2 is the count of observable local fields, matching the two LiveData registrations in
        // executeBindings.
        super(null, rootView, 2);
        ((LinearLayoutCompat) os[0]).setTag(null);
        titleText = (TextView) os[1];
        titleText.setTag(null);
        subtitleText = (TextView) os[2];
        subtitleText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed together under the lock, so a LiveData change during this
        // pass sets a new bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InventoryListViewModel localViewModel = this.viewModel;
        String viewModelSubtitleValue;
        String viewModelTitleValue;
        // Mask 15 means any bit at all; inside it, 13 (bits 1, 4, 8) selects the subtitle and 14
        // (bits 2, 4, 8) the title. Example: setViewModel gives flags 4, and 4 & 13 and 4 & 14 are
        // both non-zero, so both values are read afresh; a subtitle change alone (flags 1) skips
        // the title.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData viewModelSubtitle;
                if (localViewModel != null) {
                    viewModelSubtitle = localViewModel.subtitle;
                } else {
                    viewModelSubtitle = null;
                }
                // Registering under id 0 ties subtitle changes to onChangeViewModelSubtitle; with
                // a null view model null is registered, dropping the old watch.
                updateLiveDataRegistration(0, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleValue = (String) viewModelSubtitle.getValue();
                } else {
                    viewModelSubtitleValue = null;
                }
            } else {
                viewModelSubtitleValue = null;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData viewModelTitle;
                if (localViewModel != null) {
                    viewModelTitle = localViewModel.getCategoryQuery();
                } else {
                    viewModelTitle = null;
                }
                // Id 1 does the same for the title LiveData, leading to onChangeViewModelTitle.
                updateLiveDataRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = (String) viewModelTitle.getValue();
                } else {
                    viewModelTitleValue = null;
                }
            } else {
                viewModelTitleValue = null;
            }
        } else {
            viewModelTitleValue = null;
            viewModelSubtitleValue = null;
        }
        if ((dirtyFlags & 14) != 0) {
            BindingAdapters.setText(this.titleText, viewModelTitleValue);
        }
        // The watchers use only the fixed action fields, so they are installed on a full refresh
        // and not on data changes.
        if ((dirtyFlags & 8) != 0) {
            BindingAdapters.setTextWatcher(this.titleText, null, this.titleAction);
            BindingAdapters.setTextWatcher(this.subtitleText, null, this.subtitleAction);
        }
        if ((dirtyFlags & 13) != 0) {
            BindingAdapters.setText(this.subtitleText, viewModelSubtitleValue);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in masks 13, 14 and 15, so the next pass rereads both values and reinstalls
            // the watchers.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubtitle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(MutableLiveData viewModelSubtitle, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData viewModelTitle, int localFieldId) {
        // Only field id 0, the id LiveData changes come with, counts; bit 2 then makes the next
        // pass redo the title alone.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final void setViewModel(@Nullable InventoryListViewModel viewModel) {
        // The field is written before the flag, so the pass that bit 4 schedules reads the new
        // view model and re-registers both LiveData from it.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        requestRebind();
    }

}
