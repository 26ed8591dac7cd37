/*
 * Binds a ListItemViewModel's title, subtitle and detail strings to three text views and attaches
 * a long-click listener to their layout. Dirty bits drive executeBindings: invalidateAll sets bit
 * 2, which both attaches the listener and rewrites the texts, while bit 1 alone would only rewrite
 * the texts. The constructor maps four views, clears their tags, then invalidates so that the
 * first pass binds everything.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.billing.ListItemViewModel;
import androidx.databinding.ViewDataBinding;
import ui.view.effects.BindingAdapters;
import app.view.callbacks.ItemLongClickCallback;

public final class ListItemBinding
  extends ViewDataBinding
  implements ItemLongClickCallback
{
  public static final int DEFAULT_FLAG = 0;
  public ListItemViewModel item;
  public long dirtyFlags = -1L;
  public final LinearLayout rootLayout;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView detailText;
  public final CustomActionLongClickListener longClickListener;
  
  public ListItemBinding(View view)
  {
    // mapBindings looks for four tagged views, with no included layouts and no id table.
    this(view, ViewDataBinding.mapBindings(null, view, 4, null, null));
  }
  
  private ListItemBinding(View view, Object[] bindings)
  {
    super(null, view, 0);
    rootLayout = (LinearLayout)bindings[0];
    rootLayout.setTag(null);
    titleText = (TextView)bindings[1];
    titleText.setTag(null);
    subtitleText = (TextView)bindings[2];
    subtitleText.setTag(null);
    detailText = (TextView)bindings[3];
    detailText.setTag(null);
    setRootTag(view);
    longClickListener = new CustomActionLongClickListener(this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long flags;
    // The flags are read and reset under the lock, so an invalidation that arrives during a bind
    // is kept for the next pass.
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ListItemViewModel model = this.item;
    // Example: after invalidateAll the flags are 2, so itemFlags is 2; with a null item, all three
    // views get null text.
    long itemFlags = 3L & flags;
    String subtitle;
    String title;
    String detail;
    if ((itemFlags != 0L) && (model != null))
    {
      subtitle = model.subtitle;
      title = model.title;
      detail = model.detail;
    }
    else
    {
      subtitle = null;
      detail = null;
      title = null;
    }
    if ((flags & 2L) != 0L) {
      rootLayout.setOnLongClickListener(longClickListener);
    }
    if (itemFlags != 0L)
    {
      BindingAdapters.setText(titleText, title);
      BindingAdapters.setText(subtitleText, subtitle);
      BindingAdapters.setText(detailText, detail);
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
