package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.billing.ToolbarViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Generated-binding base of ToolbarBinding: the views it binds and its variables.
 */
public abstract class ToolbarBindingBase extends ViewDataBinding {

    public final MaterialButton button;
    /** The same button under the name ToolbarBinding binds it by. */
    public final MaterialButton actionButton;
    public final MaterialToolbar toolbar;
    public ToolbarViewModel viewModel;

    public ToolbarBindingBase(Object bindingComponent, View root, MaterialButton button, MaterialToolbar toolbar) {
        super(bindingComponent, root, 1);
        this.button = button;
        this.actionButton = button;
        this.toolbar = toolbar;
    }
}
