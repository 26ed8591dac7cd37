/*
 * Binds the stock detail screen to a view model. Nine LiveData values and the included bottom menu
 * binding drive texts, visibilities, an enabled state and click handlers. Each observed source n
 * reports through onFieldChange and sets dirty bit 1 << n. invalidateAll sets 2048 instead, and
 * every mask in executeBindings includes 2048 together with 1024. executeBindings snapshots and
 * clears the bits, reads only the LiveData whose bits are set, writes the matching views, and
 * finally runs the included appBar binding. That included binding is kept in step throughout: it
 * is invalidated, checked for pending work and given the lifecycle owner along with this one.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import ui.view.effects.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView;

import java.math.BigDecimal;
import java.util.List;

import app.device.AppUtils;
import app.dispatch2.DispatchingWrapper;
import app.stocktake.settings.ViewCompatHelper;
import app.inventory.InventoryVariantFilterIntents;
import app.zenberel.ZenbeRelViewModel;
import com.norvirix.twics.inventorymanager.R;

public final class StockDetailBinding2 extends ScanOptionsAltBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Receives the formatted remainingQuantity value.
     */
    public final AppCompatTextView priceText;

    /**
     * Receives the title of the scanned Stock.
     */
    public final AppCompatTextView titleText;

    /**
     * Receives the formatted loadingQuantity value.
     */
    public final AppCompatTextView totalText;

    /**
     * Receives the unit of the scanned Stock.
     */
    public final AppCompatTextView unitText;

    /**
     * Created on the first rebind that has a view model and reused afterwards. It is installed as
     * the right icon's click handler.
     */
    public FilterToggleClickListener mBottomMenuListener;

    /**
     * Reused click handler for the left icon.
     */
    public ToggleClickListener3 mUnitListener;

    /**
     * Reused click handler wired to the app bar's confirm action.
     */
    public ConfirmClickListener mPriceListener;

    /**
     * Reused click handler for the icon view.
     */
    public SetTrueClickListenerA mTitleListener;

    /**
     * Reused click handler wired to the app bar's option action.
     */
    public SetTrueClickListenerC mStockListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2048.
     */
    public long mDirtyFlags = -1L;

    static {
        // the bottom menu is included at view index 1, the remaining entries are views that only carry ids
        androidx.databinding.ViewDataBinding.IncludedLayouts tempIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes = tempIncludes;
        tempIncludes.setIncludes(1, new String[] {"layout_target_select_bottom_menu"}, new int[] {16}, new int[] {R.layout.layout_target_select_bottom_menu});
        SparseIntArray tempViewsWithIds = new SparseIntArray();
        sViewsWithIds = tempViewsWithIds;
        tempViewsWithIds.put(2131297752, 17);
        tempViewsWithIds.put(2131297751, 18);
        tempViewsWithIds.put(2131297500, 19);
        tempViewsWithIds.put(2131296678, 20);
        tempViewsWithIds.put(2131297495, 21);
    }

    public StockDetailBinding2(View root) {
        // 22 slots are mapped. Indexes 17 to 21 come from the id table, and index 16 holds the
        // bottom menu binding.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 22, sIncludes, sViewsWithIds));
    }

    private StockDetailBinding2(View root, Object[] objs) {
        // Most located views, plus the bottom menu binding from index 16, go to the superclass,
        // which declares the inherited fields read later, such as appBar and iconView.
        super(null, root, (ItemRowBinding) objs[16], (AppCompatImageView) objs[12], (ConstraintLayout) objs[4], (ListView) objs[20], (LinearLayoutCompat) objs[7],
                (ConstraintLayout) objs[1], (FrameLayout) objs[19], (FrameLayout) objs[3], (FrameLayout) objs[2], (BraviFenOptionIconWithLabelView) objs[6],
                (BraviFenOptionIconWithLabelView) objs[5], (MaterialToolbar) objs[18]
        );
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) objs[21];
        AppBarLayout appBarLayout = (AppBarLayout) objs[17];
        // The included binding is registered as contained in this one, so the two are handled as a
        // unit.
        androidx.databinding.ViewDataBinding containedBinding = this.appBar;
        if (containedBinding != null) {

            this.setContainedBinding(containedBinding);
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) objs[12];

        // Clearing the tag removes the marker mapBindings used to find the view. The same is done
        // for each bound view below.
        appCompatImageView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objs[4];

        constraintLayout.setTag(null);

        linearLayoutCompat = (LinearLayoutCompat) objs[7];

        linearLayoutCompat.setTag(null);

        ConstraintLayout constraintLayout2 = (ConstraintLayout) objs[0];

        constraintLayout2.setTag(null);
        AppCompatTextView textView = (AppCompatTextView) objs[10];
        this.priceText = textView;

        textView.setTag(null);
        AppCompatTextView textView2 = (AppCompatTextView) objs[11];
        this.unitText = textView2;

        textView2.setTag(null);
        // Indexes 13 to 15 are optional. Each one is handed to its own bind call only when the
        // layout provides it, and the results are not kept.
        Object includedView = objs[13];
        if (includedView != null) {
            ViewCompatHelper.bind((View) includedView);
        }
        Object includedView2 = objs[14];
        if (includedView2 != null) {
            InventoryVariantFilterIntents.bind((View) includedView2);
        }
        Object includedView3 = objs[15];
        if (includedView3 != null) {
            DispatchingWrapper.bind((View) includedView3);
        }
        AppCompatTextView textView3 = (AppCompatTextView) objs[8];
        this.titleText = textView3;

        textView3.setTag(null);
        AppCompatTextView textView4 = (AppCompatTextView) objs[9];
        this.totalText = textView4;

        textView4.setTag(null);
        ConstraintLayout constraintLayout3 = (ConstraintLayout) objs[1];

        constraintLayout3.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objs[3];

        frameLayout.setTag(null);
        FrameLayout frameLayout2 = (FrameLayout) objs[2];

        frameLayout2.setTag(null);
        BraviFenOptionIconWithLabelView braviFenOptionIconWithLabelView = (BraviFenOptionIconWithLabelView) objs[6];

        braviFenOptionIconWithLabelView.setTag(null);
        BraviFenOptionIconWithLabelView braviFenOptionIconWithLabelView2 = (BraviFenOptionIconWithLabelView) objs[5];

        braviFenOptionIconWithLabelView2.setTag(null);
        setRootTag(root);
        // Runs last because it invalidates appBar, which the superclass call has set by this
        // point.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean localBooleanValue;
        synchronized (this) {

            // The snapshot and reset happen under the lock. A LiveData change arriving during this
            // pass then sets new bits for the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;


            mDirtyFlags = 0L;
        }

        // Every read below is guarded against a null view model. In that case texts stay null,
        // booleans stay false, and visibilities follow from false.
        ZenbeRelViewModel viewModelValue = this.viewModel;
        String loadingQuantityString = null;
        Integer scannedCountValue = null;
        String remainingQuantityString = null;
        boolean isQuantityConfirmedValue = false;
        int contentLayoutVisibility = 0;
        int centerPanelVisibility = 0;
        int rightPanelVisibility = 0;
        int leftIconVisibilityInt = 0;
        String stockValueString = null;
        String stockValueString2 = null;
        SetTrueClickListenerC setTrueClickListenerCValue = null;
        SetTrueClickListenerA setTrueClickListenerAValue = null;
        FilterToggleClickListener filterToggleClickListenerValue = null;
        ToggleClickListener3 toggleClickListener3Value = null;
        ConfirmClickListener confirmClickListenerValue = null;

        // 3967 is 2048 + 1024 plus bits 1 to 64, 256 and 512: every source except bit 128. A
        // change reported only by the included menu binding skips all reads and reaches only the
        // final executeBindingsOn call.
        if ((dirtyFlags & 3967L) != 0L) {

            // 3073 is 1024, 2048 and bit 1 (isCameraOn). Example: a null or false value unboxes to
            // false and hides the left icon with GONE (8); true shows it with VISIBLE (0).
            if ((dirtyFlags & 3073L) != 0L) {
                androidx.lifecycle.LiveData liveDataBoolean;
                if (viewModelValue != null) {

                    liveDataBoolean = viewModelValue.isCameraOn;
                } else {
                    liveDataBoolean = null;
                }
                updateLiveDataRegistration(0, liveDataBoolean);
                Boolean booleanValue = null;
                if (liveDataBoolean != null) {
                    booleanValue = (Boolean) liveDataBoolean.getValue();
                }
                localBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(booleanValue);
                if ((dirtyFlags & 3073L) != 0L) {
                    // The branch bit is ORed into the local copy only, so it never reaches
                    // mDirtyFlags.
                    dirtyFlags |= localBooleanValue ? 524288L : 262144L;
                }

                if (!localBooleanValue) {
                    leftIconVisibilityInt = 8;
                } else {
                    leftIconVisibilityInt = 0;
                }
            }

            if ((dirtyFlags & 3074L) != 0L) {
                androidx.lifecycle.LiveData liveDataBigDecimal;

                if (viewModelValue != null) {

                    liveDataBigDecimal = viewModelValue.remainingQuantity;
                } else {
                    liveDataBigDecimal = null;
                }
                updateLiveDataRegistration(1, liveDataBigDecimal);
                BigDecimal bigDecimalValue = null;
                if (liveDataBigDecimal != null) {
                    bigDecimalValue = (BigDecimal) liveDataBigDecimal.getValue();
                }
                // The result is shown later in priceText, under the same 3074 mask.
                remainingQuantityString = AppUtils.formatNumber(bigDecimalValue);
            }

            // Bit 4 tracks errorMessage3, which is read as a List.
            if ((dirtyFlags & 3076L) != 0L) {
                androidx.lifecycle.LiveData liveDataList;

                if (viewModelValue != null) {

                    liveDataList = viewModelValue.errorMessage3;
                } else {
                    liveDataList = null;
                }
                updateLiveDataRegistration(2, liveDataList);
                List listValue = null;
                if (liveDataList != null) {
                    listValue = (List) liveDataList.getValue();
                }
                // Only an empty list hides contentLayout. An empty list gives GONE, while a null
                // list or a list with entries keeps it VISIBLE (0).
                localBooleanValue = (listValue != null ? listValue.isEmpty() : false);
                if ((dirtyFlags & 3076L) != 0L) {
                    dirtyFlags |= localBooleanValue ? 32768L : 16384L;
                }

                if (!localBooleanValue) {
                    contentLayoutVisibility = 0;
                } else {
                    contentLayoutVisibility = 8;
                }
            }

            if ((dirtyFlags & 3080L) != 0L) {
                androidx.lifecycle.LiveData liveDataBoolean2;

                if (viewModelValue != null) {

                    liveDataBoolean2 = viewModelValue.isQuantityConfirmed;
                } else {
                    liveDataBoolean2 = null;
                }
                updateLiveDataRegistration(3, liveDataBoolean2);
                Boolean booleanValue2 = null;
                if (liveDataBoolean2 != null) {
                    booleanValue2 = (Boolean) liveDataBoolean2.getValue();
                }
                // Drives iconView's enabled state. A null value unboxes to false, which disables
                // the icon.
                isQuantityConfirmedValue = androidx.databinding.ViewDataBinding.safeUnbox(booleanValue2);
            }

            if ((dirtyFlags & 3088L) != 0L) {
                androidx.lifecycle.LiveData liveDataBoolean3;

                if (viewModelValue != null) {

                    liveDataBoolean3 = viewModelValue.isScanEnabled;
                } else {
                    liveDataBoolean3 = null;
                }
                updateLiveDataRegistration(4, liveDataBoolean3);
                Boolean booleanValue3 = null;
                if (liveDataBoolean3 != null) {
                    booleanValue3 = (Boolean) liveDataBoolean3.getValue();
                }
                // Under bit 16, a false or null isScanEnabled hides centerPanel with GONE; true
                // shows it.
                localBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(booleanValue3);
                if ((dirtyFlags & 3088L) != 0L) {
                    dirtyFlags |= localBooleanValue ? 131072L : 65536L;
                }

                if (!localBooleanValue) {
                    centerPanelVisibility = 8;
                } else {
                    centerPanelVisibility = 0;
                }
            }

            if ((dirtyFlags & 3104L) != 0L) {
                androidx.lifecycle.LiveData liveDataStock;

                if (viewModelValue != null) {

                    liveDataStock = viewModelValue.scannedCode;
                } else {
                    liveDataStock = null;
                }
                updateLiveDataRegistration(5, liveDataStock);
                Stock stockValue = null;
                if (liveDataStock != null) {
                    stockValue = (Stock) liveDataStock.getValue();
                }
                // A null Stock leaves both unit and title null, so both texts receive null
                // together.
                if (stockValue != null) {
                    stockValueString = stockValue.getUnit();
                    stockValueString2 = stockValue.getTitle();
                }
            }

            // Handlers are created once and then repointed at whichever view model is bound. With
            // a null view model this block is skipped: the locals stay null and null handlers are
            // passed below, while the stored instances keep their last view model.
            if ((dirtyFlags & 3072L) != 0L && viewModelValue != null) {

                if (mBottomMenuListener == null) {
                    mBottomMenuListener = new FilterToggleClickListener();

                }
                filterToggleClickListenerValue = mBottomMenuListener;
                filterToggleClickListenerValue.value = viewModelValue;

                if (mUnitListener == null) {
                    mUnitListener = new ToggleClickListener3();

                }
                toggleClickListener3Value = mUnitListener;
                toggleClickListener3Value.viewModel = viewModelValue;

                if (mPriceListener == null) {
                    mPriceListener = new ConfirmClickListener();

                }
                confirmClickListenerValue = mPriceListener;
                confirmClickListenerValue.viewModel = viewModelValue;

                if (mTitleListener == null) {
                    mTitleListener = new SetTrueClickListenerA();

                }
                setTrueClickListenerAValue = mTitleListener;
                setTrueClickListenerAValue.model = viewModelValue;

                if (mStockListener == null) {
                    mStockListener = new SetTrueClickListenerC();

                }
                setTrueClickListenerCValue = mStockListener;
                setTrueClickListenerCValue.model = viewModelValue;
            }

            if ((dirtyFlags & 3136L) != 0L) {
                androidx.lifecycle.LiveData liveDataBoolean4;

                if (viewModelValue != null) {

                    liveDataBoolean4 = viewModelValue.isBusy;
                } else {
                    liveDataBoolean4 = null;
                }
                updateLiveDataRegistration(6, liveDataBoolean4);
                Boolean booleanValue4 = null;
                if (liveDataBoolean4 != null) {
                    booleanValue4 = (Boolean) liveDataBoolean4.getValue();
                }
                // Under bit 64, a false or null isBusy hides rightPanel with GONE; true shows it.
                localBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(booleanValue4);
                if ((dirtyFlags & 3136L) != 0L) {
                    dirtyFlags |= localBooleanValue ? 8192L : 4096L;
                }

                if (!localBooleanValue) {
                    rightPanelVisibility = 8;
                } else {
                    rightPanelVisibility = 0;
                }
            }

            if ((dirtyFlags & 3328L) != 0L) {
                androidx.lifecycle.LiveData liveDataBigDecimal2;

                if (viewModelValue != null) {

                    liveDataBigDecimal2 = viewModelValue.loadingQuantity;
                } else {
                    liveDataBigDecimal2 = null;
                }
                updateLiveDataRegistration(8, liveDataBigDecimal2);
                BigDecimal bigDecimalValue2 = null;
                if (liveDataBigDecimal2 != null) {
                    bigDecimalValue2 = (BigDecimal) liveDataBigDecimal2.getValue();
                }
                // 3328 is 3072 plus bit 256. The formatted result goes to totalText.
                loadingQuantityString = AppUtils.formatNumber(bigDecimalValue2);
            }

            if ((dirtyFlags & 3584L) != 0L) {
                androidx.lifecycle.LiveData liveDataInteger;

                if (viewModelValue != null) {

                    liveDataInteger = viewModelValue.scannedCount;
                } else {
                    liveDataInteger = null;
                }
                updateLiveDataRegistration(9, liveDataInteger);
                Integer integerValue = null;
                if (liveDataInteger != null) {
                    integerValue = (Integer) liveDataInteger.getValue();
                }
                // The Integer is passed to appBar as it is and may be null.
                scannedCountValue = integerValue;
            }
        }
        // 3584 is 3072 plus bit 512, so the count is pushed for bit 512, 1024 or 2048.
        if ((dirtyFlags & 3584L) != 0L) {

            this.appBar.setScannedCount(scannedCountValue);
        }

        // Handler wiring goes by the code, not the field names: mPriceListener handles confirm and
        // mStockListener the option on appBar; mTitleListener handles iconView, mUnitListener
        // leftIcon and mBottomMenuListener rightIcon.
        if ((dirtyFlags & 3072L) != 0L) {

            this.appBar.setConfirmClickListener(confirmClickListenerValue);
            this.appBar.setOptionClickListener(setTrueClickListenerCValue);
            BindingAdapters.setOnClick(this.iconView, setTrueClickListenerAValue);
            BindingAdapters.setOnClick(this.leftIcon, toggleClickListener3Value);
            BindingAdapters.setOnClick(this.rightIcon, filterToggleClickListenerValue);
        }

        // Each setter below uses the same mask as the read that produced its value, so a view is
        // written only when its source was re-read in this pass.
        if ((dirtyFlags & 3080L) != 0L) {

            this.iconView.setEnabled(isQuantityConfirmedValue);
        }

        if ((dirtyFlags & 3076L) != 0L) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }

        if ((dirtyFlags & 3074L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, remainingQuantityString);
        }

        if ((dirtyFlags & 3104L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, stockValueString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stockValueString2);
        }

        if ((dirtyFlags & 3328L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, loadingQuantityString);
        }

        if ((dirtyFlags & 3088L) != 0L) {
            this.centerPanel.setVisibility(centerPanelVisibility);
        }

        if ((dirtyFlags & 3136L) != 0L) {
            this.rightPanel.setVisibility(rightPanelVisibility);
        }

        if ((dirtyFlags & 3073L) != 0L) {
            this.leftIcon.setVisibility(leftIconVisibilityInt);
        }

        // The included binding runs after this one has pushed the count and handlers into it.
        ViewDataBinding.executeBindingsOn(this.appBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding counts as pending here too.
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {

            // This is an assignment, so any pending source bits are dropped. 2048 is in every mask
            // and re-reads all of them anyway.
            mDirtyFlags = 2048L;
        }

        // The included binding is invalidated as well, so both refresh together.
        this.appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object objectValue, int fieldIndex) {
        boolean changed = true;
        // each observed field marks its own dirty bit
        switch (fieldId) {
            // Field ids 0 to 6, 8 and 9 are the LiveData registered in executeBindings. A
            // notification with any field index other than 0 reports no change.
            case 0: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) objectValue;
                if (fieldIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) objectValue;
                if (fieldIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) objectValue;
                if (fieldIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) objectValue;
                if (fieldIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) objectValue;
                if (fieldIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 16L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) objectValue;
                if (fieldIndex == 0) {
                    synchronized (this) {
                        // Example: scannedCode (field 5) sets 32. The next pass then matches only
                        // the 3967 and 3104 masks, so only unitText and titleText are rewritten.
                        mDirtyFlags |= 32L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) objectValue;
                if (fieldIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 64L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                // Field 7 is the included bottom menu binding. Its bit 128 lies outside every mask
                // in executeBindings, so it only causes a pass that rebinds appBar.
                ItemRowBinding layoutTargetSelectBottomMenuBinding = (ItemRowBinding) objectValue;
                if (fieldIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 128L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 8: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) objectValue;
                if (fieldIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 256L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 9: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) objectValue;
                if (fieldIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 512L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default:
                // Unknown field ids are rejected without touching the flags.
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Forwarding lets LiveData expressions inside the included binding observe with the same
        // lifecycle owner.
        this.appBar.setLifecycleOwner(lifecycleOwner);
    }
}
