package app.databinding;

import android.view.View;
import android.widget.ImageView;

import approval.ApprovalFilter;

/**
 * Status icon and badge for an ApprovalFilter item, with checked, icon, long-click and
 * checked-click handlers.
 */
public abstract class ImageStatusBinding extends androidx.databinding.ViewDataBinding {

  public final View badge;

  public final ImageView statusIcon;

  public Boolean mChecked;

  public kotlin.jvm.functions.Function0 mOnCheckedClick;

  public kotlin.jvm.functions.Function0 mOnIconClick;

  public kotlin.jvm.functions.Function0 mOnLongClick;

  public ApprovalFilter mItem;

  /**
   * Subclasses store the value and schedule a rebind.
   */
  public abstract void setChecked(Boolean value);

  public abstract void setItem(ApprovalFilter value);

  /** The filter shown as selected (the list screen's name for the item variable). */
  public void setStatusFilter(ApprovalFilter value) {
    setItem(value);
  }

  /** Whether a filter other than the default is applied (the list screen's name for checked). */
  public void setFilterActive(Boolean value) {
    setChecked(value);
  }

  public ImageStatusBinding(Object _bindingComponent, View _root,
      ImageView statusIcon, View badge) {
    super(_bindingComponent, _root, 0);
    this.statusIcon = statusIcon;
    this.badge = badge;
  }
}
