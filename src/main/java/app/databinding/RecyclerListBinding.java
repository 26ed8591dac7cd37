/*
 * Concrete binding for the recycler layout that has nothing to bind. executeBindings only clears
 * the dirty flags, invalidateAll sets bit 2 and requests a rebind, and field changes are ignored.
 * The views arrive through the constructor rather than from mapBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding
  extends RecyclerBindingBase
{
  /**
   * Pairs view resource ids with binding slots 1 to 6.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  public long dirtyFlags;
  
  static
  {
    VIEWS_WITH_IDS.put(2131296793, 1);
    VIEWS_WITH_IDS.put(2131296798, 2);
    VIEWS_WITH_IDS.put(2131296795, 3);
    VIEWS_WITH_IDS.put(2131297683, 4);
    VIEWS_WITH_IDS.put(2131297686, 5);
    VIEWS_WITH_IDS.put(2131297428, 6);
  }
  
  public RecyclerListBinding(Object bindingComponent, View view, LinearLayout headerLayout, LinearLayout footerLayout, RecyclerView recyclerView, TextView headerText, TextView footerText)
  {
    super(bindingComponent, view, headerLayout, footerLayout, recyclerView, headerText, footerText);
  }
  
  @Override
  public final void executeBindings()
  {
    // No view depends on data, so a rebind only marks the binding clean.
    synchronized (this) {
      dirtyFlags = 0L;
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
      dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
