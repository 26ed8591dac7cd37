/*
 * Binds an inventory search condition edit layout to its view model. The operator, start date and
 * end date LiveData values fill two date labels, an operator label and the date-range visibility.
 * Changes arrive through onFieldChange, which sets one dirty bit per LiveData slot;
 * executeBindings then snapshots those bits and touches only the views each bit drives. Clicks on
 * the start and end date rows come back through onIndexedClick with index 1 or 2 and raise the
 * matching view model event, while the operator row gets a lazily created
 * InventorySearchConditionClickListener. invalidateAll, called at the end of construction,
 * requests the first full pass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import ui.view.effects.BindingAdapters;
import app.view.callbacks.IndexedClickAdapter;
import app.view.callbacks.IndexedClickListener;
import app.inventory.search.ConditionOperator;

import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

public final class InventorySearchConditionEditBinding2 extends androidx.databinding.ViewDataBinding implements IndexedClickListener {
    public InventorySearchConditionClickListener viewModelHolder;

    public static final int sDefaultFlag = 0;
    public InventorySearchConditionEditViewModel viewModel;
    /**
     * Starts with every bit set, but the constructor's final invalidateAll replaces it with 32,
     * the full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat dateRangeLayout;
    public final IndexedClickAdapter mCallback1;
    public final IndexedClickAdapter mCallback2;
    public final LinearLayoutCompat bindingCallbackLayout;
    public final AppCompatTextView bindingCallbackLabel;
    public final AppCompatTextView dateRangeEndLabel;
    public final LinearLayoutCompat dateRangeEndLayout;
    public final AppCompatTextView dateRangeLabel;
    public final AppCompatTextView dateRangeStart;

    /**
     * Maps the eight views of the layout into slots 0 to 7; slot 0 is the root layout, which gets
     * no field.
     */
    public InventorySearchConditionEditBinding2(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, null));
    }

    // The views are mapped from the layout before the superclass constructor runs.
    private InventorySearchConditionEditBinding2(View root, Object[] bindings) {
        // Three LiveData slots, 0 to 2, are used later by updateLiveDataRegistration and
        // onFieldChange.
        super(3, root, null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.dateRangeLayout = (LinearLayoutCompat) bindings[1];
        this.dateRangeLayout.setTag(null);
        this.dateRangeLabel = (AppCompatTextView) bindings[2];
        this.dateRangeLabel.setTag(null);
        this.dateRangeStart = (AppCompatTextView) bindings[3];
        this.dateRangeStart.setTag(null);
        this.dateRangeEndLayout = (LinearLayoutCompat) bindings[4];
        this.dateRangeEndLayout.setTag(null);
        this.dateRangeEndLabel = (AppCompatTextView) bindings[5];
        this.dateRangeEndLabel.setTag(null);
        this.bindingCallbackLayout = (LinearLayoutCompat) bindings[6];
        this.bindingCallbackLayout.setTag(null);
        this.bindingCallbackLabel = (AppCompatTextView) bindings[7];
        this.bindingCallbackLabel.setTag(null);
        setRootTag(root);
        // The two adapters report their index to onIndexedClick: 1 is wired to dateRangeLayout and
        // 2 to dateRangeEndLayout in executeBindings.
        this.mCallback1 = new IndexedClickAdapter(this, 1);
        this.mCallback2 = new IndexedClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final void onIndexedClick(View view, int index) {
        // Index 1 raises the start-date click event and index 2 the end-date one; any other index,
        // or a null view model, does nothing.
        if (index != 1) {
            if (index == 2) {
                InventorySearchConditionEditViewModel item = this.viewModel;
                if (item != null) {
                    item.dateRangeEndClickEvent.setValue(true);
                }
            }
        } else {
            InventorySearchConditionEditViewModel item = this.viewModel;
            if (item != null) {
                item.dateRangeStartClickEvent.setValue(true);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flag;
        // Taking and clearing the bits under the lock means a change that lands during this pass
        // sets fresh bits for the next one instead of being lost.
        synchronized (this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String dateEndText = null;
        ConditionOperator operation = null;
        androidx.lifecycle.LiveData endLive = null;
        int operationLabel = 0;
        String dateStartText = null;
        int dateRangeVisibility = 0;
        androidx.lifecycle.LiveData operatorLive = null;
        androidx.lifecycle.LiveData startLive = null;
        InventorySearchConditionEditViewModel item = this.viewModel;
        InventorySearchConditionClickListener callbackHolder = null;
        // 47 is 1|2|4|8|32, so any LiveData change, the view-model bit 8 or a full rebind enters
        // this block.
        if ((flag & 47) != 0) {
            // 41 is 1|8|32: the operator changed, the view model changed or everything is invalid.
            long subflag = flag & 41;
            if (subflag != 0) {
                if (item != null) {
                    operatorLive = item.operator;
                }
                // Registering slot 0 on the current operator LiveData, or on null when there is
                // none, keeps onFieldChange(0) tied to the view model now bound.
                updateLiveDataRegistration(0, operatorLive);
                if (operatorLive != null) {
                    operation = (ConditionOperator) operatorLive.getValue();
                }
                if (operation != null) {
                    operationLabel = operation.textResId;
                }
                // For DATE_RANGE the visibility is 0 (View.VISIBLE); for any other operator,
                // including null, it is 8 (View.GONE).
                boolean hasDateEnd = operation == ConditionOperator.DATE_RANGE;
                if (subflag != 0) {
                    flag |= (hasDateEnd ? 128 : 64);
                }
                dateRangeVisibility = (hasDateEnd ? 0 : 8);
            }
            if ((flag & 42) != 0) {
                if (item != null) {
                    startLive = item.dateRangeStart;
                }
                updateLiveDataRegistration(1, startLive);
                if (startLive != null) {
                    dateStartText = (String) startLive.getValue();
                }
            }
            if ((flag & 44) != 0) {
                if (item != null) {
                    endLive = item.dateRangeEnd;
                }
                updateLiveDataRegistration(2, endLive);
                if (endLive != null) {
                    dateEndText = (String) endLive.getValue();
                }
            }
            // The click holder is created once and reused; with a null view model callbackHolder
            // stays null, and that null is what setOnClick receives below.
            if ((flag & 40) != 0 && item != null) {
                callbackHolder = this.viewModelHolder;
                if (callbackHolder == null) {
                    callbackHolder = new InventorySearchConditionClickListener();
                    this.viewModelHolder = callbackHolder;
                }
                callbackHolder.viewModel = item;
            }
        }
        // Bit 32 comes from invalidateAll; the click adapters never change, so they are attached
        // only on a full rebind.
        if ((flag & 32) != 0) {
            BindingAdapters.setOnClick(this.dateRangeLayout, this.mCallback1);
            BindingAdapters.setOnClick(this.dateRangeEndLayout, this.mCallback2);
        }
        if ((flag & 42) != 0) {
            // The start-date string goes into dateRangeLabel; dateRangeStart receives only the
            // visibility below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateRangeLabel, dateStartText);
        }
        if ((flag & 41) != 0) {
            // dateRangeStart and the end-date row share one visibility, so both appear only for
            // DATE_RANGE.
            this.dateRangeStart.setVisibility(dateRangeVisibility);
            this.dateRangeEndLayout.setVisibility(dateRangeVisibility);
            // setText with an int takes a string resource id; an operator whose textResId is 0
            // would pass that 0 here.
            this.bindingCallbackLabel.setText(operationLabel);
        }
        if ((flag & 44) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateRangeEndLabel, dateEndText);
        }
        // 40 is 8|32, so the operator row's listener is refreshed only when the view model or
        // everything changes.
        if ((flag & 40) != 0) {
            BindingAdapters.setOnClick(this.bindingCallbackLayout, callbackHolder);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing leaves just the full-rebind bit, which every mask in
            // executeBindings includes; requestRebind then schedules that pass.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object cause, int fieldId) {
        // The index is the slot given to updateLiveDataRegistration: 0 operator, 1 start date, 2
        // end date; any other index reports no change.
        switch (index) {
            case 0:
                return onchangeVm$operator((androidx.lifecycle.MutableLiveData) cause, fieldId);
            case 1:
                return onchangeVm$dateRangeStart((androidx.lifecycle.MutableLiveData) cause, fieldId);
            case 2:
                return onchangeVm$dateRangeEnd((androidx.lifecycle.MutableLiveData) cause, fieldId);
        }
        return false;
    }

    private boolean onchangeVm$operator(androidx.lifecycle.MutableLiveData parameter, int fieldId) {
        // fieldId 0 marks a LiveData value change; returning true asks the binding to rebind, and
        // bit 1 limits that pass to the 41-masked operator work.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onchangeVm$dateRangeStart(androidx.lifecycle.MutableLiveData parameter, int fieldId) {
        // Same as the operator handler, but bit 2 means only the start-date label is redone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onchangeVm$dateRangeEnd(androidx.lifecycle.MutableLiveData parameter, int fieldId) {
        // Bit 4 refreshes just the end-date label through the 44 masks.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
