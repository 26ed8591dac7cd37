package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds title and subtitle strings for layouts that bind them. Subclasses apply them.
 */
public abstract class StringFieldsBinding extends ViewDataBinding {
    /** The static R8 kept the inflate sites' class-initialisation read of (app/ui/listeners/MixedItemAdapter reads it before inflating). */
    public static final int INIT_FLAG = 0;
    public static final int DEFAULT_VALUE;
    public String subtitleText;
    public String titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public StringFieldsBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
