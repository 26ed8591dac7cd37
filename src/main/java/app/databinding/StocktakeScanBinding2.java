/*
 * Binds the stocktake scan screen to a StocktakeScanViewModel. The constructor resolves 30 view
 * slots from the layout, hands some to the base class and keeps others as fields. It also runs
 * helper binds on three views that may be absent. Each observed LiveData of the model owns one
 * dirty bit, from 0x1 to 0x200, which onFieldChange sets when that data changes. Bits 0x400 and
 * 0x800 appear in every mask, and invalidateAll sets 0x800. executeBindings recomputes only the
 * values whose mask matches, then writes them to their views. The three listener objects are
 * created once and reused, and the current model is written into them on each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel;
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView;

import ui.view.effects.BindingAdapters;
import app.dispatch2.DispatchingWrapper;
import app.stocktake.settings.ViewCompatHelper;
import app.inventory.InventoryVariantFilterIntents;

public final class StocktakeScanBinding2 extends StocktakeScanBinding {

    /**
     * Gives slots 22 through 29 to views without binding expressions, so mapBindings still places
     * them in the array by id.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    /**
     * One bit per observed LiveData (0x1 to 0x200) plus 0x400 and 0x800, which every mask
     * includes; -1 starts with all bits set.
     */
    public long dirtyBits = -1L;

    @NonNull
    public final LinearLayoutCompat detailsLayout;
    @NonNull
    public final AppCompatTextView nameView;
    @NonNull
    public final AppCompatTextView expiryView;
    @NonNull
    public final AppCompatTextView statusView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView unitView;
    @NonNull
    public final LinearLayoutCompat optionsLayout2;
    @NonNull
    public final AppCompatTextView countView;
    @NonNull
    public final AppCompatTextView unitLabelView;
    @NonNull
    public final AppCompatTextView submitButton;

    @NonNull
    public final AppCompatTextView lotView;
    /**
     * Created lazily in executeBindings and reused on later passes; only the model they forward to
     * is replaced.
     */
    public StocktakeScanTapListener tapListenerImpl;
    public StocktakeScanSecondTapListener secondTapListenerImpl;
    public StocktakeScanClickListener clickListenerImpl;
    static {
        idMap.put(R.id.fragment_scan_filter_menu, 22);
        idMap.put(R.id.fragment_scan_toolbar, 23);
        idMap.put(R.id.scan_filter_overlay_result, 24);
        idMap.put(R.id.scan_filter_overlay, 25);
        idMap.put(R.id.alt_overlay_option_layout, 26);
        idMap.put(R.id.alt_overlay_layout, 27);
        idMap.put(R.id.scan_filter_cardview_inventory, 28);
        idMap.put(R.id.scan_cats_wrapper, 29);
    }

    public StocktakeScanBinding2(@NonNull View view) {
        // 30 is the size of the bindings array, matching the highest slot the constructor reads
        // (29) plus one.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 30, null, idMap));
    }

    private StocktakeScanBinding2(View view, Object[] bindings) {
        // Base-class views come from these slots; the lines below read the remaining slots
        // directly.
        super(null, view, (ConstraintLayout) bindings[26], (ListView) bindings[27],
                (LinearLayoutCompat) bindings[5], (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[13], (FrameLayout) bindings[24], (FrameLayout) bindings[3],
                (FrameLayout) bindings[2], (AppCompatTextView) bindings[1],
                (BraviFenOptionIconWithLabelView) bindings[4], (MaterialToolbar) bindings[23],
                (FlexboxLayout) bindings[29]);
        // mapBindings has already used each view's tag to place it in its slot, so the tags are
        // cleared once the view is stored.
        this.optionsLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[10];
        this.statusView = appCompatTextView;
        appCompatTextView.setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) bindings[11];
        this.titleView = appCompatTextView2;
        appCompatTextView2.setTag(null);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) bindings[12];
        this.unitView = appCompatTextView3;
        appCompatTextView3.setTag(null);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bindings[14];
        this.optionsLayout2 = linearLayoutCompat;
        this.optionsLayout2.setTag(null);
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) bindings[15];
        this.countView = appCompatTextView4;
        this.countView.setTag(null);
        AppCompatTextView appCompatTextView5 = (AppCompatTextView) bindings[16];
        this.unitLabelView = appCompatTextView5;
        this.unitLabelView.setTag(null);
        AppCompatTextView appCompatTextView6 = (AppCompatTextView) bindings[18];
        this.submitButton = appCompatTextView6;
        this.submitButton.setTag(null);
        // Slots 19 to 21 can be null, so each helper bind runs only when its view was found.
        Object view2 = bindings[19];
        if (view2 != null) {
            ViewCompatHelper.bind((View) view2);
        }
        Object view3 = bindings[20];
        if (view3 != null) {
            InventoryVariantFilterIntents.bind((View) view3);
        }
        Object view4 = bindings[21];
        if (view4 != null) {
            DispatchingWrapper.bindView((View) view4);
        }
        AppCompatTextView appCompatTextView7 = (AppCompatTextView) bindings[6];
        this.nameView = appCompatTextView7;
        this.nameView.setTag(null);
        LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) bindings[7];
        this.detailsLayout = linearLayoutCompat3;
        this.detailsLayout.setTag(null);
        AppCompatTextView appCompatTextView8 = (AppCompatTextView) bindings[8];
        this.lotView = appCompatTextView8;
        this.lotView.setTag(null);
        AppCompatTextView appCompatTextView9 = (AppCompatTextView) bindings[9];
        this.expiryView = appCompatTextView9;
        this.expiryView.setTag(null);
        // These fields are set by the base-class constructor, so their tags can only be cleared
        // after the super call has returned.
        this.quantityText.setTag(null);
        this.nameText.setTag(null);
        this.centerFrame.setTag(null);
        this.rightFrame.setTag(null);
        this.statusText.setTag(null);
        this.scanOptionIcon.setTag(null);
        setRootTag(view);
        // Queues the first full pass with bit 0x800.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = dirtyBits;
            // Reading and clearing under the lock means a change flagged by onFieldChange during
            // this pass stays set for the next pass.
            dirtyBits = 0L;
        }
        StocktakeScanViewModel model = viewModel;
        boolean submitEnabled;
        String title;
        StocktakeScanTapListener tapListener;
        int rightVisibility;
        int scanOptionVisibility;
        int lotVisibility;
        int centerVisibility;
        String unit;
        String statusLabel;
        String titleText;
        int conversionVisibility;
        int stockVisibility;
        StocktakeScanClickListener clickListener;
        StocktakeScanSecondTapListener secondTapListener;
        String statusMessage;
        String countText;
        int expiryVisibility;
        // 0xfff covers every bit that can lead to a value being computed; when none is set, the
        // else branch gives all locals defaults and no write below runs.
        if ((0xfffL & dirtyFlags) != 0L) {
            // 0xc01 is the scanOptionVisible bit plus the two shared bits.
            long scanOptionFlags = dirtyFlags & 0xc01L;
            if (scanOptionFlags != 0L) {
                androidx.lifecycle.LiveData scanOptionVisibleData;
                if (model != null) {
                    scanOptionVisibleData = model.scanOptionVisible;
                } else {
                    scanOptionVisibleData = null;
                }
                // Registers slot 0 on this LiveData, or clears the slot when it is null, so later
                // changes reach onFieldChange with local id 0.
                updateLiveDataRegistration(0, scanOptionVisibleData);
                // safeUnbox turns a missing or null Boolean into false, which hides the icon.
                boolean visible = androidx.databinding.ViewDataBinding.safeUnbox(scanOptionVisibleData != null ? (Boolean) scanOptionVisibleData.getValue() : null);
                if (scanOptionFlags != 0L) {
                    // These ORs only add bits above 0xfff (here 0x2000000 or 0x1000000), which
                    // none of the write masks below test.
                    dirtyFlags |= visible ? 33554432L : 16777216L;
                }
                if (!visible) {
                    // 8 is View.GONE and 0 is View.VISIBLE, as in the other visibility branches.
                    scanOptionVisibility = 8;
                } else {
                    scanOptionVisibility = 0;
                }
            } else {
                scanOptionVisibility = 0;
            }
            // Only the shared bits refresh the conversion views and the two listeners.
            // selectedStock is read here without being registered, so the stock changing on its
            // own (bit 0x20) does not recompute this block.
            long conversionFlags = dirtyFlags & 0xc00L;
            if (conversionFlags != 0L) {
                boolean autoConversionUnitEnabled;
                if (model != null) {
                    Stock stock = model.selectedStock.getValue();
                    if (stock != null) {
                        autoConversionUnitEnabled = stock.isAutoConversionUnitEnabled();
                    } else {
                        autoConversionUnitEnabled = false;
                    }
                    clickListener = clickListenerImpl;
                    if (clickListener == null) {
                        clickListener = new StocktakeScanClickListener();
                        clickListenerImpl = clickListener;
                    }
                    // The same listener instances stay attached across passes; each pass only
                    // points them at the current model.
                    clickListener.viewModel = model;
                    secondTapListener = secondTapListenerImpl;
                    if (secondTapListener == null) {
                        secondTapListener = new StocktakeScanSecondTapListener();
                        secondTapListenerImpl = secondTapListener;
                    }
                    secondTapListener.value = model;
                } else {
                    // With no model both listeners are null, so the write block below sets null
                    // click listeners on both views.
                    autoConversionUnitEnabled = false;
                    clickListener = null;
                    secondTapListener = null;
                }
                if (conversionFlags != 0L) {
                    dirtyFlags |= autoConversionUnitEnabled ? 32768L : 16384L;
                }
                if (autoConversionUnitEnabled) {
                    conversionVisibility = 0;
                } else {
                    conversionVisibility = 8;
                }
            } else {
                conversionVisibility = 0;
                clickListener = null;
                secondTapListener = null;
            }
            // 0xc02 is the statusMessage bit plus the shared bits; a null LiveData or value gives
            // a null text.
            if ((dirtyFlags & 0xc02L) != 0L) {
                androidx.lifecycle.LiveData statusMessageData;
                if (model != null) {
                    statusMessageData = model.statusMessage;
                } else {
                    statusMessageData = null;
                }
                updateLiveDataRegistration(1, statusMessageData);
                if (statusMessageData != null) {
                    statusMessage = (String) statusMessageData.getValue();
                } else {
                    statusMessage = null;
                }
            } else {
                statusMessage = null;
            }
            // 0xc04 is the countText bit plus the shared bits; a null LiveData gives a null count.
            if ((dirtyFlags & 0xc04L) != 0L) {
                androidx.lifecycle.LiveData countTextData;
                if (model != null) {
                    countTextData = model.countText;
                } else {
                    countTextData = null;
                }
                updateLiveDataRegistration(2, countTextData);
                if (countTextData != null) {
                    countText = (String) countTextData.getValue();
                } else {
                    countText = null;
                }
            } else {
                countText = null;
            }
            // The tap listener is refreshed under the submitEnabled mask, so the submit button's
            // handler and enabled state are always written in the same pass.
            if ((dirtyFlags & 0xc08L) != 0L) {
                androidx.lifecycle.LiveData submitEnabledData;
                if (model != null) {
                    submitEnabledData = model.submitEnabled;
                    tapListener = tapListenerImpl;
                    if (tapListener == null) {
                        tapListener = new StocktakeScanTapListener();
                        tapListenerImpl = tapListener;
                    }
                    tapListener.value = model;
                } else {
                    submitEnabledData = null;
                    tapListener = null;
                }
                updateLiveDataRegistration(3, submitEnabledData);
                // A null LiveData or value unboxes to false, leaving the submit button disabled.
                submitEnabled = androidx.databinding.ViewDataBinding.safeUnbox(submitEnabledData != null ? (Boolean) submitEnabledData.getValue() : null);
            } else {
                submitEnabled = false;
                tapListener = null;
            }
            // 0xc10 is the centerVisible bit plus the shared bits; false or null gives GONE.
            long centerFlags = dirtyFlags & 0xc10L;
            if (centerFlags != 0L) {
                androidx.lifecycle.LiveData centerVisibleData;
                if (model != null) {
                    centerVisibleData = model.centerVisible;
                } else {
                    centerVisibleData = null;
                }
                updateLiveDataRegistration(4, centerVisibleData);
                boolean visible = androidx.databinding.ViewDataBinding.safeUnbox(centerVisibleData != null ? (Boolean) centerVisibleData.getValue() : null);
                if (centerFlags != 0L) {
                    dirtyFlags |= visible ? 8388608L : 4194304L;
                }
                if (!visible) {
                    centerVisibility = 8;
                } else {
                    centerVisibility = 0;
                }
            } else {
                centerVisibility = 0;
            }
            // 0xc20 is the selectedStock bit plus the shared bits. A null stock gives a null unit
            // and title and hides the details layout.
            long stockFlags = dirtyFlags & 0xc20L;
            if (stockFlags != 0L) {
                androidx.lifecycle.LiveData selectedStockData;
                if (model != null) {
                    selectedStockData = model.selectedStock;
                } else {
                    selectedStockData = null;
                }
                updateLiveDataRegistration(5, selectedStockData);
                Stock stock;
                if (selectedStockData != null) {
                    stock = (Stock) selectedStockData.getValue();
                } else {
                    stock = null;
                }
                boolean hasStock = stock != null;
                if (stockFlags != 0L) {
                    dirtyFlags |= hasStock ? 524288L : 262144L;
                }
                if (stock != null) {
                    unit = stock.getUnit();
                    title = stock.getTitle();
                } else {
                    unit = null;
                    title = null;
                }
                if (!hasStock) {
                    stockVisibility = 8;
                } else {
                    stockVisibility = 0;
                }
            } else {
                unit = null;
                title = null;
                stockVisibility = 0;
            }
            // 0xc40 is the rightVisible bit plus the shared bits; false or null gives GONE.
            long rightFlags = dirtyFlags & 0xc40L;
            if (rightFlags != 0L) {
                androidx.lifecycle.LiveData rightVisibleData;
                if (model != null) {
                    rightVisibleData = model.rightVisible;
                } else {
                    rightVisibleData = null;
                }
                updateLiveDataRegistration(6, rightVisibleData);
                boolean visible = androidx.databinding.ViewDataBinding.safeUnbox(rightVisibleData != null ? (Boolean) rightVisibleData.getValue() : null);
                if (rightFlags != 0L) {
                    dirtyFlags |= visible ? 131072L : 65536L;
                }
                if (!visible) {
                    rightVisibility = 8;
                } else {
                    rightVisibility = 0;
                }
            } else {
                rightVisibility = 0;
            }
            // 0xc80 is the statusLabel bit plus the shared bits.
            if ((dirtyFlags & 0xc80L) != 0L) {
                androidx.lifecycle.LiveData statusLabelData;
                if (model != null) {
                    statusLabelData = model.statusLabel;
                } else {
                    statusLabelData = null;
                }
                updateLiveDataRegistration(7, statusLabelData);
                if (statusLabelData != null) {
                    statusLabel = (String) statusLabelData.getValue();
                } else {
                    statusLabel = null;
                }
            } else {
                statusLabel = null;
            }
            // 0xd00 is the lotVisible bit 0x100 plus the shared bits. The lot and expiry views get
            // opposite values from one flag: true gives lot 0 and expiry 8, false gives lot 8 and
            // expiry 0.
            long lotFlags = dirtyFlags & 0xd00L;
            if (lotFlags != 0L) {
                androidx.lifecycle.LiveData lotVisibleData;
                if (model != null) {
                    lotVisibleData = model.lotVisible;
                } else {
                    lotVisibleData = null;
                }
                updateLiveDataRegistration(8, lotVisibleData);
                boolean visible = androidx.databinding.ViewDataBinding.safeUnbox(lotVisibleData != null ? (Boolean) lotVisibleData.getValue() : null);
                if (lotFlags != 0L) {
                    dirtyFlags |= visible ? 2105344L : 1052672L;
                }
                expiryVisibility = visible ? 8 : 0;
                lotVisibility = visible ? 0 : 8;
            } else {
                expiryVisibility = 0;
                lotVisibility = 0;
            }
            // 0xe00 is the titleText bit 0x200 plus the shared bits.
            if ((dirtyFlags & 0xe00L) != 0L) {
                androidx.lifecycle.LiveData titleTextData;
                if (model != null) {
                    titleTextData = model.titleText;
                } else {
                    titleTextData = null;
                }
                updateLiveDataRegistration(9, titleTextData);
                if (titleTextData != null) {
                    titleText = (String) titleTextData.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
        } else {
            // None of the bits within 0xfff is set, so every write below is skipped and these
            // defaults never reach a view.
            conversionVisibility = 0;
            lotVisibility = 0;
            expiryVisibility = 0;
            tapListener = null;
            stockVisibility = 0;
            countText = null;
            secondTapListener = null;
            statusMessage = null;
            titleText = null;
            submitEnabled = false;
            unit = null;
            title = null;
            clickListener = null;
            scanOptionVisibility = 0;
            rightVisibility = 0;
            centerVisibility = 0;
            statusLabel = null;
        }
        // Each write uses the same mask as the value it shows, so a view is only touched when its
        // source may have changed.
        if ((dirtyFlags & 0xc02L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(statusView, statusMessage);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, titleText);
        }
        if ((0xc20L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(unitView, unit);
            // unitView and unitLabelView both show the stock's unit, and nameView shows its title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(unitLabelView, unit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameView, title);
            detailsLayout.setVisibility(stockVisibility);
        }
        // Both conversion views share one visibility; the click listeners are null when there is
        // no model.
        if ((dirtyFlags & 0xc00L) != 0L) {
            BindingAdapters.setClickListener(optionsLayout2, clickListener);
            quantityText.setVisibility(conversionVisibility);
            nameText.setVisibility(conversionVisibility);
            BindingAdapters.setClickListener(scanOptionIcon, secondTapListener);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(countView, countText);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            submitButton.setEnabled(submitEnabled);
            // submitEnabled goes to the adapter along with the listener, as well as to setEnabled
            // above.
            BindingAdapters.setClickListener(submitButton, tapListener, submitEnabled);
        }
        if ((0xd00L & dirtyFlags) != 0L) {
            // Both views are written from the same flag, so after each write one is visible and
            // the other is gone.
            lotView.setVisibility(lotVisibility);
            expiryView.setVisibility(expiryVisibility);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            centerFrame.setVisibility(centerVisibility);
        }
        if ((0xc40L & dirtyFlags) != 0L) {
            rightFrame.setVisibility(rightVisibility);
        }
        if ((0xc80L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(statusText, statusLabel);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            // 0xc01 matches the mask used for the scan option visibility above.
            scanOptionIcon.setVisibility(scanOptionVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyBits != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x800 alone, which is in every mask, so the next pass
            // recomputes and rewrites all views.
            dirtyBits = 2048L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1 <<
        // n; for example slot 5 (selectedStock) sets 0x20. Only fieldId 0 counts as a change, and
        // unknown slots return false.
        boolean changed = true;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyBits |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyBits |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyBits |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyBits |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyBits |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyBits |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyBits |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyBits |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyBits |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyBits |= 0x200L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            default:
                return false;
        }
    }
}
