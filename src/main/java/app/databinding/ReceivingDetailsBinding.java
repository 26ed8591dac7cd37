/*
 * Binds a receiving details form. The constructor maps the view tree into a 33-slot array, keeps
 * four text inputs and five included item bindings, and points each included binding's j_2 at this
 * one. setPurchase and setViewModel each set a dirty bit and request a rebind. executeBindings
 * then copies the purchase texts into the inputs and its display total into the note item, and
 * sets the visibility of that item's e member from the view model's price flag. A full rebind also
 * sets fixed titles and the status item's state, and every pass ends by running the included
 * bindings.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.model.Purchase;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import app.common.IncludedViewBinding;
import com.norvirix.twics.inventorymanager.R;

/**
 * Binding for the receiving details screen; views come from one 33-slot array built by androidx.databinding.ViewDataBinding.m,
 * and the slot indexes used below must match that array.
 */
public final class ReceivingDetailsBinding extends ReceivingDetailsBindingBase {
    /**
     * Records which array slots receive included layouts, so mapBindings can create child bindings
     * for them.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Included layouts inside the root (index 0) and inside view 5
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The root's four includes land in slots 15 to 18, and the constructor reads them back
        // from those same slots.
        includedLayouts.setIncludes(0, new String[]{"layout_title_value_icon", "layout_title_value_icon", "layout_title_value_icon",
                "layout_title_value_icon"}, new int[]{15, 16, 17, 18},
                new int[]{2131493136, 2131493136, 2131493136, 2131493136});
        // The include inside the view at slot 5 lands in slot 19, which becomes statusView.
        includedLayouts.setIncludes(5, new String[]{"layout_checkbox_with_text"}, new int[]{19}, new int[]{R.layout.layout_checkbox_with_text});
        // Maps each id-only view's resource id to its array slot, 20 through 32, so mapBindings
        // stores those views there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297380, 20);
        sViewsWithIds.put(2131297382, 21);
        sViewsWithIds.put(2131297381, 22);
        sViewsWithIds.put(2131297369, 23);
        sViewsWithIds.put(2131296634, 24);
        sViewsWithIds.put(2131296633, 25);
        sViewsWithIds.put(2131296850, 26);
        sViewsWithIds.put(2131297377, 27);
        sViewsWithIds.put(2131297379, 28);
        sViewsWithIds.put(2131297378, 29);
        sViewsWithIds.put(2131297374, 30);
        sViewsWithIds.put(2131297376, 31);
        sViewsWithIds.put(2131297375, 32);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x80
     * before any pass runs.
     */
    public long mDirtyFlags = -1L;
    public final TextInputEditText numInput;
    public final TextInputEditText customerNameInput;
    public final TextInputEditText memoInput;
    public final TextInputEditText etcInput;
    /**
     * Each included item binding is linked back to this binding through its j_2 field during
     * construction.
     */
    public final TitledItemBindingBase deleteButton;
    public final TitledItemBindingBase cancelButton;
    public final TitledItemBindingBase saveButton;
    public final TitledItemBindingBase noteButton;
    public final CheckableItemBinding statusView;
    public ReceivingDetailsBinding(View view) {
        // Walks the view tree once with no binding component and fills a 33-entry array indexed by
        // the slots declared above.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 33, includedLayouts, sViewsWithIds));
    }
    private ReceivingDetailsBinding(View view, Object[] os) {
        // The base class gets the layouts and labels from slots 25, 26, 32, 29 and 22, together
        // with the included bindings from slots 15 to 19.
        super(null, view, (TextInputLayout) os[25],
                (TextView) os[26], (CheckableItemBinding) os[19],
                (TextInputLayout) os[32], (TextInputLayout) os[29],
                (TextInputLayout) os[22], (TitledItemBindingBase) os[16],
                (TitledItemBindingBase) os[17], (TitledItemBindingBase) os[15],
                (TitledItemBindingBase) os[18]);
        this.deleteButton = (TitledItemBindingBase) os[15];
        this.cancelButton = (TitledItemBindingBase) os[16];
        this.saveButton = (TitledItemBindingBase) os[17];
        this.noteButton = (TitledItemBindingBase) os[18];
        this.statusView = (CheckableItemBinding) os[19];
        this.numInput = (TextInputEditText) os[1];
        // Clears the tag that mapBindings used to find the view, as is done for each bound view
        // and the root.
        this.numInput.setTag(null);
        this.customerNameInput = (TextInputEditText) os[2];
        this.customerNameInput.setTag(null);
        this.memoInput = (TextInputEditText) os[3];
        this.memoInput.setTag(null);
        this.etcInput = (TextInputEditText) os[4];
        this.etcInput.setTag(null);
        ((LinearLayoutCompat) os[0]).setTag(null);
        // Binds the included views that are present in this layout
        if (os[6] != null) {
            IncludedViewBinding.bind((View) os[6]);
        }
        if (os[7] != null) {
            IncludedViewBinding.bind((View) os[7]);
        }
        if (os[8] != null) {
            IncludedViewBinding.bind((View) os[8]);
        }
        if (os[9] != null) {
            IncludedViewBinding.bind((View) os[9]);
        }
        if (os[10] != null) {
            IncludedViewBinding.bind((View) os[10]);
        }
        if (os[11] != null) {
            IncludedViewBinding.bind((View) os[11]);
        }
        if (os[12] != null) {
            IncludedViewBinding.bind((View) os[12]);
        }
        if (os[13] != null) {
            IncludedViewBinding.bind((View) os[13]);
        }
        if (os[14] != null) {
            IncludedViewBinding.bind((View) os[14]);
        }
        ((ConstraintLayout) os[5]).setTag(null);
        // Linking the children back lets each included binding refer to this parent.
        if (this.statusView != null) {
            this.statusView.j_2 = this;
        }
        if (this.cancelButton != null) {
            this.cancelButton.j_2 = this;
        }
        if (this.saveButton != null) {
            this.saveButton.j_2 = this;
        }
        if (this.deleteButton != null) {
            this.deleteButton.j_2 = this;
        }
        if (this.noteButton != null) {
            this.noteButton.j_2 = this;
        }
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(view);
        // Sets the full-rebind bit, invalidates the five children and schedules the first pass.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long itemBindingPosClick;
        synchronized(this) {
            // Flags are read and cleared under the lock. A setter that runs during the pass
            // therefore sets a fresh bit for the next pass instead of being lost.
            itemBindingPosClick = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Purchase purchase = this.purchase;
        boolean priceHidden = false;
        int priceHiddenV = 0;
        String purchasePurchaceEtc = null;
        String purchasePurchaceMemo = null;
        String purchaseNum = null;
        String displayTotalPurchaseAmount = null;
        String viewModelTitle = null;
        ReceivingDetailsViewModel viewModel = this.viewModel;
        // 0x20 marks a purchase change, 0x40 a view model change, 0x80 a full rebind
        if ((itemBindingPosClick & 160) != 0) {
            if (purchase != null) {
                purchasePurchaceEtc = purchase.getEtc();
                purchasePurchaceMemo = purchase.getMemo();
                purchaseNum = purchase.getNum();
                displayTotalPurchaseAmount = purchase.getDisplayTotalAmount();
                // The customer name travels in viewModelTitle and ends up in customerNameInput.
                viewModelTitle = purchase.getCustomerName();
            }
        }
        // Mask 192 is 0x40 plus 0x80. A null view model leaves priceHidden false, so the total
        // stays visible.
        if ((itemBindingPosClick & 192) != 0) {
            if (viewModel != null) {
                priceHidden = viewModel.isPriceHidden;
            }
            if ((itemBindingPosClick & 192) != 0) {
                if (priceHidden) {
                    itemBindingPosClick |= 512;
                } else {
                    itemBindingPosClick |= 256;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. For example, isPriceHidden true gives 8, which
            // hides the note item's e member.
            priceHiddenV = priceHidden ? 8 : 0;
        }
        if ((itemBindingPosClick & 160) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numInput, purchaseNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerNameInput, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memoInput, purchasePurchaceMemo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etcInput, purchasePurchaceEtc);
            this.noteButton.setSubtitle(displayTotalPurchaseAmount);
        }
        // Only a full rebind (0x80) sets these. The status item's enabled and unchecked state and
        // the resource titles do not depend on the purchase or view model.
        if ((itemBindingPosClick & 128) != 0) {
            this.statusView.setEnabledState(true);
            this.statusView.setCheckedState(false);
            this.statusView.setLabelText(e.getResources().getString(2131887576));
            this.cancelButton.setTitle(e.getResources().getString(R.string.packing_slip_details_title_6));
            this.saveButton.setTitle(e.getResources().getString(R.string.packing_slip_details_title));
            this.deleteButton.setTitle(e.getResources().getString(R.string.packing_slip_details_title_5));
            this.noteButton.setTitle(e.getResources().getString(R.string.packing_slip_details_title_4));
        }
        if ((itemBindingPosClick & 192) != 0) {
            this.noteButton.e.setVisibility(priceHiddenV);
        }
        // The children run after their titles and subtitle are set above, so those values appear
        // in this same pass.
        ViewDataBinding.executeBindingsOn(this.deleteButton);
        ViewDataBinding.executeBindingsOn(this.cancelButton);
        ViewDataBinding.executeBindingsOn(this.saveButton);
        ViewDataBinding.executeBindingsOn(this.noteButton);
        ViewDataBinding.executeBindingsOn(this.statusView);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.deleteButton.hasPendingBindings()) {
            return true;
        }
        if (this.cancelButton.hasPendingBindings()) {
            return true;
        }
        if (this.saveButton.hasPendingBindings()) {
            return true;
        }
        if (this.noteButton.hasPendingBindings()) {
            return true;
        }
        if (this.statusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 rather than OR-ing it in, because 0x80 is part of both the 160 and
                // 192 masks and so already covers the purchase and view model blocks.
                this.mDirtyFlags = 128;
        }
        this.deleteButton.invalidateAll();
        this.cancelButton.invalidateAll();
        this.saveButton.invalidateAll();
        this.noteButton.invalidateAll();
        this.statusView.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshButton((TitledItemBindingBase) object, fieldId);
            case 1 :
                return onChangeStatusView((CheckableItemBinding) object, fieldId);
            case 2 :
                return onChangeSaveButton((TitledItemBindingBase) object, fieldId);
            case 3 :
                return onChangeCancelButton((TitledItemBindingBase) object, fieldId);
            case 4 :
                return onChangeDeleteButton((TitledItemBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshButton(TitledItemBindingBase ReceivingDetailsBinding, int fieldId) {
        // Only field id 0, a change reported for the whole child binding, marks a bit. Any other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusView(CheckableItemBinding ReceivingDetailsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaveButton(TitledItemBindingBase ReceivingDetailsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCancelButton(TitledItemBindingBase ReceivingDetailsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeleteButton(TitledItemBindingBase ReceivingDetailsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /** The purchase the header shows (dirty bit 0x20). */
    public void setPurchase(Purchase purchase) {
        // The purchase is stored before the bit is set, so the next pass reads the new value.
        this.purchase = purchase;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    /** The screen's view model (dirty bit 0x40). */
    public void setViewModel(ReceivingDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }
}
