/*
 * Binds the packing-slip details header. Number, customer, memo and display total come from the
 * PackingSlip; the status layout is shown only for an approved slip, and the total-amount row is
 * hidden when the view model has isUnitPriceHidden set. The layout holds nine included child
 * bindings, eight title-value rows and one checkbox row, which the superclass receives from the
 * mapped array. This class registers them as children, sets their fixed titles on a full refresh,
 * and forwards executePendingBindings, hasPendingBindings and invalidateAll to each.
 * setPackingSlip sets bit 512, setViewModel bit 1024 and invalidateAll bit 2048, and
 * executeBindings picks its work by those bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.common.IncludedViewBinding;

public final class PackingSlipDetailsBinding extends CysaVelDetailsBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final TextInputEditText numberField;
    public final TextInputEditText customerField;
    public final TextInputEditText memoField;
    public final LinearLayoutCompat statusLayout;

    static {
        sIncludes = new IncludedLayouts(35);
        // The root (slot 0) includes six title-value rows into slots 16 to 20 and 23; slot 3, the
        // status layout, includes two more into 21 and 22, and slot 5 includes the checkbox row
        // into 24.
        sIncludes.setIncludes(0, new String[]{"layout_title_value_icon","layout_title_value_icon","layout_title_value_icon","layout_title_value_icon","layout_title_value_icon","layout_title_value_icon"}, new int[]{16,17,18,19,20,23}, new int[]{R.layout.layout_title_value_icon, R.layout.layout_title_value_icon, R.layout.layout_title_value_icon, R.layout.layout_title_value_icon, R.layout.layout_title_value_icon, R.layout.layout_title_value_icon});
        sIncludes.setIncludes(3, new String[]{"layout_title_value_icon","layout_title_value_icon"}, new int[]{21,22}, new int[]{R.layout.layout_title_value_icon, R.layout.layout_title_value_icon});
        sIncludes.setIncludes(5, new String[]{"layout_checkbox_with_text"}, new int[]{24}, new int[]{R.layout.layout_checkbox_with_text});
        sViewsWithIds = new SparseIntArray();
        // The id'd views take slots 25 to 34, after the included bindings, so the array needs 35
        // slots.
        sViewsWithIds.put(R.id.statusLayout, 25);
        sViewsWithIds.put(R.id.titledNumberField, 26);
        sViewsWithIds.put(R.id.titledCustomerAutoComplete, 27);
        sViewsWithIds.put(R.id.statusField, 28);
        sViewsWithIds.put(R.id.memo_layout, 29);
        sViewsWithIds.put(R.id.memo_field, 30);
        sViewsWithIds.put(R.id.amountText, 31);
        sViewsWithIds.put(R.id.sectionRecycler, 32);
        sViewsWithIds.put(R.id.readOnlyLayout, 33);
        sViewsWithIds.put(R.id.readOnlyMemo, 34);
    }

    public PackingSlipDetailsBinding(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 35, sIncludes, sViewsWithIds));
    }

    private PackingSlipDetailsBinding(@NonNull View rootView, @NonNull Object[] os) {
        // Each cast checks the slot's type when the binding is built, so a layout that puts
        // another kind of view at a slot fails here with a ClassCastException.
        super(null, rootView,
                (TextInputLayout) os[30],
                (TextView) os[31],
                (CheckableItemBinding) os[24],
                (TitledItemBindingBase) os[21],
                (TitledItemBindingBase) os[22],
                (TitledItemBindingBase) os[17],
                (ConstraintLayout) os[28],
                (TextInputLayout) os[34],
                (TitledItemBindingBase) os[16],
                (ConstraintLayout) os[25],
                (TextInputLayout) os[27],
                (TitledItemBindingBase) os[19],
                (TitledItemBindingBase) os[20],
                (TitledItemBindingBase) os[18],
                (TitledItemBindingBase) os[23]);
        // Mapped views that are not kept; the casts still check their types
        TextView memoLayout = (TextView) os[29];
        ConstraintLayout sectionRecycler = (ConstraintLayout) os[32];
        TextView readOnlyLayout = (TextView) os[33];
        TextView titledNumberField = (TextView) os[26];
        ((LinearLayoutCompat) os[0]).setTag(null);
        // Slots 6 to 15 may be empty; each one that holds a view is passed to
        // IncludedViewBinding.bind, and empty ones are skipped.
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
        if (os[13] != null) {
            IncludedViewBinding.bind((View) os[13]);
        }
        if (os[14] != null) {
            IncludedViewBinding.bind((View) os[14]);
        }
        if (os[15] != null) {
            IncludedViewBinding.bind((View) os[15]);
        }
        // The three text fields and the status layout are the tagged views in slots 1 to 4; once
        // they are mapped, their binding tags are cleared.
        numberField = (TextInputEditText) os[1];
        numberField.setTag(null);
        customerField = (TextInputEditText) os[2];
        customerField.setTag(null);
        statusLayout = (LinearLayoutCompat) os[3];
        statusLayout.setTag(null);
        if (os[11] != null) {
            IncludedViewBinding.bind((View) os[11]);
        }
        if (os[12] != null) {
            IncludedViewBinding.bind((View) os[12]);
        }
        memoField = (TextInputEditText) os[4];
        memoField.setTag(null);
        ((ConstraintLayout) os[5]).setTag(null);
        // Each included binding that was found is registered as a child, so its rebind requests
        // are routed through this binding.
        if (this.amountView != null) {
            this.setContainedBinding(this.amountView);
        }
        if (this.discountField != null) {
            this.setContainedBinding(this.discountField);
        }
        if (this.noteField != null) {
            this.setContainedBinding(this.noteField);
        }
        if (this.priceField != null) {
            this.setContainedBinding(this.priceField);
        }
        if (this.quantityField != null) {
            this.setContainedBinding(this.quantityField);
        }
        if (this.shippingField != null) {
            this.setContainedBinding(this.shippingField);
        }
        if (this.taxField != null) {
            this.setContainedBinding(this.taxField);
        }
        if (this.totalAmountField != null) {
            this.setContainedBinding(this.totalAmountField);
        }
        if (this.totalField != null) {
            this.setContainedBinding(this.totalField);
        }
        setRootTag(rootView);
        // invalidateAll sets bit 2048 and invalidates all nine children, so the first pass sets
        // the fixed titles and every header value.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags together means a setter called during this pass sets a
        // fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PackingSlip localPackingSlip = packingSlip;
        CysaVelDetailsViewModel viewModel = this.viewModel;
        // 2560: packing slip changed, 3072: view model changed, 2048: everything
        long packingSlipDirty = dirtyFlags & 2560L;
        String packingSlipCustomerName = null;
        int totalFieldVisibility = 0;
        String packingSlipTotalAmount;
        String packingSlipMemo;
        String packingSlipNum;
        int statusLayoutVisibility;
        // With a null slip every value is null and packingSlipIsApproved is false, so the status
        // layout is hidden. Example: an approved slip gives View.VISIBLE and an unapproved one
        // View.GONE.
        if (packingSlipDirty != 0L) {
            boolean packingSlipIsApproved;
            if (localPackingSlip != null) {
                packingSlipCustomerName = localPackingSlip.getCustomerName();
                packingSlipIsApproved = localPackingSlip.isApproved();
                packingSlipTotalAmount = localPackingSlip.getDisplayTotalAmount();
                packingSlipMemo = localPackingSlip.getMemo();
                packingSlipNum = localPackingSlip.getNum();
            } else {
                packingSlipNum = null;
                packingSlipTotalAmount = null;
                packingSlipMemo = null;
                packingSlipIsApproved = false;
            }
            if (packingSlipDirty != 0L) {
                if (packingSlipIsApproved) {
                    dirtyFlags |= 32768L;
                }
                else {
                    dirtyFlags |= 16384L;
                }
            }
            statusLayoutVisibility = packingSlipIsApproved ? View.VISIBLE : View.GONE;
        } else {
            // The views these values feed are written only under mask 2560, the same test as
            // above, so this branch leaves them untouched.
            packingSlipNum = null;
            packingSlipTotalAmount = null;
            packingSlipMemo = null;
            statusLayoutVisibility = View.VISIBLE;
        }
        // Mask 3072 is bits 2048 and 1024, so a new view model or a full refresh recomputes the
        // total row's visibility.
        long viewModelDirty = dirtyFlags & 3072L;
        if (viewModelDirty != 0L) {
            boolean viewModelIsUnitPriceHidden;
            // A null view model counts as not hidden, so the total-amount row is shown.
            if (viewModel != null) {
                viewModelIsUnitPriceHidden = viewModel.isUnitPriceHidden;
            } else {
                viewModelIsUnitPriceHidden = false;
            }
            if (viewModelDirty != 0L) {
                if (viewModelIsUnitPriceHidden) {
                    dirtyFlags |= 8192L;
                }
                else {
                    dirtyFlags |= 4096L;
                }
            }
            totalFieldVisibility = viewModelIsUnitPriceHidden ? View.GONE : View.VISIBLE;
        }
        // Mask 2560 is bits 2048 and 512, so a new slip or a full refresh rewrites the four text
        // values and the status visibility. Example: setPackingSlip alone gives 512; 512 & 2560 is
        // non-zero while 512 & 3072 is zero, so the total row's visibility is left as it was.
        if ((dirtyFlags & 2560L) != 0L) {
            BindingAdapters.setText(this.numberField, packingSlipNum);
            BindingAdapters.setText(this.customerField, packingSlipCustomerName);
            this.statusLayout.setVisibility(statusLayoutVisibility);
            BindingAdapters.setText(this.memoField, packingSlipMemo);
            this.totalAmountField.setSubtitle(packingSlipTotalAmount);
        }
        // The titles and checkbox state are fixed resource strings and constants, so they are set
        // only on a full refresh (bit 2048) and not when the slip or view model changes.
        if ((dirtyFlags & 2048L) != 0L) {
            this.amountView.setEnabledState(true);
            this.amountView.setCheckedState(false);
            this.amountView.setLabelText(root.getResources().getString(2131887486));
            this.discountField.setTitle(root.getResources().getString(2131886187));
            this.noteField.setTitle(root.getResources().getString(2131886192));
            this.priceField.setTitle(root.getResources().getString(2131887811));
            this.quantityField.setTitle(root.getResources().getString(com.norvirix.twics.inventorymanager.R.string.approval_approved_on));
            this.shippingField.setTitle(root.getResources().getString(2131887592));
            this.taxField.setTitle(root.getResources().getString(2131887593));
            this.totalAmountField.setTitle(root.getResources().getString(2131887577));
            this.totalField.setTitle(root.getResources().getString(2131886969));
        }
        if ((dirtyFlags & 3072L) != 0L) {
            // The visibility goes on the child's root view, so the whole title-value row is shown
            // or hidden.
            this.totalAmountField.root.setVisibility(totalFieldVisibility);
        }
        // The children run their pending bindings after this pass has set their titles and
        // subtitle, so each included row shows the values just set.
        this.quantityField.executePendingBindings();
        this.priceField.executePendingBindings();
        this.totalAmountField.executePendingBindings();
        this.shippingField.executePendingBindings();
        this.taxField.executePendingBindings();
        this.discountField.executePendingBindings();
        this.noteField.executePendingBindings();
        this.totalField.executePendingBindings();
        this.amountView.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The children are checked too, so a child with pending work keeps the whole binding
        // reported as pending.
        if (this.quantityField.hasPendingBindings()) {
            return true;
        }
        if (this.priceField.hasPendingBindings()) {
            return true;
        }
        if (this.totalAmountField.hasPendingBindings()) {
            return true;
        }
        if (this.shippingField.hasPendingBindings()) {
            return true;
        }
        if (this.taxField.hasPendingBindings()) {
            return true;
        }
        if (this.discountField.hasPendingBindings()) {
            return true;
        }
        if (this.noteField.hasPendingBindings()) {
            return true;
        }
        if (this.totalField.hasPendingBindings()) {
            return true;
        }
        if (this.amountView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }
        // Each child is invalidated with this binding, so a full refresh redraws every included
        // row as well.
        this.quantityField.invalidateAll();
        this.priceField.invalidateAll();
        this.totalAmountField.invalidateAll();
        this.shippingField.invalidateAll();
        this.taxField.invalidateAll();
        this.discountField.invalidateAll();
        this.noteField.invalidateAll();
        this.totalField.invalidateAll();
        this.amountView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        // Local field ids 0 to 8 each map to bit 1 shifted left by the id, so id 0 gives 0x1 and
        // id 6 gives 0x40; only field id 0 counts, and other ids return false, so no rebind
        // follows. The masks in executeBindings test 512, 1024 and 2048, so these bits alone start
        // a pass that only runs the children's pending bindings.
        switch (localFieldId) {
            case 0 : {
                TitledItemBindingBase item = (TitledItemBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1 : {
                TitledItemBindingBase item = (TitledItemBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2 : {
                TitledItemBindingBase item = (TitledItemBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3 : {
                TitledItemBindingBase item = (TitledItemBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4 : {
                TitledItemBindingBase item = (TitledItemBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5 : {
                TitledItemBindingBase item = (TitledItemBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6 : {
                CheckableItemBinding item = (CheckableItemBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 7 : {
                TitledItemBindingBase item = (TitledItemBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 8 : {
                TitledItemBindingBase item = (TitledItemBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                return false;
        }
    }


    /** The slip the header shows (dirty bit 512). */
    public void setPackingSlip(PackingSlip packingSlip) {
        // The field is set before the flag, so the scheduled pass reads this slip.
        this.packingSlip = packingSlip;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it now, so
        // setting the slip and the view model together can yield one pass with flags 1536.
        requestRebind();
    }

    /** The screen's view model (dirty bit 1024). */
    public void setViewModel(CysaVelDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1024L;
        }
        // Bit 1024 falls only in mask 3072, so only the total row's visibility is redone.
        requestRebind();
    }
}
