/*
 * Binds the add-and-receive input screen to three inputs: an
 * InventoryAddCysaVelAndReceiveInputViewModel whose LiveData fields fill the text views, a
 * StockDetailViewModel handed to two included bindings, and a Stock passed to includedBinding.
 * LiveData changes arrive through onFieldChange, which sets one bit of mDirtyFlags per observed
 * field. executeBindings then takes a snapshot of those bits, clears them, and refreshes only the
 * views whose mask overlaps the snapshot. invalidateAll sets bit 8192, which every mask in
 * executeBindings contains, so a full pass rewrites every view, installs the text watchers and
 * re-registers every LiveData.
 */
package app.databinding;

import com.norvirix.twics.inventorymanager.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.versions.BindingAction;
import ui.view.effects.BindingAdapters;
import app.billing.StockDetailViewModel;
import androidx.databinding.ViewDataBinding;
import app.dispatch2.DispatchingWrapper;
import app.dispatch6.ActionListHost;
import app.inventory.show.InventoryScreenAdapter;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputViewModel;

public final class InventoryAddCysaVelAndReceiveInputBinding extends AddCysaVelAndReceiveInputBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final DispatchingWrapper addListener;
    public final BindingAction afterQuantityTextChanged;
    public final ActionListHost errorTextAfterTextChanged;
    public final InventoryScreenAdapter noteInputAfterTextChanged;
    /**
     * Pending-change bits: 1 unitPrice, 2 showQuantity, 4 pendingValue, 8 isLoading, 16 quantity,
     * 32 unitName, 64 includedBinding, 128 categoriesBinding, 256 iconColor, 8192 full
     * invalidation; 1024, 2048 and 4096 appear in the masks that read mViewModel,
     * mSummaryViewModel and mStock. All access happens under the binding's own lock.
     */
    public long mDirtyFlags;
    public final ConstraintLayout root;
    public final AppCompatTextView stockCountText;
    /** The unit price input (id unit_price_input, requested) and the unit-name text beside the quantity. */
    public final TextInputEditText unitPriceInput;
    public final TextView procedureInfoText;

    static {
        // Twenty-one view slots; the two included layouts sit inside the view in slot 1 and land
        // in slots 10 and 11, which the constructor casts to CategorySummaryBinding and
        // StockItemBinding3.
        INCLUDES = new IncludedLayouts(21);
        INCLUDES.setIncludes(1, new String[]{"new_item_stock", "layout_inventory_quantity"}, new int[]{10, 11}, new int[]{2131493201, 2131493127});
        // Views with no binding expression are found by id and stored in slots 12 to 20, so the
        // constructor can pass some of them, such as the toolbar in slot 13, to the superclass.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.appbar, 12);
        VIEW_IDS.put(R.id.add_slip_toolbar, 13);
        VIEW_IDS.put(R.id.add_slip_header_layout, 14);
        VIEW_IDS.put(R.id.add_slip_header_group, 15);
        VIEW_IDS.put(R.id.procedure_info_layout, 16);
        VIEW_IDS.put(R.id.procedure_info_icon, 17);
        VIEW_IDS.put(R.id.procedure_info_text, 18);
        VIEW_IDS.put(R.id.note, 19);
        VIEW_IDS.put(R.id.stock_quantity_caption, 20);
    }

    public InventoryAddCysaVelAndReceiveInputBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 21, INCLUDES, VIEW_IDS));
    }

    private InventoryAddCysaVelAndReceiveInputBinding(View root, Object[] bindings) {
        // Slot indices must stay in step with the layout's tags and VIEW_IDS; a wrong index stores
        // a different view under a field or fails the cast.
        super(null, root, (TextView) bindings[7], (LinearLayoutCompat) bindings[18], (MaterialToolbar) bindings[13], (CategorySummaryBinding) bindings[10], (TextView) bindings[2], (TextView) bindings[4], (TextInputEditText) bindings[5], (StockItemBinding3) bindings[11], (TextView) bindings[6], (LinearLayoutCompat) bindings[15], (TextInputEditText) bindings[3], (CardView) bindings[20], (TextView) bindings[9]);
        this.addListener = new DispatchingWrapper(this, 12);
        this.afterQuantityTextChanged = new BindingAction(this, 15);
        this.errorTextAfterTextChanged = new ActionListHost(this, 17);
        this.noteInputAfterTextChanged = new InventoryScreenAdapter(this, 17);
        // All bits are set here; the invalidateAll call at the end of the constructor replaces
        // them with 8192 and schedules the first pass.
        this.mDirtyFlags = -1L;
        this.quantityText.setTag(null);
        if (this.categoriesBinding != null) {
            this.setContainedBinding(this.categoriesBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.root = (ConstraintLayout) bindings[1];
        this.root.setTag(null);
        this.stockCountText = (AppCompatTextView) bindings[8];
        this.stockCountText.setTag(null);
        // These two views are looked up by id in the inflated root rather than taken from the slot
        // array; both ids must exist there, or the setTag calls below throw NullPointerException.
        this.procedureInfoText = getRoot().findViewById(R.id.input_unit_name_text);
        this.unitPriceInput = getRoot().findViewById(R.id.unit_price_input);
        this.summaryText.setTag(null);
        this.titleText.setTag(null);
        this.unitText.setTag(null);
        if (this.includedBinding != null) {
            this.setContainedBinding(this.includedBinding);
        }
        this.procedureInfoText.setTag(null);
        this.quantityInput.setTag(null);
        this.unitPriceInput.setTag(null);
        // Here root is the constructor parameter, which hides the ConstraintLayout field of the
        // same name, so the outermost view is tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits, since 8192 alone selects every block in
            // executeBindings; the included bindings are invalidated before the rebind is
            // requested.
            this.mDirtyFlags = 8192;
        }
        this.categoriesBinding.invalidateAll();
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock and the included bindings afterwards, outside
            // it, so any of the three being dirty makes the result true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.categoriesBinding.hasPendingBindings()) {
            return true;
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * LiveData observers report with fieldId 0, so only that id sets the bit and returns true; any
     * other id is reported as no change. The handlers below follow the same rule.
     */
    private boolean onChangeViewModelUnitPrice(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelShowQuantity(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelPendingValue(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelIsLoading(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelQuantity(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelUnitName(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bits 64 and 128 are not part of any mask in executeBindings, so a change reported by an
     * included binding only makes hasPendingBindings true and leads to a pass that ends by running
     * both included bindings.
     */
    private boolean onChangeStockIncludedBinding(StockItemBinding3 StockIncludedBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelIconColor(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeCategoriesBinding(CategorySummaryBinding CategoriesBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0 to 5
        // and 8); cases 6 and 7 handle the included bindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUnitPrice((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelShowQuantity((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelPendingValue((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelQuantity((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelUnitName((LiveData) object, fieldId);
            case 6:
                return onChangeStockIncludedBinding((StockItemBinding3) object, fieldId);
            case 7:
                return onChangeCategoriesBinding((CategorySummaryBinding) object, fieldId);
            case 8:
                return onChangeViewModelIconColor((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while views are being updated
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InventoryAddCysaVelAndReceiveInputViewModel viewModel = this.mViewModel;
        StockDetailViewModel summaryViewModel = this.mSummaryViewModel;
        Stock stock = this.mStock;
        String viewModelUnitPrice = null;
        String viewModelPendingValue = null;
        String viewModelQuantity = null;
        String viewModelUnitName = null;
        String quantityTextString = null;
        String summaryTextString = null;
        String titleTextString = null;
        String unitPriceInputString = null;
        Integer viewModelIconColor = null;
        int includedBindingVisibility = 0;
        int rootVisibility = 0;
        // Example: after invalidateAll the snapshot is 8192, so 8192 & 9277 is nonzero and every
        // inner block runs. After only an isLoading change the snapshot is 8, so this test passes
        // but only the 9224 block inside does.
        if ((dirtyFlags & 9277) != 0) {
            if ((dirtyFlags & 9217) != 0) {
                MutableLiveData viewModelUnitPriceLiveData = null;
                if (viewModel != null) {
                    viewModelUnitPriceLiveData = viewModel.unitPrice;
                }
                // Points local field 0 at the current unitPrice LiveData and drops the observer on
                // any earlier one; with no view model it is passed null and the text stays null.
                updateLiveDataRegistration(0, viewModelUnitPriceLiveData);
                if (viewModelUnitPriceLiveData != null) {
                    viewModelUnitPrice = (String) viewModelUnitPriceLiveData.getValue();
                }
            }

            if ((dirtyFlags & 9220) != 0) {
                MutableLiveData viewModelPendingValueLiveData = null;
                if (viewModel != null) {
                    viewModelPendingValueLiveData = viewModel.pendingValue;
                }
                updateLiveDataRegistration(2, viewModelPendingValueLiveData);
                if (viewModelPendingValueLiveData != null) {
                    viewModelPendingValue = (String) viewModelPendingValueLiveData.getValue();
                }
            }

            if ((dirtyFlags & 9224) != 0) {
                MutableLiveData viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                }
                updateLiveDataRegistration(3, viewModelIsLoading);
                // safeUnbox turns a missing view model or a null value into false, so the
                // non-loading strings are chosen.
                boolean isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
                if ((dirtyFlags & 9224) != 0) {
                    if (isLoading) {
                        // These bits go into the local copy only; mDirtyFlags was already cleared,
                        // so they do not carry over to the next pass.
                        dirtyFlags |= 9076736L;
                    } else {
                        dirtyFlags |= 4538368L;
                    }
                }

                // Each of the four texts is one of two string resources chosen by isLoading, read
                // through the target view's own Resources.
                titleTextString = this.titleText.getResources().getString(isLoading ? 2131887568 : 2131886983);
                quantityTextString = this.quantityText.getResources().getString(isLoading ? 2131887572 : 2131887475);
                unitPriceInputString = isLoading ? this.unitPriceInput.getResources().getString(2131886541) : this.unitPriceInput.getResources().getString(2131886540);
                summaryTextString = this.summaryText.getResources().getString(isLoading ? 2131887546 : 2131886327);
            }

            if ((dirtyFlags & 9232) != 0) {
                MutableLiveData viewModelQuantityLiveData = null;
                if (viewModel != null) {
                    viewModelQuantityLiveData = viewModel.quantity;
                }
                updateLiveDataRegistration(4, viewModelQuantityLiveData);
                if (viewModelQuantityLiveData != null) {
                    viewModelQuantity = (String) viewModelQuantityLiveData.getValue();
                }
            }

            if ((dirtyFlags & 9248) != 0) {
                MutableLiveData viewModelUnitNameLiveData = null;
                if (viewModel != null) {
                    viewModelUnitNameLiveData = viewModel.unitName;
                }
                updateLiveDataRegistration(5, viewModelUnitNameLiveData);
                if (viewModelUnitNameLiveData != null) {
                    viewModelUnitName = (String) viewModelUnitNameLiveData.getValue();
                }
            }
        }

        // Replacing mSummaryViewModel sets 2048, which every mask in this block contains, so
        // visibility, the included view models and iconColor are all rebound.
        if ((dirtyFlags & 10498) != 0) {
            if ((dirtyFlags & 10242) != 0) {
                MutableLiveData viewModelShowQuantity = null;
                if (summaryViewModel != null) {
                    viewModelShowQuantity = summaryViewModel.showQuantity;
                }
                updateLiveDataRegistration(1, viewModelShowQuantity);
                boolean showQuantity = ViewDataBinding.safeUnbox(viewModelShowQuantity != null ? (Boolean) viewModelShowQuantity.getValue() : null);
                if ((dirtyFlags & 10242) != 0) {
                    if (showQuantity) {
                        dirtyFlags |= 33554432L;
                    } else {
                        dirtyFlags |= 16777216L;
                    }
                }

                // Example: a null or false showQuantity gives View.GONE for includedBinding's
                // root, and true gives View.VISIBLE.
                includedBindingVisibility = showQuantity ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 10496) != 0) {
                MutableLiveData viewModelIconColorLiveData = null;
                if (summaryViewModel != null) {
                    viewModelIconColorLiveData = summaryViewModel.iconColor;
                }
                updateLiveDataRegistration(8, viewModelIconColorLiveData);
                if (viewModelIconColorLiveData != null) {
                    viewModelIconColor = (Integer) viewModelIconColorLiveData.getValue();
                }
            }

            if ((dirtyFlags & 10240) != 0) {
                boolean hasSummaryViewModel = summaryViewModel != null;
                if ((dirtyFlags & 10240) != 0) {
                    if (hasSummaryViewModel) {
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }

                // A null summary view model hides the ConstraintLayout in slot 1, which contains
                // both included layouts.
                rootVisibility = hasSummaryViewModel ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 9224) != 0) {
            BindingAdapters.setText(this.quantityText, quantityTextString);
            BindingAdapters.setText(this.summaryText, summaryTextString);
            BindingAdapters.setText(this.titleText, titleTextString);
            BindingAdapters.setText(this.unitPriceInput, unitPriceInputString);
        }

        if ((dirtyFlags & 10240) != 0) {
            this.categoriesBinding.setViewModel(summaryViewModel);
            this.root.setVisibility(rootVisibility);
            this.includedBinding.setViewModel(summaryViewModel);
        }

        if ((dirtyFlags & 9220) != 0) {
            BindingAdapters.setText(this.stockCountText, viewModelPendingValue);
        }

        // Text watchers are installed only on a full invalidation, so ordinary value changes skip
        // this step.
        if ((dirtyFlags & 8192) != 0) {
            BindingAdapters.setTextWatcher(this.stockCountText, null, this.addListener);
            BindingAdapters.setTextWatcher(this.unitText, null, this.afterQuantityTextChanged);
            BindingAdapters.setTextWatcher(this.procedureInfoText, null, this.errorTextAfterTextChanged);
            BindingAdapters.setTextWatcher(this.quantityInput, null, this.noteInputAfterTextChanged);
        }

        if ((dirtyFlags & 9232) != 0) {
            BindingAdapters.setText(this.unitText, viewModelQuantity);
        }

        // Bit 4096 appears only beside mStock, so the stock is pushed into includedBinding only
        // when that bit or a full invalidation is in the snapshot.
        if ((dirtyFlags & 12288) != 0) {
            this.includedBinding.setStock(stock);
        }

        if ((dirtyFlags & 10496) != 0) {
            this.includedBinding.setCount(viewModelIconColor);
        }

        if ((dirtyFlags & 10242) != 0) {
            this.includedBinding.getRoot().setVisibility(includedBindingVisibility);
        }

        if ((dirtyFlags & 9248) != 0) {
            BindingAdapters.setText(this.procedureInfoText, viewModelUnitName);
        }

        if ((dirtyFlags & 9217) != 0) {
            BindingAdapters.setText(this.quantityInput, viewModelUnitPrice);
        }

        // Runs the included bindings after they have received this pass's view models and stock,
        // so their views update in this same pass.
        this.categoriesBinding.executePendingBindings();
        this.includedBinding.executePendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so the included bindings' LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.categoriesBinding.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }
}
