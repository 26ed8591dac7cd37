/*
 * Click handler that stores the clicked view in the view model's selected-operator LiveData.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SearchConditionClickListener implements View.OnClickListener {
   public InventorySearchConditionEditViewModel viewModel;

   @Override
   public void onClick(View view) {
      InventorySearchConditionEditViewModel model = this.viewModel;
      // viewModel must be set before a click, and getSelectedOperator must return a
      // MutableLiveData for the cast below.
      Intrinsics.checkNotNullParameter(view, "v");
      ((androidx.lifecycle.MutableLiveData) model.getSelectedOperator()).setValue(view);
   }
}
