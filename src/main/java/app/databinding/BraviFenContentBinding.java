/*
 * Holds the views of a screen with a list, a scan option, a toolbar and two included child
 * bindings, handed in by a subclass; it has no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView;
import androidx.databinding.ViewDataBinding;

public abstract class BraviFenContentBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public final BraviFenOptionIconWithLabelView scanOptionView;
   public final ListView listView;
   public final ConstraintLayout constraintLayout;
   /**
    * These two fields are bindings of included layouts, not views.
    */
   public final TemplateItemBaseBinding templateItemBaseBinding;
   public final BraviFenToolbarBinding braviFenToolbarBinding;
   public final RelativeLayout relativeLayout;
   public final MaterialToolbar toolbar;

   static {
      DEFAULT_VALUE = 0;
   }

   public BraviFenContentBinding(Object bindingComponent, View view, BraviFenOptionIconWithLabelView scanOptionView, ListView listView, ConstraintLayout constraintLayout, TemplateItemBaseBinding templateItemBaseBinding, BraviFenToolbarBinding braviFenToolbarBinding, RelativeLayout relativeLayout, MaterialToolbar toolbar) {
      // Declares one observed local field to the base binding; DEFAULT_VALUE is always 0.
      super(bindingComponent, view, 1);
      this.scanOptionView = scanOptionView;
      this.listView = listView;
      this.constraintLayout = constraintLayout;
      this.templateItemBaseBinding = templateItemBaseBinding;
      this.braviFenToolbarBinding = braviFenToolbarBinding;
      this.relativeLayout = relativeLayout;
      this.toolbar = toolbar;
   }
}
