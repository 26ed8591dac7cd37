/*
 * Binds one loading-stock row from the BraviFenStockState in formData. From it the binding derives
 * colors, labels, visibilities and a formatted quantity, and it forwards the state's
 * StockDetailViewModel to an included new_item_stock binding. The hideDetails and note LiveData
 * values are observed in slots 0 and 2. Their changes come back through onFieldChange, set dirty
 * bits 1 and 4, and schedule another pass. Each pass recomputes only the groups whose masks meet
 * the dirty bits and writes the matching views, then always runs the included binding's pending
 * work.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.model.LoadingStock;

import java.math.BigDecimal;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.device.AppUtils;
import app.billing.StockDetailViewModel;
import app.bravifen.BraviFenStockState;
import ui.view.effects.BindingAdapters;

/**
 * Binds one loading-stock row from a BraviFenStockState; the dirty-flag bits decide which views
 * are rewritten on each pass.
 */
public final class LoadingStockItemBinding extends FormBindingBase  {
    /**
     * Declares that the root (slot 0) includes the new_item_stock layout, whose binding lands in
     * slot 14 of the 21 mapped slots.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views reached by id only. Slots 15, 16, 19 and 20 are passed to the base constructor; 17 and
     * 18 are not kept.
     */
    public static final SparseIntArray sViewsWithIds;
    // Dirty bits: 1 hideDetails, 2 newItemStock, 4 note, 16 invalidate all.
    public long dirtyFlags;
    /**
     * Slot 0. Its background color follows the highlighted state.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Shows the loading stock's estimated purchase delivery date, or nothing when formData is
     * null.
     */
    public final AppCompatTextView deliveryDateText;
    /**
     * Hidden only while hideDetails holds true.
     */
    public final LinearLayoutCompat detailsRow;
    /**
     * Hides the base class's titleText. This one is slot 5; the base field of the same name is
     * reached only as super.titleText, through directionText.
     */
    public final TextView titleText;
    /**
     * Shows the signed quantity with its unit suffix.
     */
    public final TextView stockText;
    /**
     * Visible only when formData.showUnitRow is true.
     */
    public final LinearLayoutCompat unitRow;
    // The base class's views under this layout's names (matched by the order in which they are
    // passed to the base and tagged; slots 15 to 20 are id-only and take no name here).
    public final LinearLayoutCompat statusRow = nameContainer;
    /**
     * Instance initializers run right after super() returns, so these aliases already hold the
     * base's views when the constructor body below clears their tags.
     */
    public final TextView directionText = super.titleText;
    public final CategorySummaryBinding newItemStock = includedBar;
    public final TextView actionText = primaryText;
    public final TextView quantityLabelText = secondaryText;
    public final TextView unitLabelText = tertiaryText;
    public final LinearLayoutCompat headerRow = inputContainer;
    public final TextInputEditText noteInput = quantityInput;
    public final TextView headerText = errorText;

