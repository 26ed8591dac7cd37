/*
 * Binds three included checkbox rows to a PdfViewModel: each row gets a fixed label, a checked
 * state that follows one of the view model's LiveData flags, and a reusable click listener pointed
 * at the current view model. A change arrives through onFieldChange, which ORs one bit into
 * dirtyFlags. executeBindings takes and clears those bits under the lock, pushes only the affected
 * values into the rows, then runs each row's own pending bindings. invalidateAll sets bit 128,
 * which every mask in executeBindings includes, so the pass after it rebinds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.R;
import app.pdf.PdfViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

public final class CheckboxGroupBinding extends ToolbarFormBinding {
    public static final IncludedLayouts INCLUDES =
            new IncludedLayouts(15);
    public static final SparseIntArray VIEW_IDS;
    /**
     * Each listener is created on the first rebind that has a view model and is then kept.
     */
    public ToggleFlagClickListener checkboxIncludeA;
    public PasswordVisibilityClickListener checkboxIncludeB;
    public ToggleStateClickListener checkboxIncludeC;
    /**
     * The all-ones start value is replaced by 128 when the constructor calls invalidateAll. Bits
     * 0x1 to 0x4 mark included-row changes, 0x8 to 0x20 the three LiveData flags, and 128 a full
     * refresh.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        // Slot 1 contains one included checkbox row, bound into slot 3, and slot 2 contains two,
        // bound into slots 4 and 5, so those slots hold CheckableItemBinding objects rather than
        // raw views.
        INCLUDES.setIncludes(1, new String[]{"layout_checkbox_with_text"},
                new int[]{3}, new int[]{R.layout.layout_checkbox_with_text});
        INCLUDES.setIncludes(2, new String[]{"layout_checkbox_with_text", "layout_checkbox_with_text"},
                new int[]{4, 5}, new int[]{R.layout.layout_checkbox_with_text, R.layout.layout_checkbox_with_text});
        // Views found by id take slots 6 to 14. Slots 0 to 2 are the tagged root and row
        // containers, whose tags the constructor clears.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.checkboxGroupToolbar, 6);
        VIEW_IDS.put(R.id.checkboxAddTitle, 7);
        VIEW_IDS.put(R.id.checkboxPasswordLabel, 8);
        VIEW_IDS.put(R.id.checkboxPasswordText, 9);
        VIEW_IDS.put(R.id.checkboxPasswordSave, 10);
        VIEW_IDS.put(R.id.checkboxPasswordDescription, 11);
        VIEW_IDS.put(R.id.checkboxPasswordGenerateButton, 12);
        VIEW_IDS.put(R.id.qrFormatSelectButton, 13);
        VIEW_IDS.put(R.id.checkBoxOk, 14);
    }

    public CheckboxGroupBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 15, INCLUDES, VIEW_IDS));
    }

    private CheckboxGroupBinding(View root, Object[] objects) {
        super(null, root, (CheckableItemBinding) objects[4], (TextInputLayout) objects[8],
                (MaterialButton) objects[12], (TextView) objects[11], (MaterialButton) objects[13],
                (MaterialButton) objects[14], (CheckableItemBinding) objects[3], (CheckableItemBinding) objects[5],
                ((MaterialButton) objects[10]), ((TextView) objects[9]), ((TextInputLayout) objects[7]),
                (MaterialToolbar) objects[6]);

        // Registering each included row as contained routes its rebind requests through this
        // binding. A row is skipped when its slot came back null.
        if (headerBinding != null) {
            this.setContainedBinding(headerBinding);
        }
        if (itemBinding != null) {
            this.setContainedBinding(itemBinding);
        }
        ((androidx.appcompat.widget.LinearLayoutCompat) objects[0]).setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) objects[1]).setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) objects[2]).setTag(null);
        if (footerBinding != null) {
            this.setContainedBinding(footerBinding);
        }
        // invalidateAll then sets bit 128 and requests the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Example: after imageEnabled changes, onFieldChange(3) sets 0x8. Here 0x8 & 248 enters the
     * block and 0x8 & 200 re-reads imageEnabled, while every other mask gives 0, so only
     * itemBinding's checked state is updated.
     */
    @Override
    public final void executeBindings() {
        long dirtyBits;
        Boolean imageVisibility = null;
        Boolean qrVisibility = null;
        ToggleFlagClickListener qrClickListener = null;
        Boolean barcodeVisibility = null;
        PasswordVisibilityClickListener imageClickListener = null;
        ToggleStateClickListener barcodeClickListener = null;

        // Zeroing the flags inside the lock means a change flagged during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyBits = dirtyFlags;
            dirtyFlags = 0;
        }
        // With a null view model the listeners and flag values stay null, and the rows receive
        // null handlers and checked states.
        PdfViewModel viewModel = this.viewModel;

        // 248 is the union of bits 0x8 through 0x80. Bits 0x1 to 0x4 alone skip this block.
        if ((dirtyBits & 248) != 0) {
            // Click listeners are reused and only rebound to the current view model
            if ((dirtyBits & 192) != 0 && viewModel != null) {
                qrClickListener = this.checkboxIncludeA;
                if (qrClickListener == null) {
                    qrClickListener = new ToggleFlagClickListener();
                    this.checkboxIncludeA = qrClickListener;
                }
                qrClickListener.viewModel = viewModel;
                imageClickListener = this.checkboxIncludeB;
                if (imageClickListener == null) {
                    imageClickListener = new PasswordVisibilityClickListener();
                    this.checkboxIncludeB = imageClickListener;
                }
                imageClickListener.viewModel = viewModel;
                barcodeClickListener = this.checkboxIncludeC;
                if (barcodeClickListener == null) {
                    barcodeClickListener = new ToggleStateClickListener();
                    this.checkboxIncludeC = barcodeClickListener;
                }
                barcodeClickListener.viewModel = viewModel;
            }
            if ((dirtyBits & 200) != 0) {
                androidx.lifecycle.LiveData imageData = viewModel != null
                        ? viewModel.imageEnabled
                        : null;
                // This swaps the LiveData observed under local field 3, so its later changes
                // return through onFieldChange(3). Passing null drops the observation.
                updateLiveDataRegistration(3, imageData);
                imageVisibility = imageData != null ? (Boolean) imageData.getValue() : null;
            }
            if ((dirtyBits & 208) != 0) {
                androidx.lifecycle.LiveData qrData = viewModel != null
                        ? viewModel.qrEnabled
                        : null;
                updateLiveDataRegistration(4, qrData);
                qrVisibility = qrData != null ? (Boolean) qrData.getValue() : null;
            }
            if ((dirtyBits & 224) != 0) {
                androidx.lifecycle.LiveData barcodeData = viewModel != null
                        ? viewModel.barcodeEnabled
                        : null;
                updateLiveDataRegistration(5, barcodeData);
                barcodeVisibility = barcodeData != null ? (Boolean) barcodeData.getValue() : null;
            }
        }
        // The labels and enabled state never change, so they are written only on a full refresh.
        if ((dirtyBits & 128) != 0) {
            headerBinding.setEnabledState(true);
            headerBinding.setLabelText(this.mRoot.getResources().getString(R.string.ui_label_checkbox_header_password));
            itemBinding.setEnabledState(true);
            itemBinding.setLabelText(this.mRoot.getResources().getString(R.string.ui_label_checkbox_header_image));
            footerBinding.setEnabledState(true);
            footerBinding.setLabelText(this.mRoot.getResources().getString(R.string.ui_label_checkbox_header_qr));
        }
        // The header row follows barcodeEnabled, the item row imageEnabled and the footer row
        // qrEnabled.
        if ((dirtyBits & 224) != 0) {
            headerBinding.setCheckedState(barcodeVisibility);
        }
        if ((dirtyBits & 192) != 0) {
            headerBinding.setClickHandler(imageClickListener);
            itemBinding.setClickHandler(qrClickListener);
            footerBinding.setClickHandler(barcodeClickListener);
        }
        if ((dirtyBits & 200) != 0) {
            itemBinding.setCheckedState(imageVisibility);
        }
        if ((dirtyBits & 208) != 0) {
            footerBinding.setCheckedState(qrVisibility);
        }
        // Executing the rows here applies the values just set within this same pass.
        itemBinding.executePendingBindings();
        headerBinding.executePendingBindings();
        footerBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return itemBinding.hasPendingBindings() || headerBinding.hasPendingBindings() ||
                footerBinding.hasPendingBindings();
    }

    /**
     * 128 is assigned rather than ORed in, because it selects every branch of executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 128;
        }
        itemBinding.invalidateAll();
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Ids 0 to 2 are the included rows and 3 to 5 the LiveData flags registered in
     * executeBindings. A true result marks this binding for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemBinding((CheckableItemBinding) object, fieldId);
            case 1:
                return onChangeHeaderBinding((CheckableItemBinding) object, fieldId);
            case 2:
                return onChangeFooterBinding((CheckableItemBinding) object, fieldId);
            case 3:
                return onChangeItemBindingImageEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeHeaderBindingQrEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeFooterBindingBarcodeEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * All six handlers share one rule. Only fieldId 0, a change to the whole object, ORs in the
     * handler's bit (0x1 through 0x20 for local fields 0 to 5). Any other id returns false.
     */
    private boolean onChangeItemBinding(CheckableItemBinding checkableItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBinding(CheckableItemBinding checkableItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterBinding(CheckableItemBinding checkableItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemBindingImageEnabled(androidx.lifecycle.MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBindingQrEnabled(androidx.lifecycle.MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterBindingBarcodeEnabled(androidx.lifecycle.MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The included rows get the same owner, so their LiveData observation follows this binding's
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
