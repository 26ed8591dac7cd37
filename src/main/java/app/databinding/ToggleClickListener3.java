/*
 * Click handler that flips the view model's toggleState: a current TRUE becomes false, while false
 * or an unset null value becomes true.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.zenberel.ZenbeRelViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener3
  implements View.OnClickListener
{
  public ZenbeRelViewModel viewModel;
  
  @Override
  public void onClick(View view)
  {
    ZenbeRelViewModel model = viewModel;
    MutableLiveData toggleState = model.toggleState;
    toggleState.setValue(!Intrinsics.areEqual(toggleState.getValue(), Boolean.TRUE));
  }
}
