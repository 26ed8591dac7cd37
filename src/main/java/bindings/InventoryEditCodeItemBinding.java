package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.databinding.InventoryEditBinding12;
import app.databinding.TextViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

import ui.view.effects.BindingAdapters;

/**
 * The binding of inventory_edit_code_item (the stock editor's code row), as DataBinderMapperImpl
 * names it; the edit list (InventoryEditAdapter view type 8, CameraSectionHolder) uses it as its
 * base InventoryEditBinding12. The code input is bound both ways to the view model's code, the
 * label shows the code hint, the scan button reads a code into the field (the code scanner), and the
 * included row shows the code's validation error.
 * Bits: 0x1 code, 0x2 code error, 0x4 view model, 0x8 full rebind.
 */
public class InventoryEditCodeItemBinding extends InventoryEditBinding12 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    static {
        sIncludes.setIncludes(0, new String[]{"inventory_edit_validation_error_item"}, new int[]{4},
                new int[]{R.layout.inventory_edit_validation_error_item});
    }

    public final TextInputLayout codeLayout;
    public final MultiLineTextInputEditText codeInput;
    public final TextViewBinding errorItem;
    /** The row's scan button: asks the screen to read a code into the field (its fileRequest, observer kind 4). */
    public final View scanButton;

    /** Copies the typed code into the view model's code. */
    private final InverseBindingListener codeChanged = this::onCodeChanged;

    private void onCodeChanged() {
        InventoryEditViewModel vm = viewModel;
        if (vm != null) {
            vm.code.setValue(TextViewBindingAdapter.getTextString(codeInput));
        }
    }

    public InventoryEditCodeItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, sIncludes, null));
    }

    private InventoryEditCodeItemBinding(View view, Object[] bindings) {
        super(null, view, (AppCompatTextView) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        emptyText.setTag(null);
        codeLayout = (TextInputLayout) bindings[2];
        codeLayout.setTag(null);
        codeInput = (MultiLineTextInputEditText) bindings[3];
        codeInput.setTag(null);
        errorItem = (TextViewBinding) bindings[4];
        scanButton = view.findViewById(R.id.button_scan_code);
        if (errorItem != null) {
            setContainedBinding(errorItem);
        }
        setRootTag(view);
        invalidateAll();
    }

    public static InventoryEditCodeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.inventory_edit_code_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new InventoryEditCodeItemBinding(root);
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        InventoryEditViewModel vm = viewModel;
        if ((flags & 0xdL) != 0L) {
            MutableLiveData<String> code = vm != null ? (MutableLiveData) vm.code : null;
            updateLiveDataRegistration(0, code);
            BindingAdapters.setText(codeInput, code != null ? code.getValue() : null);
            // codeHint names the ZAICON ID row whose Scan was tapped (placeEditRequest), not this row's label.
            emptyText.setText(getRoot().getResources().getString(R.string.item_code));
        }
        if ((flags & 0xeL) != 0L) {
            MutableLiveData<String> error = vm != null ? (MutableLiveData) vm.codeError : null;
            updateLiveDataRegistration(1, error);
            errorItem.setErrorMessage(error);
        }
        if ((flags & 0x8L) != 0L) {
            BindingAdapters.setTextWatcher(codeInput, null, codeChanged);
            scanButton.setOnClickListener(v -> {
                if (viewModel != null) {
                    viewModel.getFileRequest().setValue(true);
                }
            });
        }
        errorItem.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return errorItem.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L | 0x4L;
        }
        errorItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }
}
