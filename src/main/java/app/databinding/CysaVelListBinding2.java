/*
 * Binds a list screen to LiveData on CysaVelListViewModel: an action button whose label follows
 * isAllSelected, an included checkbox binding, an included status filter menu binding, a header, a
 * count text and a swipe-refresh list. Each observed LiveData is registered under a local field id
 * from 0 to 9; when one changes, onFieldChange sets that id's dirty bit and a rebind follows.
 * executeBindings snapshots and clears the bits, reads only the values whose bit or one of bits
 * 0x400 and 0x800 is set, and writes them to the views and the two child bindings. It then runs
 * the children's own pending bindings.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import ui.view.effects.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;

import approval.ApprovalFilter;
import layout.IncludedLayoutBinding;
import com.norvirix.twics.inventorymanager.R;

public final class CysaVelListBinding2 extends CysaVelListBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Attached to countText as its text watcher only on a pass with bit 0x800 set, which
     * invalidateAll sets.
     */
    public final relay.TextChangeRelay callback = new relay.TextChangeRelay(this, 25);
    /**
     * The -1 start value is overwritten by the invalidateAll call in the constructor, so binding
     * begins from bit 0x800 alone.
     */
    public long dirtyFlags = -1L;
    public final ImageStatusBinding filterMenuBinding;
    public final ConstraintLayout headerLayout;
    public final TextView countText;
    /**
     * The four cached click listeners are created on first need in executeBindings and re-pointed
     * at each new view model instead of being rebuilt.
     */
    public SlipActionListener statusListener;
    public SlipActionListener deleteListener;
    public SlipPrintListener selectListener;
    public SlipActionListener itemListener;

    static {
        // Twelve slots match the view count given to androidx.databinding.ViewDataBinding.m in the constructor.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Root slot 0 includes the status filter menu layout, whose binding lands in bindings[7];
        // slot 1 includes the checkbox layout, landing in bindings[8].
        INCLUDES.setIncludes(0, new String[]{"layout_approval_action_log_status_filter_menu"}, new int[]{7}, new int[]{R.layout.layout_approval_action_log_status_filter_menu});
        INCLUDES.setIncludes(1, new String[]{"layout_checkbox_with_text"}, new int[]{8}, new int[]{R.layout.layout_checkbox_with_text});
        VIEW_ID_MAP = new SparseIntArray();
        // Views found only by id fill slots 9 to 11, which the constructor casts to the toolbar,
        // the recycler view and a text view.
        VIEW_ID_MAP.put(2131297751, 9);
        VIEW_ID_MAP.put(2131297316, 10);
        VIEW_ID_MAP.put(2131297236, 11);
    }

    public CysaVelListBinding2(View root) {
        // mapBindings walks root once and fills a 12-entry array, which the private constructor
        // then casts slot by slot.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 12, INCLUDES, VIEW_ID_MAP));
    }

    private CysaVelListBinding2(View root, Object[] bindings) {
        super(null, root,
                (MaterialButton) bindings[2],
                (CheckableItemBinding) bindings[8],
                (TextView) bindings[11],
                (RecyclerView) bindings[10],
                (SwipeRefreshLayout) bindings[4],
                (MaterialToolbar) bindings[9]);

        // View Content Initialization
        this.actionButton.setTag(null);
        if (this.checkboxBinding != null) {
            this.checkboxBinding.j_2 = this;
        }
        this.filterMenuBinding = (ImageStatusBinding) bindings[7];
        if (this.filterMenuBinding != null) {
            this.filterMenuBinding.j_2 = this;
        }
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.headerLayout = (ConstraintLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        ((LinearLayout) bindings[5]).setTag(null);
        // bindings[6] is an included layout without binding variables
        Object includedView = bindings[6];
        if (includedView != null) {
            IncludedLayoutBinding.bind((View) includedView);
        }
        this.swipeRefresh.setTag(null);

        // setRootTag ties root to this binding, and invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x800 is the full-bind bit: every mask tested in executeBindings includes it, so a
            // full pass refreshes all views and runs the one-time checkbox and text-watcher setup.
            dirtyFlags = 2048L;
        }
        // The children are dereferenced without a null check, so both included bindings must exist
        // by this point.
        filterMenuBinding.invalidateAll();
        checkboxBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        // Pending work in either child counts as pending here, since executeBindings runs both.
        if (filterMenuBinding.hasPendingBindings()) return true;
        if (checkboxBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // The children get the same lifecycle owner so their own LiveData observers become active
        // with this binding's.
        filterMenuBinding.setLifecycleOwner(lifecycleOwner);
        checkboxBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 9 match the updateLiveDataRegistration ids in executeBindings, with id 3
        // handled as the checkbox binding. Each handler sets bit 1 << id, so id 4 (isRefreshing)
        // sets 0x10 and id 9 sets 0x200.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStatusFilter((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelIsCountTextVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelIsHeaderVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeCheckboxBinding((CheckableItemBinding) object, fieldId);
            case 4:
                return onChangeViewModelIsRefreshing((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelIsAllSelected((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelIsFilterMenuVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelCountMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return onChangeViewModelIsCheckboxChecked((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onChangeViewModelIsFilterActive((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStatusFilter(androidx.lifecycle.MutableLiveData viewModelStatusFilter, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the binding dirty; any
        // other property id is reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsCountTextVisible(androidx.lifecycle.MutableLiveData viewModelIsCountTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsHeaderVisible(androidx.lifecycle.MutableLiveData viewModelIsHeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckboxBinding(CheckableItemBinding checkbox, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.MutableLiveData viewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsAllSelected(androidx.lifecycle.MutableLiveData viewModelIsAllSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsFilterMenuVisible(androidx.lifecycle.MutableLiveData viewModelIsFilterMenuVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCountMessage(androidx.lifecycle.MutableLiveData viewModelCountMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsCheckboxChecked(androidx.lifecycle.MutableLiveData viewModelIsCheckboxChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsFilterActive(androidx.lifecycle.MutableLiveData viewModelIsFilterActive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives mid-bind sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel may be null; then every LiveData read below yields null and every unboxed
        // boolean yields false.
        CysaVelListViewModel viewModel = this.viewModel;
        ApprovalFilter statusFilterValue;
        int headerVisibility;
        String selectAllText;
        String countMessageValue;
        Boolean filterActiveValue;
        Boolean checkboxCheckedValue;
        SlipActionListener deleteListenerValue;
        SlipPrintListener selectListenerValue;
        SlipActionListener itemListenerValue;
        SlipActionListener statusListenerValue;
        int filterMenuVisibility;
        boolean refreshing;
        int countTextVisibility;
        // 0xff7 is every tracked bit except 0x8, so a change reported only for the checkbox
        // binding skips all reads and writes here and reaches only the child executeBindingsOn
        // calls at the end.
        if ((dirtyFlags & 0xff7L) != 0L) {
            // Each block tests its own bit together with 0xc00. For example, dirtyFlags 0x1 passes
            // 0xc01 but no other value mask, so only the status filter is re-read and
            // re-registered.
            if ((dirtyFlags & 0xc01L) != 0L) {
                androidx.lifecycle.LiveData statusFilterData = viewModel != null ? viewModel.statusFilter : null;
                // Registering on each read moves the observer to the current view model's LiveData
                // and drops the one it watched before.
                updateLiveDataRegistration(0, statusFilterData);
                statusFilterValue = statusFilterData != null ? (ApprovalFilter) statusFilterData.getValue() : null;
            } else {
                statusFilterValue = null;
            }
            long countTextDirty = dirtyFlags & 0xc02L;
            if (countTextDirty != 0L) {
                androidx.lifecycle.LiveData countTextVisibleData = viewModel != null ? viewModel.isCountTextVisible : null;
                updateLiveDataRegistration(1, countTextVisibleData);
                // androidx.databinding.ViewDataBinding.r turns the Boolean into a primitive, so a null value is not dereferenced
                // here.
                boolean countTextVisible = androidx.databinding.ViewDataBinding.safeUnbox(countTextVisibleData != null ? (Boolean) countTextVisibleData.getValue() : null);
                if (countTextDirty != 0L) {
                    dirtyFlags |= countTextVisible ? 8192L : 4096L;
                }
                // true gives VISIBLE; false, or a null value unboxed to false, gives GONE.
                countTextVisibility = countTextVisible ? View.VISIBLE : View.GONE;
            } else {
                // This 0 is only a placeholder: the same 0xc02 mask gates the write below, so it
                // never reaches the view.
                countTextVisibility = 0;
            }
            // The click listeners are cached and pointed at the current view model.
            if ((dirtyFlags & 0xc00L) != 0L && viewModel != null) {
                statusListenerValue = this.statusListener;
                if (statusListenerValue == null) {
                    // The three SlipActionListener instances differ only in the int they are built
                    // with (2, 0 and 1); each keeps its own field so the same instance is reused
                    // across binds.
                    statusListenerValue = new SlipActionListener(2);
                    this.statusListener = statusListenerValue;
                }
                // Re-pointing the cached listener at viewModel lets a new view model take effect
                // without replacing the listener already set on the view.
                statusListenerValue.value = viewModel;
                itemListenerValue = this.itemListener;
                if (itemListenerValue == null) {
                    itemListenerValue = new SlipActionListener(0);
                    this.itemListener = itemListenerValue;
                }
                itemListenerValue.value = viewModel;
                selectListenerValue = this.selectListener;
                if (selectListenerValue == null) {
                    selectListenerValue = new SlipPrintListener();
                    this.selectListener = selectListenerValue;
                }
                selectListenerValue.value = viewModel;
                deleteListenerValue = this.deleteListener;
                if (deleteListenerValue == null) {
                    deleteListenerValue = new SlipActionListener(1);
                    this.deleteListener = deleteListenerValue;
                }
                deleteListenerValue.value = viewModel;
            } else {
                statusListenerValue = null;
                itemListenerValue = null;
                selectListenerValue = null;
                deleteListenerValue = null;
            }
            long headerDirty = dirtyFlags & 0xc04L;
            if (headerDirty != 0L) {
                androidx.lifecycle.LiveData headerVisibleData = viewModel != null ? viewModel.isHeaderVisible : null;
                updateLiveDataRegistration(2, headerVisibleData);
                boolean headerVisible = androidx.databinding.ViewDataBinding.safeUnbox(headerVisibleData != null ? (Boolean) headerVisibleData.getValue() : null);
                if (headerDirty != 0L) {
                    dirtyFlags |= headerVisible ? 32768L : 16384L;
                }
                headerVisibility = headerVisible ? View.VISIBLE : View.GONE;
            } else {
                headerVisibility = 0;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                androidx.lifecycle.LiveData refreshingData = viewModel != null ? viewModel.isRefreshing : null;
                updateLiveDataRegistration(4, refreshingData);
                refreshing = androidx.databinding.ViewDataBinding.safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
            } else {
                refreshing = false;
            }
            long selectAllDirty = dirtyFlags & 0xc20L;
            if (selectAllDirty != 0L) {
                androidx.lifecycle.LiveData allSelectedData = viewModel != null ? viewModel.isAllSelected : null;
                updateLiveDataRegistration(5, allSelectedData);
                boolean allSelected = androidx.databinding.ViewDataBinding.safeUnbox(allSelectedData != null ? (Boolean) allSelectedData.getValue() : null);
                if (selectAllDirty != 0L) {
                    dirtyFlags |= allSelected ? 524288L : 262144L;
                }
                // isAllSelected picks one of two string resources for the button label; a null
                // value unboxes to false and picks the second.
                selectAllText = this.actionButton.getResources().getString(allSelected ? 2131886412 : 2131886407);
            } else {
                selectAllText = null;
            }
            long filterMenuDirty = dirtyFlags & 0xc40L;
            if (filterMenuDirty != 0L) {
                androidx.lifecycle.LiveData filterMenuVisibleData = viewModel != null ? viewModel.isFilterMenuVisible : null;
                updateLiveDataRegistration(6, filterMenuVisibleData);
                boolean filterMenuVisible = androidx.databinding.ViewDataBinding.safeUnbox(filterMenuVisibleData != null ? (Boolean) filterMenuVisibleData.getValue() : null);
                if (filterMenuDirty != 0L) {
                    dirtyFlags |= filterMenuVisible ? 131072L : 65536L;
                }
                filterMenuVisibility = filterMenuVisible ? View.VISIBLE : View.GONE;
            } else {
                filterMenuVisibility = 0;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                androidx.lifecycle.LiveData countMessageData = viewModel != null ? viewModel.countMessage : null;
                updateLiveDataRegistration(7, countMessageData);
                countMessageValue = countMessageData != null ? (String) countMessageData.getValue() : null;
            } else {
                countMessageValue = null;
            }
            // 0xd00 is bit 0x100 plus the full-bind bits; the value stays a Boolean, so a null
            // passes unchanged to setChecked.
            if ((dirtyFlags & 0xd00L) != 0L) {
                androidx.lifecycle.LiveData checkboxCheckedData = viewModel != null ? viewModel.isCheckboxChecked : null;
                updateLiveDataRegistration(8, checkboxCheckedData);
                checkboxCheckedValue = checkboxCheckedData != null ? (Boolean) checkboxCheckedData.getValue() : null;
            } else {
                checkboxCheckedValue = null;
            }
            if ((dirtyFlags & 0xe00L) != 0L) {
                androidx.lifecycle.LiveData filterActiveData = viewModel != null ? viewModel.isFilterActive : null;
                updateLiveDataRegistration(9, filterActiveData);
                filterActiveValue = filterActiveData != null ? (Boolean) filterActiveData.getValue() : null;
            } else {
                filterActiveValue = null;
            }
        } else {
            // With no bit of 0xff7 set, every value keeps its default, and every write below is
            // gated on a mask inside 0xff7, so none of them runs.
            filterActiveValue = null;
            selectAllText = null;
            countMessageValue = null;
            statusFilterValue = null;
            filterMenuVisibility = 0;
            countTextVisibility = 0;
            statusListenerValue = null;
            itemListenerValue = null;
            selectListenerValue = null;
            headerVisibility = 0;
            refreshing = false;
            deleteListenerValue = null;
            checkboxCheckedValue = null;
        }
        // The label is written under the same mask that computed it, so a stale null never
        // replaces it.
        if ((dirtyFlags & 0xc20L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, selectAllText);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            BindingAdapters.setOnClick(this.actionButton, selectListenerValue);
            // All three casts refer to the same filterMenuBinding, which must be a
            // StatusFilterBinding. Each assignment sets one of its dirty bits, notifies a property
            // id and requests a rebind, so the menu applies the listener when executeBindingsOn
            // runs below.
            StatusFilterBinding statusMenu = (StatusFilterBinding) this.filterMenuBinding;
            statusMenu.onLeftClick = statusListenerValue;
            synchronized (statusMenu) {
                statusMenu.dirtyFlags |= 8L;
            }
            statusMenu.notifyPropertyChanged(34);
            statusMenu.requestRebind();
            StatusFilterBinding deleteMenu = (StatusFilterBinding) this.filterMenuBinding;
            deleteMenu.onStatusClick = deleteListenerValue;
            synchronized (deleteMenu) {
                deleteMenu.dirtyFlags |= 2L;
            }
            deleteMenu.notifyPropertyChanged(36);
            deleteMenu.requestRebind();
            StatusFilterBinding itemMenu = (StatusFilterBinding) this.filterMenuBinding;
            itemMenu.onRightClick = itemListenerValue;
            synchronized (itemMenu) {
                itemMenu.dirtyFlags |= 1L;
            }
            itemMenu.notifyPropertyChanged(35);
            itemMenu.requestRebind();
        }
        // One-time setup on a full bind: the checkbox is made checkable and given its label, and
        // the relay callback is attached to countText as a text watcher.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.checkboxBinding.setCheckable(Boolean.TRUE);
            this.checkboxBinding.setLabel(e.getResources().getString(2131887486));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countText, null, null, null, callback);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            this.checkboxBinding.setChecked(checkboxCheckedValue);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            this.filterMenuBinding.e.setVisibility(filterMenuVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            // The status filter and the active state are handed to the child binding, which shows
            // them when its bindings execute below.
            this.filterMenuBinding.setStatusFilter(statusFilterValue);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            this.filterMenuBinding.setFilterActive(filterActiveValue);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            this.headerLayout.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            this.countText.setVisibility(countTextVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countMessageValue);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            // A false or null isRefreshing stops the refresh indicator.
            this.swipeRefresh.setRefreshing(refreshing);
        }
        // The children run last, so they see the listeners and values just set on them; this
        // happens on every pass, even one that changed nothing here.
        ViewDataBinding.executeBindingsOn(this.filterMenuBinding);
        ViewDataBinding.executeBindingsOn(this.checkboxBinding);
    }
}
