/*
 * Holds a screen's action button, toolbar and toolbar view model for a data-bound layout;
 * subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.billing.ToolbarViewModel;

public abstract class ButtonToolbarBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final MaterialToolbar toolbar;
    public ToolbarViewModel viewModel;

    public ButtonToolbarBinding(Object obj, View view, MaterialButton actionButton, MaterialToolbar toolbar) {
        // The 1 reserves one observable field slot for this binding.
        super(obj, view, 1);
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }
}
