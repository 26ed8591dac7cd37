/*
 * Click handler that raises the edit event by setting the inventory edit view model's
 * editClickEvent to true.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

public final class InventoryEditClickListener2
  implements View.OnClickListener
{
  public InventoryEditViewModel viewModel;
  
  @Override
  public void onClick(View view)
  {
    InventoryEditViewModel model = viewModel;
    model.editClickEvent.setValue(Boolean.TRUE);
  }
}
