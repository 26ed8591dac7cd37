package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import app.dispatch2.DispatchingWrapper;

/**
 * Plain holder for the inventory item layout's views. It does no binding and keeps every view it
 * is given.
 */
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

   /**
    * Argument order matters: the many TextViews share one type, so a swapped argument still
    * compiles.
    */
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
   }
}