    static  {
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        INCLUDES.setIncludes(0, new String[] {"new_item_stock"}, new int[] {14}, new int[] {2131493201});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297844, 15);
        sViewsWithIds.put(2131297837, 16);
        sViewsWithIds.put(2131297084, 17);
        sViewsWithIds.put(2131296733, 18);
        sViewsWithIds.put(2131296782, 19);
        sViewsWithIds.put(2131296531, 20);
    }

    public LoadingStockItemBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 21, LoadingStockItemBinding.INCLUDES, LoadingStockItemBinding.sViewsWithIds));
    }

    private LoadingStockItemBinding(final View view, final Object[] array) {
        super(null, view, AppCompatImageView.class.cast(array[20]), LinearLayoutCompat.class.cast(array[8]), TextView.class.cast(array[9]), LinearLayoutCompat.class.cast(array[19]), CategorySummaryBinding.class.cast(array[14]), TextView.class.cast(array[12]), TextView.class.cast(array[4]), TextView.class.cast(array[3]), LinearLayoutCompat.class.cast(array[2]), TextInputEditText.class.cast(array[13]), TextView.class.cast(array[1]), LinearLayout.class.cast(array[16]), LinearLayout.class.cast(array[15]));
        // invalidateAll at the end of the constructor replaces this value.
        this.dirtyFlags = -1L;
        this.statusRow.setTag(null);
        this.directionText.setTag(null);
        // Registers the included binding as a child of this one, so its rebind requests are routed
        // through this binding.
        this.setContainedBinding(this.newItemStock);
        this.rootLayout = ConstraintLayout.class.cast(array[0]);
        this.rootLayout.setTag(null);
        this.deliveryDateText = AppCompatTextView.class.cast(array[10]);
        this.deliveryDateText.setTag(null);
        this.detailsRow = LinearLayoutCompat.class.cast(array[11]);
        this.detailsRow.setTag(null);
        this.titleText = TextView.class.cast(array[5]);
        this.titleText.setTag(null);
        this.stockText = TextView.class.cast(array[6]);
        this.stockText.setTag(null);
        this.unitRow = LinearLayoutCompat.class.cast(array[7]);
        this.unitRow.setTag(null);
        this.actionText.setTag(null);
        this.quantityLabelText.setTag(null);
        this.unitLabelText.setTag(null);
        this.headerRow.setTag(null);
        this.noteInput.setTag(null);
        this.headerText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are snapshotted and zeroed under the lock, so bits set by callbacks during the
            // pass carry over to the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BraviFenStockState formData = this.formData;
        int titleBackgroundColor;
        String actionString;
        String quantityText;
        StockDetailViewModel stockDetailViewModel;
        String mEstimatedPurchaseDeliveryDate;
        int unitRowVisibility;
        int quantityLabelColor;
        int detailsRowVisibility;
        int titleTextColor;
        int unitLabelColor;
        String quantityLabel;
        String noteText;
        int statusRowVisibility;
        String titleString;
        String directionString;
        int stockTextColor;
        int rootBackgroundColor;
        // 0x1D covers every bit except 2. When only bit 2 (the included binding) is dirty, nothing
        // here is recomputed or written, and only executeBindingsOn at the end does work.
        if ((dirtyFlags & 0x1DL) != 0x0L) {
            // 0x18 pairs bit 8 with the invalidate-all bit 16. Every value derived from formData
            // below is computed only under this mask.
            final long formDataDirty = dirtyFlags & 0x18L;
            // Starts as GONE and becomes VISIBLE below when hideDetails is clear.
            detailsRowVisibility = 8;
            if (formDataDirty != 0x0L) {
                boolean highlighted;
                boolean showUnitRow;
                boolean showStatusRow;
                boolean isIncrease;
                LoadingStock mLoadingStock;
                if (formData != null) {
                    // A row is highlighted only when it is active and selected and its status row
                    // is not shown. This one flag picks every color pair below.
                    highlighted = !formData.showStatusRow && formData.isActive && formData.isSelected;
                    mLoadingStock = formData.getLoadingStock();
                    showUnitRow = formData.showUnitRow;
                    showStatusRow = formData.showStatusRow;
                    quantityLabel = formData.formatQuantityLabel();
                    isIncrease = formData.isIncrease;
                    stockDetailViewModel = formData.stockDetailViewModel;
                    // A decrease shows the negated amount. Example: amount 5 with unit kg on a
                    // decrease row formats -5 and appends kg with no space; a null unit appends
                    // nothing.
                    BigDecimal mAmount = formData.getLoadingStock().mAmount;
                    if (!isIncrease) {
                        mAmount = mAmount.negate();
                    }
                    final String formatNumber = AppUtils.formatNumber(mAmount);
                    final String unit = formData.getLoadingStock().mStock.getUnit();
                    quantityText = String.format("%s%s", Arrays.copyOf(new Object[] {formatNumber, unit == null ? "" : unit}, 2));
                    // When auto conversion is on and the selected unit is the stock's conversion
                    // unit, the text shows the amount in the selected unit, then the converted
                    // amount in the stock's unit inside full-width parentheses. Example: amount 2,
                    // selected unit box, factor 12, unit pc gives the formatted 2 and box, then
                    // the formatted 24 and pc in parentheses.
                    if (formData.getLoadingStock().mStock.isAutoConversionUnitEnabled()
                            && Intrinsics.areEqual(formData.getLoadingStock().mSelectedUnit, formData.getLoadingStock().mStock.getQuantityAutoConversionByUnitName())) {
                        final String formatNumber2 = AppUtils.formatNumber(mAmount);
                        final String mSelectedUnit = formData.getLoadingStock().mSelectedUnit;
                        final String formatNumber3 = AppUtils.formatNumber(mAmount.multiply(formData.getLoadingStock().mStock.getQuantityAutoConversionByUnitFactor()));
                        final String unit2 = formData.getLoadingStock().mStock.getUnit();
                        quantityText = String.format("%s%s\uff08%s%s\uff09",
                                Arrays.copyOf(new Object[] {formatNumber2, mSelectedUnit, formatNumber3, unit2 == null ? "" : unit2}, 4));
                    }
                }
                else {
                    // With no formData every flag is false. The row still gets the non-highlighted
                    // colors and the decrease labels, while the quantity, label and date texts are
                    // null.
                    quantityText = null;
                    mLoadingStock = null;
                    showUnitRow = false;
                    showStatusRow = false;
                    stockDetailViewModel = null;
                    highlighted = false;
                    isIncrease = false;
                    quantityLabel = null;
                }
                if (formDataDirty != 0x0L) {
                    dirtyFlags |= highlighted ? 68436288L : 34218144L;
                }
                if ((dirtyFlags & 0x18L) != 0x0L) {
                    dirtyFlags |= showUnitRow ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x18L) != 0x0L) {
                    dirtyFlags |= showStatusRow ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x18L) != 0x0L) {
                    dirtyFlags |= isIncrease ? 272695296L : 136347648L;
                }
                // Non-highlighted text colors come from the framework's tab_indicator_text; the
                // highlighted colors and both background pairs are app color resources.
                if (highlighted) {
                    titleTextColor = getColorFromResource(this.titleText, 2131100622);
                }
                else {
                    titleTextColor = getColorFromResource(this.titleText, android.R.color.tab_indicator_text);
                }
                if (highlighted) {
                    quantityLabelColor = getColorFromResource(this.quantityLabelText, 2131099757);
                }
                else {
                    quantityLabelColor = getColorFromResource(this.quantityLabelText, android.R.color.tab_indicator_text);
                }
                if (highlighted) {
                    stockTextColor = getColorFromResource(this.stockText, 2131099757);
                }
                else {
                    stockTextColor = getColorFromResource(this.stockText, android.R.color.tab_indicator_text);
                }
                if (highlighted) {
                    titleBackgroundColor = getColorFromResource(this.titleText, 2131099680);
                }
                else {
                    titleBackgroundColor = getColorFromResource(this.titleText, 2131100517);
                }
                if (highlighted) {
                    unitLabelColor = getColorFromResource(this.unitLabelText, 2131100622);
                }
                else {
                    unitLabelColor = getColorFromResource(this.unitLabelText, android.R.color.tab_indicator_text);
                }
                if (highlighted) {
                    rootBackgroundColor = getColorFromResource(this.rootLayout, 2131099756);
                }
                else {
                    rootBackgroundColor = getColorFromResource(this.rootLayout, 2131100622);
                }
                // Visibility values: 0 is VISIBLE and 8 is GONE.
                unitRowVisibility = showUnitRow ? 0 : 8;
                statusRowVisibility = showStatusRow ? 0 : 8;
                // isIncrease picks between two string resources for each of the title, direction
                // and action texts.
                titleString = this.titleText.getResources().getString(isIncrease ? 2131886838 : 2131886983);
                if (isIncrease) {
                    directionString = this.directionText.getResources().getString(2131887572);
                }
                else {
                    directionString = this.directionText.getResources().getString(2131887481);
                }
                actionString = this.actionText.getResources().getString(isIncrease ? 2131887546 : 2131886327);
                if (mLoadingStock != null) {
                    mEstimatedPurchaseDeliveryDate = mLoadingStock.mEstimatedPurchaseDeliveryDate;
                }
                else {
                    mEstimatedPurchaseDeliveryDate = null;
                }
            }
            else {
                directionString = null;
                unitLabelColor = 0;
                quantityText = null;
                mEstimatedPurchaseDeliveryDate = null;
                stockTextColor = 0;
                unitRowVisibility = 0;
                statusRowVisibility = 0;
                stockDetailViewModel = null;
                titleBackgroundColor = 0;
                titleString = null;
                quantityLabelColor = 0;
                actionString = null;
                rootBackgroundColor = 0;
                titleTextColor = 0;
                quantityLabel = null;
            }
            // 0x19 is hideDetails, formData or invalidate-all.
            final long hideDetailsDirty = dirtyFlags & 0x19L;
            if (hideDetailsDirty != 0x0L) {
                androidx.lifecycle.LiveData hideDetails;
                if (formData != null) {
                    hideDetails = formData.hideDetails;
                }
                else {
                    hideDetails = null;
                }
                // Rebinding slot 0 to the current formData's LiveData drops any earlier
                // observation, so a replaced formData stops updating this row through its old
                // LiveData.
                this.updateLiveDataRegistration(0, hideDetails);
                // A null LiveData or a null value unboxes to false, so details show by default.
                final boolean detailsHidden = ViewDataBinding.safeUnbox(hideDetails != null ? (Boolean) hideDetails.getValue() : null);
                if (hideDetailsDirty != 0x0L) {
                    dirtyFlags |= detailsHidden ? 16777216L : 8388608L;
                }
                if (!detailsHidden) {
                    detailsRowVisibility = 0;
                }
            }
            else {
                // This branch is reached only when bit 4 alone is dirty. The value is not written,
                // because the detailsRow write needs mask 0x19.
                detailsRowVisibility = 0;
            }
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                androidx.lifecycle.LiveData note;
                if (formData != null) {
                    note = formData.note;
                }
                else {
                    note = null;
                }
                // Slot 2 observes note. A change sets bit 4 and rewrites only the note input.
                this.updateLiveDataRegistration(2, note);
                if (note != null) {
                    noteText = (String) note.getValue();
                }
                else {
                    noteText = null;
                }
            }
            else {
                noteText = null;
            }
        }
        else {
            // Only bit 2 is dirty here. These defaults are never written, since every view write
            // below needs a bit other than 2.
            unitRowVisibility = 0;
            quantityLabelColor = 0;
            rootBackgroundColor = 0;
            titleTextColor = 0;
            stockTextColor = 0;
            statusRowVisibility = 0;
            unitLabelColor = 0;
            detailsRowVisibility = 0;
            titleString = null;
            quantityText = null;
            mEstimatedPurchaseDeliveryDate = null;
            stockDetailViewModel = null;
            directionString = null;
            actionString = null;
            noteText = null;
            quantityLabel = null;
            titleBackgroundColor = 0;
        }
        // All views derived from formData are written together, including the new
        // StockDetailViewModel handed to the included binding.
        if ((dirtyFlags & 0x18L) != 0x0L) {
            this.statusRow.setVisibility(statusRowVisibility);
            TextViewBindingAdapter.setText(this.directionText, directionString);
            this.newItemStock.setViewModel(stockDetailViewModel);
            this.rootLayout.setBackground(new ColorDrawable(rootBackgroundColor));
            TextViewBindingAdapter.setText(this.deliveryDateText, mEstimatedPurchaseDeliveryDate);
            this.titleText.setBackground(new ColorDrawable(titleBackgroundColor));
            TextViewBindingAdapter.setText(this.titleText, titleString);
            this.titleText.setTextColor(titleTextColor);
            this.stockText.setTextColor(stockTextColor);
            TextViewBindingAdapter.setText(this.stockText, quantityText);
            this.unitRow.setVisibility(unitRowVisibility);
            TextViewBindingAdapter.setText(this.actionText, actionString);
            this.quantityLabelText.setTextColor(quantityLabelColor);
            TextViewBindingAdapter.setText(this.quantityLabelText, quantityLabel);
            this.unitLabelText.setTextColor(unitLabelColor);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            this.detailsRow.setVisibility(detailsRowVisibility);
        }
        // Dimensions are applied only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            BindingAdapters.setDimension(this.titleText, 12.0f);
            BindingAdapters.setDimension(this.headerRow, 12.0f);
            BindingAdapters.setDimension(this.headerText, 20.0f);
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            TextViewBindingAdapter.setText(this.noteInput, noteText);
        }
        // Runs on every pass so the included binding's pending changes, including the view model
        // set above, take effect in this pass.
        executeBindingsOn(this.newItemStock);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this row.
        if (this.newItemStock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask in executeBindings, so the next pass recomputes and writes
            // all views. The included binding is invalidated as well.
            this.dirtyFlags = 16L;
        }
        this.newItemStock.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Maps observed slots to dirty bits: slot 0 to bit 1, slot 1 to bit 2, slot 2 to bit 4.
        // Only a change reported with field id 0 marks the row dirty. Any other id or slot returns
        // false and schedules no rebind.
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

}
