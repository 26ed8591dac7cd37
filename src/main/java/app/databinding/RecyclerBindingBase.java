/*
 * Abstract binding base that exposes a recycler view plus header and footer layouts and texts. The
 * subclass constructor supplies the views, and they are never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBindingBase
  extends ViewDataBinding
{
  public final LinearLayout headerLayout;
  public final LinearLayout footerLayout;
  public final RecyclerView recyclerView;
  public final TextView headerText;
  public final TextView footerText;
  
  public RecyclerBindingBase(Object bindingComponent, View view, LinearLayout headerLayout, LinearLayout footerLayout, RecyclerView recyclerView, TextView headerText, TextView footerText)
  {
    // Zero observable local fields, so nothing in this binding is watched for changes.
    super(bindingComponent, view, 0);
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
    this.footerText = footerText;
  }
}
