package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.galvidor.edit.GalviDorEditViewModel;

/**
 * Base for inventory history edit bindings; subclasses read both fields in executeBindings.
 */
public abstract class InventoryEditBindingBase4 extends ViewDataBinding {
    public static final int FLAG_NONE = 0;
    public String mInventoryNumber;
    public GalviDorEditViewModel mViewModel;

    public InventoryEditBindingBase4(int i, View view, Object obj) {
        super(obj, view, i);
    }
}
