/*
 * Abstract binding that holds a CysaVelAndReceiveSplitSelectViewModel while the subclass supplies
 * the local-field count. setViewModel stores the model and requests a rebind without touching any
 * dirty bits, so marking bits is left to the subclass.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectViewModel;

public abstract class SplitSelectBindingBase extends androidx.databinding.ViewDataBinding
{
    public static final int NO_INCLUDE_ID;

    public CysaVelAndReceiveSplitSelectViewModel viewModel;

    static {
        NO_INCLUDE_ID = 0;
    }

    public SplitSelectBindingBase(final int localFieldCount, final View view, final Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }

    /** The split-select screen's view model (InventoryRecyclerAdapter kind 6 header). */
    public void setViewModel(CysaVelAndReceiveSplitSelectViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }
}
