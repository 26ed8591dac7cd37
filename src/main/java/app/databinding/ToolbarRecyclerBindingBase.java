package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BaseBinding;
import app.settings.SettingViewModel;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base for a settings screen with a toolbar over a list; it observes one field.
 */
public abstract class ToolbarRecyclerBindingBase
  extends BaseBinding
{
  public SettingViewModel viewModel;
  public final RecyclerView recyclerView;
  public final MaterialToolbar toolbar;
  
  public ToolbarRecyclerBindingBase(View view, RecyclerView recyclerView, MaterialToolbar toolbar, Object bindingComponent)
  {
    super(1, view, bindingComponent);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
