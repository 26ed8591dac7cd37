/*
 * Click handler that passes each click, with its view, straight to the view model's onClick.
 */
package app.databinding;

import android.view.View;

import app.billing.CustomActionPickerViewModel;

public final class DelegatingClickListener
  implements View.OnClickListener
{
  public CustomActionPickerViewModel viewModel;
  
  @Override
  public void onClick(View view)
  {
    viewModel.onClick(view);
  }
}
