/*
 * Backs the split input screen by keeping the split being edited next to an untouched original and
 * exposing its texts and flags as live data. The itemSplit and originalItemSplit properties must
 * be assigned before any getter or setter runs, because both getters throw while they are null.
 * Each date setter writes the new value into the working split and publishes its formatted form.
 * It then sets a changed flag by comparing that one field with the original, and recomputes dirty
 * by comparing the whole split with equals. Many display fields are second names for the same
 * LiveData objects, so a write through one name shows under both.
 */
package app.cysavel.split;

import app.billing.StockDetailViewModel;

import app.ui.BaseViewModel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleObserver;

import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data.BaseItemSplit;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class CysaVelSplitViewModel extends BaseViewModel implements LifecycleObserver {

    public StockDetailViewModel inputHelper;
    /**
     * Baseline that every changed flag and dirty are compared against; the setters read it and
     * never modify it.
     */
    public BaseItemSplit originalItemSplit;
    public BigDecimal amount;
    /**
     * Working copy that the setters, the date-picker callbacks and the status popup mutate in
     * place; the save path returns this object, not the original, in its result intent.
     */
    public BaseItemSplit itemSplit;
    /**
     * The save path in SplitInputCallback reads this to choose between its two log messages; only
     * a value equal to TRUE counts, so null behaves like FALSE.
     */
    public final MutableLiveData inbound;
    /**
     * Starts FALSE and becomes TRUE whenever the working split no longer equals the original;
     * every setter recomputes it, so undoing an edit can turn it back to FALSE.
     */
    public final MutableLiveData dirty;
    public final MutableLiveData itemNameText;
    public final MutableLiveData locationText;
    public final MutableLiveData quantityText;
    public final MutableLiveData lotText;
    public final MutableLiveData expiryText;
    public final MutableLiveData serialText;
    /**
     * Holds the formatted date written by setDate1; also exposed as firstBottomValue.
     */
    public final MutableLiveData date1Text;
    /**
     * Holds the formatted second date written by setDate2; also exposed as secondBottomValue.
     */
    public final MutableLiveData memo1Text;
    /**
     * Holds the formatted estimated date set by SplitInputCallback case 4; also exposed as
     * firstTopValue.
     */
    public final MutableLiveData flag1Value;
    /**
     * Holds the formatted second estimated date set by SplitInputCallback case 8; also exposed as
     * secondTopValue.
     */
    public final MutableLiveData flag2Value;
    /**
     * Second source of firstQuantity, so a value posted here replaces the first quantity that the
     * screen shows.
     */
    public final MutableLiveData memo2Text;
    /**
     * status1Changed and status2Changed are set by SplitStatusItemClickListener after each status
     * pick, true when that status differs from the original's.
     */
    public final MutableLiveData status1Changed;
    public final MutableLiveData status2Changed;
    public final MutableLiveData date1Changed;
    public final MutableLiveData memo1Changed;
    /**
     * True when the estimated date differs from the original's; set by SplitInputCallback case 4
     * and exposed as firstTopHighlighted.
     */
    public final MutableLiveData flag1Changed;
    /**
     * True when the second estimated date differs from the original's; set by SplitInputCallback
     * case 8 and exposed as secondTopHighlighted.
     */
    public final MutableLiveData memo2Changed;
    /** Whether quantity2 differs from the original split (set by app/callbacks/FieldTextWatcher kind 4). */
    public final MutableLiveData quantity2Changed = new MutableLiveData();

    /*
     * The split input layout's binding (app/databinding/StockDetailBinding3, layout
     * packing_slips_and_receive_split_input_activity) reads the live data above under its own names:
     * each part's heading (branch number), quantity, estimated date (top row), date (bottom row) and
     * status button, each row highlighted by its changed flag; swapped picks the receiving labels.
     */
    public final MutableLiveData swapped;
    /**
     * The constructor assigns these display fields the very same LiveData objects as fields above,
     * not copies, so a setValue through either name reaches the binding.
     */
    public final MutableLiveData firstHeading;
    public final MutableLiveData secondHeading;
    /** The first part's quantity: the text the screen opened with, then the one recomputed from quantity2. */
    public final MediatorLiveData firstQuantity = new MediatorLiveData();
    public final MutableLiveData secondQuantity;
    public final MutableLiveData firstActionText;
    public final MutableLiveData secondActionText;
    public final MutableLiveData firstTopValue;
    public final MutableLiveData secondTopValue;
    public final MutableLiveData firstBottomValue;
    public final MutableLiveData secondBottomValue;
    public final MutableLiveData firstActionHighlighted;
    public final MutableLiveData secondActionHighlighted;
    public final MutableLiveData firstTopHighlighted;
    public final MutableLiveData secondTopHighlighted;
    public final MutableLiveData firstBottomHighlighted;
    public final MutableLiveData secondBottomHighlighted;
    /**
     * Shares the quantity2Changed object; field initializers run in declaration order, so
     * quantity2Changed already exists when this line runs.
     */
    public final MutableLiveData secondQuantityHighlighted = quantity2Changed;

    /**
     * Creates each primary LiveData first and only then aliases the display names to it; doing it
     * the other way round would store nulls in the final display fields.
     */
    public CysaVelSplitViewModel() {
        this.inbound = new MutableLiveData();
        this.dirty = new MutableLiveData(Boolean.FALSE);
        this.itemNameText = new MutableLiveData();
        this.locationText = new MutableLiveData();
        this.quantityText = new MutableLiveData();
        this.lotText = new MutableLiveData();
        this.expiryText = new MutableLiveData();
        this.serialText = new MutableLiveData();
        this.date1Text = new MutableLiveData();
        this.memo1Text = new MutableLiveData();
        this.flag1Value = new MutableLiveData();
        this.flag2Value = new MutableLiveData();
        this.memo2Text = new MutableLiveData();
        this.status1Changed = new MutableLiveData();
        this.status2Changed = new MutableLiveData();
        this.date1Changed = new MutableLiveData();
        this.memo1Changed = new MutableLiveData();
        this.flag1Changed = new MutableLiveData();
        this.memo2Changed = new MutableLiveData();
        this.swapped = this.inbound;
        this.firstHeading = this.itemNameText;
        this.secondHeading = this.locationText;
        // firstQuantity copies whichever of quantityText or memo2Text changed last; like any
        // MediatorLiveData, it listens to its sources only while it has an active observer.
        this.firstQuantity.addSource(this.quantityText, this.firstQuantity::setValue);
        this.firstQuantity.addSource(this.memo2Text, this.firstQuantity::setValue);
        this.secondQuantity = this.lotText;
        this.firstActionText = this.expiryText;
        this.secondActionText = this.serialText;
        this.firstTopValue = this.flag1Value;
        this.secondTopValue = this.flag2Value;
        this.firstBottomValue = this.date1Text;
        this.secondBottomValue = this.memo1Text;
        this.firstActionHighlighted = this.status1Changed;
        this.secondActionHighlighted = this.status2Changed;
        this.firstTopHighlighted = this.flag1Changed;
        this.secondTopHighlighted = this.memo2Changed;
        this.firstBottomHighlighted = this.date1Changed;
        this.secondBottomHighlighted = this.memo1Changed;
    }

    /** The split's item, whose title the split input binding shows when no stock was found for it. */
    public final BaseItemSplit getStock() {
        return getItemSplit();
    }

    /**
     * Throws UninitializedPropertyAccessException naming the property when itemSplit was never
     * set; the throw null after it is never reached, because that call always throws.
     */
    public final BaseItemSplit getItemSplit() {
        BaseItemSplit baseItemSplit = this.itemSplit;
        if (baseItemSplit != null) {
            return baseItemSplit;
        }
        Intrinsics.throwUninitializedPropertyAccessException("itemSplit");
        throw null;
    }

    /**
     * Same guard for the original split, which must be set before any changed flag or dirty can be
     * computed.
     */
    public final BaseItemSplit getOriginalItemSplit() {
        BaseItemSplit baseItemSplit = this.originalItemSplit;
        if (baseItemSplit != null) {
            return baseItemSplit;
        }
        Intrinsics.throwUninitializedPropertyAccessException("originalItemSplit");
        throw null;
    }

    /**
     * Example: with the original date null, setDate1 with a date string makes date1Changed true,
     * and a later setDate1(null) makes it false again; dirty follows whatever BaseItemSplit.equals
     * reports for the whole split.
     */
    public final void setDate1(String str) {
        getItemSplit().setDate(str);
        // Publishes the split's own formatted form rather than the raw argument, so the screen
        // shows what the split stored.
        this.date1Text.setValue(getItemSplit().getFormattedDate());
        this.date1Changed.setValue(!Intrinsics.areEqual(getItemSplit().getDate(), getOriginalItemSplit().getDate()));
        this.dirty.setValue(!getItemSplit().equals(getOriginalItemSplit()));
    }

    /**
     * Follows the same steps as setDate1 for the second date: the raw value goes through setDate2,
     * the change flag compares getDeliveryDate2 with the original's, and the results land in
     * memo1Text and memo1Changed.
     */
    public final void setDate2(String str) {
        getItemSplit().setDate2(str);
        this.memo1Text.setValue(getItemSplit().getFormattedDate2());
        this.memo1Changed.setValue(!Intrinsics.areEqual(getItemSplit().getDeliveryDate2(), getOriginalItemSplit().getDeliveryDate2()));
        this.dirty.setValue(!getItemSplit().equals(getOriginalItemSplit()));
    }
}
