/*
 * Abstract binding base that exposes a recycler view and a toolbar, plus a SettingViewModel
 * variable for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.settings.SettingViewModel;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarRecyclerBindingBase
  extends ViewDataBinding
{
  public SettingViewModel viewModel;
  public final RecyclerView recyclerView;
  public final MaterialToolbar toolbar;
  
  public ToolbarRecyclerBindingBase(View view, RecyclerView recyclerView, MaterialToolbar toolbar, Object bindingComponent)
  {
    // One observable local field slot; bindingComponent comes last in this constructor's
    // parameters but first in the superclass call.
    super(bindingComponent, view, 1);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
