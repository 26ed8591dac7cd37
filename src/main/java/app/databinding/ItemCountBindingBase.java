package app.databinding;

import android.view.View;
import android.widget.TextView;

import r2.ViewDataBinding;

/**
 * Base for the item count row, which holds a single text view.
 */
public abstract class ItemCountBindingBase extends ViewDataBinding {
    public static final int NONE = 0;
    public final TextView textView;

    public ItemCountBindingBase(Object bindingComponent, View root, TextView textView) {
        super(0, root, bindingComponent);
        this.textView = textView;
    }
}
