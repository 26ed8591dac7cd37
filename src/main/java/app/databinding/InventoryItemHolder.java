/*
 * Holds the views of one list row, each stored under two names: the positional names from the
 * constructor and the names the row binders use. Both names refer to the same view objects, so a
 * change made through either shows on the same view. The dispatching wrapper is kept as is and
 * also turned into a ToolbarBinding whose root is the parent of the wrapper's target.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import app.dispatch2.DispatchingWrapper;

public final class InventoryItemHolder {
   public final ConstraintLayout root;
   public final LinearLayoutCompat linearLayout;
   public final DispatchingWrapper dispatchingWrapper;
   public final ImageView imageView;
   public final TextView firstTextView;
   public final TextView secondTextView;
   public final TextView thirdTextView;
   public final MaterialButton materialButton;
   public final TextView fourthTextView;
   public final TextView fifthTextView;
   public final TextView sixthTextView;
   public final TextView seventhTextView;
   public final TextView eighthTextView;
   public final TextView ninthTextView;
   public final TextView tenthTextView;
   public final TextView eleventhTextView;

   // The same views under the names the row binders use (RecordListAdapter: ids in the inflate
   // code: linear container, icon, label_title/subtitle/detail, loading_button, status,
   // stock1..stock5, stock_status, total_amount_bar).
   public final LinearLayoutCompat container;
   public final ImageView icon;
   /**
    * Built from dispatchingWrapper in the constructor; it has no other link to the row's views.
    */
   public final ToolbarBinding toolbarBinding;
   public final TextView titleView;
   public final TextView subtitleView;
   public final TextView detailView;
   public final MaterialButton actionButton;
   public final TextView status;
   public final TextView stock1;
   public final TextView stock2;
   public final TextView stock3;
   public final TextView stock4;
   public final TextView stock5;
   public final TextView statusView;
   public final TextView footerView;

   /** The row's toolbar include; root is the include's root view (the parent of the child bindView found). */
   public static final class ToolbarBinding {
      public final android.view.View root;

      ToolbarBinding(DispatchingWrapper wrapper) {
         // root is the parent of the wrapper's target when that target is a View; with a null
         // wrapper, a target that is not a View or a target with no parent, root is null.
         Object child = wrapper == null ? null : wrapper.target;
         this.root = child instanceof android.view.View ? (android.view.View) ((android.view.View) child).getParent() : null;
      }
   }

   public InventoryItemHolder(ConstraintLayout root, LinearLayoutCompat linearLayout, DispatchingWrapper dispatchingWrapper, ImageView imageView, TextView firstTextView, TextView secondTextView, TextView thirdTextView, MaterialButton materialButton, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView, TextView seventhTextView, TextView eighthTextView, TextView ninthTextView, TextView tenthTextView, TextView eleventhTextView) {
      this.root = root;
      this.linearLayout = linearLayout;
      this.dispatchingWrapper = dispatchingWrapper;
      this.imageView = imageView;
      this.firstTextView = firstTextView;
      this.secondTextView = secondTextView;
      this.thirdTextView = thirdTextView;
      this.materialButton = materialButton;
      this.fourthTextView = fourthTextView;
      this.fifthTextView = fifthTextView;
      this.sixthTextView = sixthTextView;
      this.seventhTextView = seventhTextView;
      this.eighthTextView = eighthTextView;
      this.ninthTextView = ninthTextView;
      this.tenthTextView = tenthTextView;
      this.eleventhTextView = eleventhTextView;
      // Aliases: container is linearLayout, icon is imageView, titleView, subtitleView and
      // detailView are the first three text views, and actionButton is materialButton.
      this.container = linearLayout;
      this.icon = imageView;
      // root is read once here, when the holder is built.
      this.toolbarBinding = new ToolbarBinding(dispatchingWrapper);
      this.titleView = firstTextView;
      this.subtitleView = secondTextView;
      this.detailView = thirdTextView;
      this.actionButton = materialButton;
      // status is the fourth text view, stock1 to stock5 the fifth to ninth, statusView the tenth
      // and footerView the eleventh.
      this.status = fourthTextView;
      this.stock1 = fifthTextView;
      this.stock2 = sixthTextView;
      this.stock3 = seventhTextView;
      this.stock4 = eighthTextView;
      this.stock5 = ninthTextView;
      this.statusView = tenthTextView;
      this.footerView = eleventhTextView;
   }
}
