/*
 * Click handler that sets optionClickEvent on the inventory setting view model to true; viewModel
 * must be assigned before the first click.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingViewModel;

public final class InventorySettingOptionClickListener
  implements View.OnClickListener
{
  public InventorySettingViewModel viewModel;
  
  @Override
  public void onClick(View view)
  {
    InventorySettingViewModel model = viewModel;
    model.optionClickEvent.setValue(Boolean.TRUE);
  }
}
