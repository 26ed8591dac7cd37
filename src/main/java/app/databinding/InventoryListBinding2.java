/*
 * Binds the scan list screen, pushing a ScanViewModel's status text, result text and observable
 * item list into two text views, a RecyclerView and a title. The setters and the observers'
 * onFieldChange only set dirty bits. executeBindings then takes and clears those bits in one step
 * and reapplies just the views whose inputs changed. The bits are 1 status, 2 result, 4 list, 8
 * adapter, 16 view model and 32 full invalidate. The adapter must be set before a list arrives,
 * because rows are written into whatever adapter the RecyclerView holds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MixedItemAdapter;
import app.billing.ScanViewModel;

public final class InventoryListBinding2 extends RecyclerHeaderBinding {

    /**
     * Two view ids mapped to slots 5 and 6; this class's constructor takes its views directly and
     * does not read the map.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(2131297569, 5);
        map.put(2131296708, 6);
    }

    /**
     * Passes the views straight to the base class; unlike the other bindings it sets no dirty bits
     * and schedules no pass here.
     */
    public InventoryListBinding2(Object obj, View view, RecyclerView recyclerView, TextView titleText, TextView countText, TextView emptyText) {
        super(obj, view, recyclerView, titleText, countText, emptyText);
    }

    /** Binds the scan screen's view model; dirty bit 16 makes the status, count and rows re-read. */
    public final void setViewModel(ScanViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        // requestRebind queues a pass rather than running one, so a view model and an adapter set
        // back to back are applied together.
        requestRebind();
    }

    /** Binds the row adapter; dirty bit 8 sets it on the list before the rows are pushed into it. */
    public final void setAdapter(MixedItemAdapter adapter) {
        // The adapter is kept in sheetState, which executeBindings reads back as the adapter.
        this.sheetState = adapter;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String status;
        String result;
        int titleVisibility;
        int listVisibility;
        androidx.databinding.ObservableList items;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a change that arrives mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MixedItemAdapter mixedItemAdapter = this.sheetState;
        ScanViewModel scanViewModel = this.viewModel;
        // 55 is 32|16|4|2|1: any observed source changed, a new view model arrived, or everything
        // was invalidated.
        if ((dirty & 55) != 0) {
            // 49 is 32|16|1, so status is re-read on a full invalidate, a new view model or a
            // status change.
            if ((dirty & 49) != 0) {
                androidx.lifecycle.LiveData statusData = scanViewModel != null ? scanViewModel.statusText : null;
                // Moves observer slot 0 onto the current status LiveData, or drops it when there
                // is no view model, so later changes come back through onFieldChange with id 0.
                updateLiveDataRegistration(0, statusData);
                if (statusData != null) {
                    status = (String) statusData.getValue();
                } else {
                    status = null;
                }
            } else {
                status = null;
            }
            // 50 is 32|16|2, the same rule for the result text in observer slot 1.
            if ((dirty & 50) != 0) {
                androidx.lifecycle.LiveData resultData = scanViewModel != null ? scanViewModel.resultText : null;
                updateLiveDataRegistration(1, resultData);
                if (resultData != null) {
                    result = (String) resultData.getValue();
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
            // 52 is 32|16|4, covering the item list in observer slot 2.
            long itemsDirty = 52 & dirty;
            if (itemsDirty != 0) {
                if (scanViewModel != null) {
                    items = scanViewModel.scanItems;
                } else {
                    items = null;
                }
                // Re-register the list observer only when the observed list changed
                this.updateRegistration(2, items);
                // A missing list counts as size 0, so it is handled as empty.
                int size = items != null ? items.size() : 0;
                boolean empty = size == 0;
                boolean hasItems = size != 0;
                if (itemsDirty != 0) {
                    // Bits 64 to 512 only record which branch was taken; nothing later in the pass
                    // reads them.
                    dirty = hasItems ? dirty | 128 : dirty | 64;
                }
                if ((dirty & 52) != 0) {
                    dirty = empty ? dirty | 512 : dirty | 256;
                }
                // For example, 3 items give the list VISIBLE (0) and the title GONE (8); 0 items
                // or no list give the reverse.
                listVisibility = hasItems ? 0 : 8;
                titleVisibility = empty ? 0 : 8;
            } else {
                titleVisibility = 0;
                listVisibility = 0;
                items = null;
            }
        } else {
            titleVisibility = 0;
            listVisibility = 0;
            items = null;
            status = null;
            result = null;
        }
        // 40 is 32|8. Setting the adapter before the rows block below means getAdapter there
        // already returns the new one.
        if ((40 & dirty) != 0) {
            this.recyclerView.setAdapter(mixedItemAdapter);
        }
        if ((dirty & 52) != 0) {
            this.recyclerView.setVisibility(listVisibility);
            RecyclerView recyclerView = this.recyclerView;
            // The rows go straight into the current adapter's items field and are followed by a
            // full refresh; a null list leaves the adapter's rows untouched.
            if (items != null) {
                MixedItemAdapter itemAdapter = (MixedItemAdapter) recyclerView.getAdapter();
                itemAdapter.items = items;
                itemAdapter.notifyDataSetChanged();
            }
            this.titleText.setVisibility(titleVisibility);
        }
        if ((50 & dirty) != 0) {
            // countText shows the result text and emptyText shows the status text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, result);
        }
        if ((dirty & 49) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, status);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is included in every mask above, so the queued pass rebinds every view.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot from the registrations above (0 status, 1 result, 2
        // list). Only fieldId 0 marks the matching dirty bit. Returning true lets the base class
        // queue a pass.
        if (localFieldId == 0) {
            androidx.lifecycle.MutableLiveData statusData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 1) {
            androidx.lifecycle.LiveData resultData = (androidx.lifecycle.LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (localFieldId != 2) {
            return false;
        } else {
            androidx.databinding.ObservableList items = (androidx.databinding.ObservableList) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }
}
