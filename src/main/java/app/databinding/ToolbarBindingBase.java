package app.databinding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Generated-binding base of ToolbarBinding: the toolbar-with-action-button binding of the first commit
 * (ButtonToolbarBinding: actionButton, toolbar, viewModel), which its screens (the stocktake start date
 * setting) cast the inflated binding to; the button is also kept under the name button.
 */
public abstract class ToolbarBindingBase extends ButtonToolbarBinding {

    public final MaterialButton button;

    public ToolbarBindingBase(Object bindingComponent, View root, MaterialButton button, MaterialToolbar toolbar) {
        super(bindingComponent, root, button, toolbar);
        this.button = button;
    }
}
