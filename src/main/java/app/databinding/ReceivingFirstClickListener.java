/*
 * Click handler that sets the GalreViaScanViewModel's firstClickEvent to true; viewModel must be
 * assigned before clicks arrive.
 */
package app.databinding;

import android.view.View;

import app.galrevia.GalreViaScanViewModel;

public final class ReceivingFirstClickListener
  implements View.OnClickListener
{
  public GalreViaScanViewModel viewModel;
  
  @Override
  public void onClick(View view)
  {
    GalreViaScanViewModel model = viewModel;
    model.firstClickEvent.setValue(Boolean.TRUE);
  }
}
