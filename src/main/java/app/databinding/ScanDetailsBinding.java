/*
 * Binds a scan-details panel with four rows that switch by mode and a label that shows a detected
 * count. executeBindings reads three LiveData fields of StocktakeDetectionViewModel (isUhfRfid,
 * isStocktake, detectedCountText) and registers them in slots 0 to 2, so onFieldChange sets bit
 * 0x1, 0x2 or 0x4 when one changes. Bit 0x8 is in every mask, and bit 0x10, set by invalidateAll,
 * forces a full pass. isUhfRfid picks between rows two and three, and isStocktake between rows one
 * and four, so after each update exactly one row of each pair is visible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.billing.StocktakeDetectionViewModel;

public final class ScanDetailsBinding extends IncludeScanDetailsBinding
{
    /**
     * Views that have ids but no binding tags, mapped to slots 6 to 13 of the array.
     */
    public static final SparseIntArray sViewsWithIds;

    // Bit mask of the bindings that still have to be executed
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        ScanDetailsBinding.sViewsWithIds.put(2131296893, 10);
        ScanDetailsBinding.sViewsWithIds.put(2131297022, 11);
        ScanDetailsBinding.sViewsWithIds.put(2131297023, 12);
        ScanDetailsBinding.sViewsWithIds.put(2131297165, 13);
        ScanDetailsBinding.sViewsWithIds.put(2131297503, 6);
        ScanDetailsBinding.sViewsWithIds.put(2131297294, 7);
        ScanDetailsBinding.sViewsWithIds.put(2131297143, 8);
        ScanDetailsBinding.sViewsWithIds.put(2131297144, 9);
    }

    public ScanDetailsBinding(final View view) {
        // 14 slots: 0 to 5 come from tagged views and 6 to 13 from the id map.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 14, null, ScanDetailsBinding.sViewsWithIds));
    }

    private ScanDetailsBinding(final View view, Object[] bindings) {
        // Slots 4, 2, 3 and 5 (layouts) and slot 1 (text) are handed to the base class.
        super(null, view, (LinearLayout)bindings[4], (LinearLayout)bindings[2], (LinearLayout)bindings[3], (LinearLayout)bindings[5], (TextView)bindings[1]);
        final ImageView imageView = (ImageView)bindings[10];
        final TextView firstTextView = (TextView)bindings[11];
        final TextView secondTextView = (TextView)bindings[12];
        final LinearLayout linearLayout = (LinearLayout)bindings[8];
        final View divider = (View)bindings[9];
        final LinearLayout firstRow = (LinearLayout)bindings[4];
        final LinearLayout secondRow = (LinearLayout)bindings[2];
        final LinearLayout thirdRow = (LinearLayout)bindings[3];
        final ImageButton imageButton = (ImageButton)bindings[13];
        final LinearLayout fourthRow = (LinearLayout)bindings[5];
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)bindings[7];
        final FrameLayout frameLayout = (FrameLayout)bindings[6];
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rowFour.setTag(null);
        this.labelText.setTag(null);
        this.setRootTag(view);
        // Replaces the initial -1 mask with 0x10 and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StocktakeDetectionViewModel viewModel = this.viewModel;
        int rowTwoVisibility;
        int rowThreeVisibility;
        String detectedCountText;
        int rowFourVisibility;
        int rowOneVisibility;
        // 0x1F is every bit this class tests; with none set, no view is updated.
        if ((dirtyFlags & 0x1FL) != 0x0L) {
            // 0x19 = 0x1 (isUhfRfid changed) | 0x8 | 0x10 (full pass).
            final long uhfRfidDirty = dirtyFlags & 0x19L;
            if (uhfRfidDirty != 0x0L) {
                androidx.lifecycle.LiveData isUhfRfid;
                if (viewModel != null) {
                    isUhfRfid = viewModel.isUhfRfid;
                }
                else {
                    isUhfRfid = null;
                }
                // Re-registering slot 0 follows the current LiveData, so a later change reaches
                // onFieldChange as case 0.
                this.updateLiveDataRegistration(0, isUhfRfid);
                // safeUnbox turns a null LiveData or a null value into false, so a missing view
                // model shows row three and hides row two.
                final boolean uhfRfid = androidx.databinding.ViewDataBinding.safeUnbox(isUhfRfid != null ? (Boolean)isUhfRfid.getValue() : null);
                if (uhfRfidDirty != 0x0L) {
                    dirtyFlags |= uhfRfid ? 0x140L : 0xA0L;
                }
                rowTwoVisibility = uhfRfid ? 0 : 8;
                if (uhfRfid) {
                    rowThreeVisibility = 8;
                }
                else {
                    rowThreeVisibility = 0;
                }
            }
            else {
                rowTwoVisibility = 0;
                rowThreeVisibility = 0;
            }
            // 0x1A = 0x2 (isStocktake changed) | 0x8 | 0x10.
            final long stocktakeDirty = dirtyFlags & 0x1AL;
            if (stocktakeDirty != 0x0L) {
                androidx.lifecycle.LiveData isStocktake;
                if (viewModel != null) {
                    isStocktake = viewModel.isStocktake;
                }
                else {
                    isStocktake = null;
                }
                this.updateLiveDataRegistration(1, isStocktake);
                final boolean stocktake = androidx.databinding.ViewDataBinding.safeUnbox(isStocktake != null ? (Boolean)isStocktake.getValue() : null);
                if (stocktakeDirty != 0x0L) {
                    dirtyFlags |= stocktake ? 0x1400L : 0xA00L;
                }
                // Example: isStocktake true gives rowOne 8 (GONE) and rowFour 0 (VISIBLE); false
                // or null gives the reverse.
                rowOneVisibility = stocktake ? 8 : 0;
                rowFourVisibility = stocktake ? 0 : 8;
            }
            else {
                rowFourVisibility = 0;
                rowOneVisibility = 0;
            }
            // 0x1C = 0x4 (detectedCountText changed) | 0x8 | 0x10.
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                androidx.lifecycle.LiveData detectedCount;
                if (viewModel != null) {
                    detectedCount = viewModel.detectedCountText;
                }
                else {
                    detectedCount = null;
                }
                this.updateLiveDataRegistration(2, detectedCount);
                if (detectedCount != null) {
                    detectedCountText = (String)detectedCount.getValue();
                }
                else {
                    detectedCountText = null;
                }
            }
            else {
                detectedCountText = null;
            }
        }
        else {
            rowFourVisibility = 0;
            rowTwoVisibility = 0;
            detectedCountText = null;
            rowOneVisibility = 0;
            rowThreeVisibility = 0;
        }
        // Each pair of rows is touched only when its own bit group is dirty, so a count change
        // alone leaves the row visibilities as they are.
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            this.rowOne.setVisibility(rowOneVisibility);
            this.rowFour.setVisibility(rowFourVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            this.rowTwo.setVisibility(rowTwoVisibility);
            this.rowThree.setVisibility(rowThreeVisibility);
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, detectedCountText);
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
            // Only 0x10 is set, and all three masks contain it, so a full pass re-reads every
            // LiveData.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 isUhfRfid, 1
        // isStocktake, 2 detectedCountText); fieldId 0 marks a whole-value change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 1: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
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
