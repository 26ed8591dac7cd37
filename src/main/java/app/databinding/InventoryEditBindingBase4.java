package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.galvidor.edit.GalviDorEditViewModel;

/**
 * Base for inventory history edit bindings; subclasses read both fields in executeBindings.
 */
public abstract class InventoryEditBindingBase4 extends ViewDataBinding {
    /** The static R8 kept the inflate sites' class-initialisation read of (app/ui/listeners/MixedItemAdapter reads it before inflating). */
    public static final int INIT_FLAG = 0;
    public static final int FLAG_NONE = 0;
    public String mInventoryNumber;
    public GalviDorEditViewModel mViewModel;

    public InventoryEditBindingBase4(int i, View view, Object obj) {
        super(obj, view, i);
    }
}
