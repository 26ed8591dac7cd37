/*
 * Binds one packing slip row: a title, a quantity input whose text comes from the screen state's
 * per-item quantity map, an icon click, and an included stock layout whose container swaps with
 * the left one. Each setter stores its value, raises one dirty bit and requests a rebind.
 * executeBindings then takes and clears all bits in one synchronized step and updates only the
 * views whose mask matches. The included stock binding runs at the end of each pass, after it has
 * received its item.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import ui.view.effects.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;

import java.util.HashMap;

import app.billing.StockItemViewModel;
import callbacks.BindingCallback;
import app.velriren.PackingSlipItemPresenter;
import app.velriren.PackingSlipViewState;

public final class PackingSlipItemBinding extends PackingSlipItemBindingBase {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Passed as the text-attribute listener of the quantity input's watcher in executeBindings; 27
     * is the value handed to its constructor.
     */
    public final BindingCallback quantityCallback = new BindingCallback(this, 27);
    /**
     * Bits: 1 quantities value, 2 stock binding, 4 text listener, 8 item, 16 screen state, 32
     * stock, 64 click listener, 128 full rebind. Higher bits are only set locally during a pass.
     */
    public long dirtyFlags;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;

    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        INCLUDES = includedLayouts;
        // Slot 3, the right container, hosts the item_stock_with_quantity include, and the
        // include's binding lands in slot 6.
        includedLayouts.setIncludes(3, new String[]{"item_stock_with_quantity"}, new int[]{6}, new int[]{R.layout.item_stock_with_quantity});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.bottomSheetSeparator, 7);
        sparseIntArray.put(R.id.leadingColumn, 8);
        sparseIntArray.put(R.id.quantityContainer, 9);
        sparseIntArray.put(2131297085, 10);
        sparseIntArray.put(2131297084, 11);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included stock binding also counts, so the check covers the whole
        // row.
        if (this.stockBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 128 is enough, because every mask in executeBindings contains it;
            // the stock binding is invalidated separately.
            this.dirtyFlags = 128;
        }
        this.stockBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean z = false;
        // Field 0 is the quantities live data registered in executeBindings, and field 1 is the
        // included stock binding. Only field id 0, a whole-value change, marks bit 1.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeStockBinding((StockDetailBinding4) obj, fieldId);
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z = true;
            }
            return z;
        }
    }

    private boolean onChangeStockBinding(StockDetailBinding4 stockBinding2, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public PackingSlipItemBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 12, INCLUDES, VIEW_ID_MAP));
    }

    private PackingSlipItemBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatImageView) bindings[5], (StockDetailBinding4) bindings[6], (TextInputEditText) bindings[4], (TextView) bindings[2]);
        // Starts with all bits set; invalidateAll below then narrows the flags to 128 before the
        // first pass.
        this.dirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[7];
        LinearLayout linearLayout = (LinearLayout) bindings[8];
        TextInputLayout textInputLayout = (TextInputLayout) bindings[11];
        TextView textView = (TextView) bindings[10];
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[9];
        this.iconView.setTag(null);
        androidx.databinding.ViewDataBinding viewDataBinding = this.stockBinding;
        if (viewDataBinding != null) {
            this.setContainedBinding(viewDataBinding);
        }
        this.quantityInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        FrameLayout frameLayout2 = (FrameLayout) bindings[1];
        this.leftContainer = frameLayout2;
        frameLayout2.setTag(null);
        FrameLayout frameLayout3 = (FrameLayout) bindings[3];
        this.rightContainer = frameLayout3;
        frameLayout3.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        int i;
        int i2;
        String str;
        String str2;
        HashMap hashMap;
        Integer num;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged uiState = this.state;
        PackingSlipItemPresenter packingSlipItemPresenter = this.itemData;
        PackingSlipViewState packingSlipViewState = this.itemPresenter;
        StockItemViewModel stockItemViewModel = this.settings;
        View.OnClickListener onClickListener = this.clickListener;
        boolean z = false;
        // Mask 153 = 128 + 16 + 8 + 1: the quantity text is recomputed when the item, the screen
        // state or its quantities value changes.
        long j2 = 153 & j;
        String str3 = null;
        if (j2 != 0) {
            PackingSlipItem packingSlipItem = packingSlipItemPresenter != null ? packingSlipItemPresenter.item : null;
            androidx.lifecycle.LiveData liveData = packingSlipViewState != null ? packingSlipViewState.quantities : null;
            // Registers field 0 again on each such pass, so swapping the screen state moves
            // observation from the old live data to the new one.
            updateLiveDataRegistration(0, liveData);
            if ((j & 136) != 0 && packingSlipItem != null) {
                str3 = packingSlipItem.getTitle();
            }
            if (packingSlipItem != null) {
                num = packingSlipItem.getId();
            } else {
                num = null;
            }
            if (liveData != null) {
                hashMap = (HashMap) liveData.getValue();
            } else {
                hashMap = null;
            }
            str2 = str3;
            // A null item or id unboxes to 0, which then becomes the lookup key. Example: item id
            // 42 with quantities {42: "3"} puts "3" in the input, while an absent id or a null map
            // gives null text.
            int unbox = androidx.databinding.ViewDataBinding.safeUnbox(num);
            str = hashMap != null ? (String) hashMap.get(Integer.valueOf(unbox)) : null;
        } else {
            str2 = null;
            str = null;
        }
        long j3 = j & 160;
        if (j3 != 0) {
            // Mask 160 = 128 + 32. With a stock set, the right container shows (visibility 0) and
            // the left one is gone (8); with no stock, it is the other way round.
            boolean z2 = stockItemViewModel != null;
            if (stockItemViewModel == null) {
                z = true;
            }
            if (j3 != 0) {
                if (z2) {
                    j |= 2048;
                } else {
                    j |= 1024;
                }
            }
            if ((j & 160) != 0) {
                if (z) {
                    j |= 512;
                } else {
                    j |= 256;
                }
            }
            i2 = z2 ? 0 : 8;
            i = z ? 0 : 8;
        } else {
            i = 0;
            i2 = 0;
        }
        if ((j & 192) != 0) {
            // Mask 192 = 128 + 64: the icon's click is rebound only when the listener changes or
            // on a full rebind.
            BindingAdapters.setOnClick(this.iconView, onClickListener);
        }
        if ((j & 160) != 0) {
            // The included layout receives the stock before its own pass runs at the end of this
            // method.
            this.stockBinding.setItem(stockItemViewModel);
            this.leftContainer.setVisibility(i);
            this.rightContainer.setVisibility(i2);
        }
        if ((j & 153) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityInput, str);
        }
        if ((j & 132) != 0) {
            // Mask 132 = 128 + 4: the typed-text listener fills the on-text-changed slot and
            // quantityCallback fills the text-attribute slot.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.quantityInput, null, uiState, null, this.quantityCallback);
        }
        if ((j & 136) != 0) {
            // Mask 136 = 128 + 8: the title follows only the item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, str2);
        }
        // Runs the stock binding's pending pass right away, after its item was set above.
        ViewDataBinding.executeBindingsOn(this.stockBinding);
    }

    @Override
    public void setState(androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged itemState) {
        this.state = itemState;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Unlike the other setters, this one also notifies property id 44.
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public void setViewModel(PackingSlipViewState viewModel) {
        this.itemPresenter = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        requestRebind();
    }

    @Override
    public void setItemData(PackingSlipItemPresenter itemData) {
        this.itemData = itemData;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        requestRebind();
    }

    /**
     * The stock overload of setState, bit 32; it sends no property notification.
     */
    @Override
    public void setState(StockItemViewModel settings) {
        this.settings = settings;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        requestRebind();
    }
}
