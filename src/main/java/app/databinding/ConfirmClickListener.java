/*
 * Click handler that signals a confirm request by setting the view model's confirmClickEvent to
 * true.
 */
package app.databinding;

import android.view.View;

import app.zenberel.ZenbeRelViewModel;

public final class ConfirmClickListener
  implements View.OnClickListener
{
  public ZenbeRelViewModel viewModel;
  
  @Override
  public void onClick(View view)
  {
    ZenbeRelViewModel model = viewModel;
    model.confirmClickEvent.setValue(Boolean.TRUE);
  }
}
