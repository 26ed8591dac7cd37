/*
 * Passes a subclass's observed-field count, root view and binding component on to ViewDataBinding,
 * in reordered form.
 */
package app.databinding;

import android.view.View;

public abstract class ContentBindingBase extends androidx.databinding.ViewDataBinding {

    public ContentBindingBase(int _localFieldCount, View _root, Object _bindingComponent
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
