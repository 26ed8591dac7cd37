/*
 * Binds a split-select row: a status badge shown only when the view model's hasVariantEnabledItem
 * is true, and primary and secondary labels from getTitleWithSuffix called with true and with
 * false. setViewModel marks bit 0x2, a LiveData change in slot 0 marks 0x1, and invalidateAll sets
 * 0x4. executeBindings reads the model only when one of these bits is set. Titles are recomputed
 * on 0x2 or 0x4, but not on a LiveData change alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectViewModel;

public final class SplitSelectItemBinding extends SplitSelectBindingBase
{
    /**
     * View ids without binding tags, mapped to slots 4 and 5.
     */
    public static final SparseIntArray sViewsWithIds;

    // Bit mask of the bindings that still have to be executed
    public long dirtyFlags = -1L;

    public final TextView primaryLabel;

    public final TextView secondaryLabel;

    public final TextView statusBadge;

    static {
        sViewsWithIds = new SparseIntArray();
        SplitSelectItemBinding.sViewsWithIds.put(2131297582, 4);
        SplitSelectItemBinding.sViewsWithIds.put(2131297237, 5);
    }

    public SplitSelectItemBinding(final View view) {
        // 6 slots: 0 to 3 come from tagged views and 4 to 5 from the id map.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, SplitSelectItemBinding.sViewsWithIds));
    }

    private SplitSelectItemBinding(final View view, Object[] bindings) {
        // One local field: slot 0, used for hasVariantEnabledItem.
        super(1, view, null);
        final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)bindings[5];
        final LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat)bindings[4];
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.statusBadge = (TextView)bindings[1];
        this.statusBadge.setTag(null);
        this.primaryLabel = (TextView)bindings[2];
        this.primaryLabel.setTag(null);
        this.secondaryLabel = (TextView)bindings[3];
        this.secondaryLabel.setTag(null);
        this.setRootTag(view);
        // Replaces the initial -1 mask with 0x4 and schedules the first pass.
        this.invalidateAll();
    }

    /** Marks the view model (0x2) dirty, so a view model set after the first pass is bound too. */
    @Override
    public final void setViewModel(final CysaVelAndReceiveSplitSelectViewModel viewModel) {
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        super.setViewModel(viewModel);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CysaVelAndReceiveSplitSelectViewModel viewModel = this.viewModel;
        // 0x7 covers all three bits, so any one of them re-reads hasVariantEnabledItem.
        final long variantDirty = dirtyFlags & 0x7L;
        String primaryTitle = null;
        int visibility = 0;
        String secondaryTitle;
        if (variantDirty != 0x0L) {
            androidx.lifecycle.LiveData aModelHasVariantEnabledItem;
            if (viewModel != null) {
                aModelHasVariantEnabledItem = viewModel.hasVariantEnabledItem;
            }
            else {
                aModelHasVariantEnabledItem = null;
            }
            this.updateLiveDataRegistration(0, aModelHasVariantEnabledItem);
            // A null model, LiveData or value unboxes to false, which hides the badge (8 is GONE).
            final boolean hasVariant = androidx.databinding.ViewDataBinding.safeUnbox(aModelHasVariantEnabledItem != null ? (Boolean)aModelHasVariantEnabledItem.getValue() : null);
            if (variantDirty != 0x0L) {
                dirtyFlags |= hasVariant ? 0x10L : 0x8L;
            }
            if (hasVariant) {
                visibility = 0;
            }
            else {
                visibility = 8;
            }
            // Titles need a Context; with no model both stay null and the labels are cleared.
            if ((dirtyFlags & 0x6L) != 0x0L && viewModel != null) {
                primaryTitle = viewModel.getTitleWithSuffix(this.e.getContext(), true);
                secondaryTitle = viewModel.getTitleWithSuffix(this.e.getContext(), false);
            }
            else {
                secondaryTitle = null;
            }
        }
        else {
            secondaryTitle = null;
        }
        if ((0x7L & dirtyFlags) != 0x0L) {
            this.statusBadge.setVisibility(visibility);
        }
        // Example: a LiveData change alone (mask 0x1) updates the badge but skips this block, so
        // the current labels stay.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryLabel, primaryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryLabel, secondaryTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, and both masks contain it, so a full pass updates the badge and the
            // labels.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is hasVariantEnabledItem; a whole-value change (fieldId 0) sets bit 0x1.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
    }
}
