package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the search condition edit screen binding. It holds the title, the condition list and
 * the toolbar.
 */
public abstract class SearchConditionEditBindingBase extends ViewDataBinding {
   public final RecyclerView conditionList;
   public InventorySearchConditionEditViewModel mViewModel;
   public final MaterialToolbar toolbar;
   public final AppCompatTextView titleView;

   public SearchConditionEditBindingBase(Object bindingComponent, View root, AppCompatTextView titleView, RecyclerView conditionList, MaterialToolbar toolbar) {
      // One observable slot is reserved for the subclass's bindings.
      super(bindingComponent, root, 1);
      this.titleView = titleView;
      this.conditionList = conditionList;
      this.toolbar = toolbar;
   }

    /** The bound view model, read and set by the screen as binding.viewModel. */
    public InventorySearchConditionEditViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(InventorySearchConditionEditViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    /** The screen's top app bar (the toolbar view), under the name the screens read it by. */
    public MaterialToolbar getTopAppBar() {
        return toolbar;
    }
}
