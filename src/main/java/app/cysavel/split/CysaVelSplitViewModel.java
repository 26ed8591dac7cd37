package app.cysavel.split;

import app.billing.StockDetailViewModel;

import app.ui.BaseViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleObserver;

import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data.BaseItemSplit;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the split being edited next to the original, publishing per-field change flags and an
 * overall dirty flag for the screen.
 */
public final class CysaVelSplitViewModel extends BaseViewModel implements LifecycleObserver {

    public StockDetailViewModel inputHelper;
    public BaseItemSplit originalItemSplit;
    public BigDecimal amount;
    public BaseItemSplit itemSplit;
    public final MutableLiveData inbound;
    public final MutableLiveData dirty;
    public final MutableLiveData itemNameText;
    public final MutableLiveData locationText;
    public final MutableLiveData quantityText;
    public final MutableLiveData lotText;
    public final MutableLiveData expiryText;
    public final MutableLiveData serialText;
    public final MutableLiveData date1Text;
    public final MutableLiveData memo1Text;
    public final MutableLiveData flag1Value;
    public final MutableLiveData flag2Value;
    public final MutableLiveData memo2Text;
    public final MutableLiveData status1Changed;
    public final MutableLiveData status2Changed;
    public final MutableLiveData date1Changed;
    public final MutableLiveData memo1Changed;
    public final MutableLiveData flag1Changed;
    public final MutableLiveData memo2Changed;

    public CysaVelSplitViewModel() {
        this.inbound = new MutableLiveData();
        // dirty starts false so the save button starts disabled before any edit.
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
    }

    /**
     * itemSplit must be assigned before use; reading it unset throws instead of returning null.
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
     * Same rule for originalItemSplit; every change flag compares against it.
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
     * Sets the first delivery date, then refreshes its display text, its change flag and dirty, in
     * that order.
     */
    public final void setDate1(String str) {
        getItemSplit().setDate(str);
        this.date1Text.setValue(getItemSplit().getFormattedDate());
        this.date1Changed.setValue(!Intrinsics.areEqual(getItemSplit().getDate(), getOriginalItemSplit().getDate()));
        // dirty uses BaseItemSplit.equals, so it covers every field, not just the date.
        this.dirty.setValue(!getItemSplit().equals(getOriginalItemSplit()));
    }

    /**
     * The second delivery date publishes through memo1Text and memo1Changed; observers bound to
     * those fields receive date2 updates.
     */
    public final void setDate2(String str) {
        getItemSplit().setDate2(str);
        this.memo1Text.setValue(getItemSplit().getFormattedDate2());
        this.memo1Changed.setValue(!Intrinsics.areEqual(getItemSplit().getDeliveryDate2(), getOriginalItemSplit().getDeliveryDate2()));
        this.dirty.setValue(!getItemSplit().equals(getOriginalItemSplit()));
    }
}
