/*
 * Binds the ToolbarViewModel's title LiveData to the action button's text. executeBindings reads
 * the title when bit 1, 4 or 8 is dirty and registers the LiveData as local field 0. Later changes
 * then reach onFieldChange, which sets bit 1 and so leads to another bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.billing.ToolbarViewModel;
import ui.view.effects.BindingAdapters;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ToolbarBinding
  extends ToolbarBindingBase
{
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  public long dirtyFlags;
  
  static
  {
    VIEWS_WITH_IDS.put(2131297752, 2);
    VIEWS_WITH_IDS.put(2131297751, 3);
    VIEWS_WITH_IDS.put(2131297699, 4);
  }
  
  public ToolbarBinding(Object bindingComponent, View view, MaterialButton button, MaterialToolbar toolbar)
  {
    super(bindingComponent, view, button, toolbar);
  }
  
  @Override
  public final void executeBindings()
  {
    long flags;
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ToolbarViewModel model = this.viewModel;
    // 0xD covers bits 1, 4 and 8; invalidateAll sets 8, so the first pass always reads the title.
    long titleFlags = flags & 0xDL;
    String title = null;
    if (titleFlags != 0L)
    {
      MutableLiveData titleData;
      if (model != null) {
        titleData = model.title;
      } else {
        titleData = null;
      }
      // Called even with a null LiveData, so a replaced or removed view model stops being
      // observed.
      updateRegistration(0, titleData);
      if (titleData != null) {
        title = (String)titleData.getValue();
      }
    }
    if (titleFlags != 0L) {
      // A null model or a null value sets null text on the button.
      BindingAdapters.setText(actionButton, title);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this) {
      dirtyFlags = 8L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }
}
