package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.norvirix.twics.inventorymanager.model.ApprovalFilter;

/**
 * Status icon and badge for an ApprovalFilter item, with checked, icon, long-click and
 * checked-click handlers.
 */
public abstract class ImageStatusBinding extends r2.q_2 {

  public final View badge;

  public final ImageView statusIcon;

  public Boolean mChecked;

  public Tb.a_2 mOnCheckedClick;

  public Tb.a_2 mOnIconClick;

  public Tb.a_2 mOnLongClick;

  public ApprovalFilter mItem;

  /**
   * Subclasses store the value and schedule a rebind.
   */
  public abstract void setChecked(Boolean value);

  public abstract void setItem(ApprovalFilter value);

  public ImageStatusBinding(Object _bindingComponent, View _root,
      ImageView statusIcon, View badge) {
    super(0, _root, _bindingComponent);
    this.statusIcon = statusIcon;
    this.badge = badge;
  }
}
