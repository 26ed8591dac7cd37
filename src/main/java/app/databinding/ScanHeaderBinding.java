/*
 * Abstract binding for a scan header that holds its title, subtitle and count texts and its
 * content layout for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

public abstract class ScanHeaderBinding extends ViewDataBinding {

  public static final int DEFAULT_INDEX = 0;

  public final LinearLayoutCompat contentLayout;
  public final TextView countText;
  public final TextView subtitleText;
  public final TextView titleText;

  public ScanHeaderBinding(final View _root, final TextView titleText,
      final TextView subtitleText, final TextView countText,
      final LinearLayoutCompat contentLayout, final Object _bindingComponent) {
    // DEFAULT_INDEX is passed as the observable slot count, so the binding observes nothing.
    super(_bindingComponent, _root, DEFAULT_INDEX);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.contentLayout = contentLayout;
  }
}
