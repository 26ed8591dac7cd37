/*
 * Abstract binding that carries an InventorySearchConditionEditViewModel field and observes data
 * through a number of slots chosen by the caller.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

public abstract class SearchConditionEditBaseBinding extends ViewDataBinding {
    public static final int INVALID_INDEX = 0;

    public InventorySearchConditionEditViewModel viewModel;

    /**
     * The slot count comes first here but is forwarded last, which matches ViewDataBinding's own
     * parameter order.
     */
    public SearchConditionEditBaseBinding(int i10, View view, Object obj) {
        super(obj, view, i10);
    }
}
