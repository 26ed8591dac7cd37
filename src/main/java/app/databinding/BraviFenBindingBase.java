package app.databinding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingViewModel;

import loading.OnChangeContent2;

/**
 * Base holding the views and variables of the loading-scan screen, which the generated subclass
 * fills in.
 */
public abstract class BraviFenBindingBase extends androidx.databinding.ViewDataBinding {
    public final BraviFenButtonBinding appBarBinding;
    public final BraviFenBinding contentBinding;
    public final BraviFenDialogBinding dialogBinding;
    public final BraviFenListBinding listBinding;
    public final MaterialToolbar toolbar;
    public final BraviFenRefreshBinding refreshBinding;

    public ListLoadingViewModel viewModel;
    public OnChangeContent2 listener;

    public BraviFenBindingBase(Object _bindingComponent, View _root,
        BraviFenButtonBinding appBarBinding,
        BraviFenBinding contentBinding,
        BraviFenDialogBinding dialogBinding,
        BraviFenListBinding listBinding,
        MaterialToolbar toolbar,
        BraviFenRefreshBinding refreshBinding) {
        // 4 is the number of local observer slots that subclasses may register through v().
        super(_bindingComponent, _root, 4);
        this.appBarBinding = appBarBinding;
        this.contentBinding = contentBinding;
        this.dialogBinding = dialogBinding;
        this.listBinding = listBinding;
        this.toolbar = toolbar;
        this.refreshBinding = refreshBinding;
    }
}
