/*
 * Holds the views of a search condition form: a floating action button, six radio buttons, a radio
 * group, a list, text views, two blocks, two multi-line inputs and a switch. A subclass hands the
 * views in, and the constructor stores sixteen of the nineteen views a second time under other
 * names, so each pair of fields refers to the same object. The class declares no bindings or
 * observed fields of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norvirix.twics.inventorymanager.view.MultiLineEditText;
import androidx.databinding.ViewDataBinding;

public abstract class SearchConditionFormBinding extends ViewDataBinding {
   public final FloatingActionButton floatingActionButton;
   public final RadioButton firstRadioButton;
   public final RadioButton secondRadioButton;
   public final RadioButton thirdRadioButton;
   public final RadioButton fourthRadioButton;
   public final RadioButton fifthRadioButton;
   public final RadioButton sixthRadioButton;
   public final ConstraintLayout constraintLayout;
   /**
    * radioGroup, imageView and recyclerView are the only views stored under one name.
    */
   public final RadioGroup radioGroup;
   public final ImageView imageView;
   public final TextView firstTextView;
   public final RecyclerView recyclerView;
   public final TextView secondTextView;
   public final View separator;
   public final LinearLayout firstLinearLayout;
   public final LinearLayout secondLinearLayout;
   public final MultiLineEditText firstEditText;
   public final SwitchMaterial switchMaterial;
   public final MultiLineEditText secondEditText;
   /**
    * fab is floatingActionButton under a second name.
    */
   public final FloatingActionButton fab;
   /**
    * radioOption1 to radioOption6 are firstRadioButton to sixthRadioButton in the same order.
    */
   public final RadioButton radioOption1;
   public final RadioButton radioOption2;
   public final RadioButton radioOption3;
   public final RadioButton radioOption4;
   public final RadioButton radioOption5;
   public final RadioButton radioOption6;
   /**
    * componentOptions is constraintLayout, emptyText is firstTextView, titleText is secondTextView
    * and divider is separator.
    */
   public final ConstraintLayout componentOptions;
   public final TextView emptyText;
   public final TextView titleText;
   public final View divider;
   /**
    * leftBlock and rightBlock are the first and second linear layouts.
    */
   public final LinearLayout leftBlock;
   public final LinearLayout rightBlock;
   /**
    * memoInput is firstEditText, enableSwitch is switchMaterial and noteInput is secondEditText.
    */
   public final MultiLineEditText memoInput;
   public final SwitchMaterial enableSwitch;
   public final MultiLineEditText noteInput;

   public SearchConditionFormBinding(Object bindingComponent, View view, FloatingActionButton floatingActionButton, RadioButton firstRadioButton, RadioButton secondRadioButton, RadioButton thirdRadioButton, RadioButton fourthRadioButton, RadioButton fifthRadioButton, RadioButton sixthRadioButton, ConstraintLayout constraintLayout, RadioGroup radioGroup, ImageView imageView, TextView firstTextView, RecyclerView recyclerView, TextView secondTextView, View separator, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, MultiLineEditText firstEditText, SwitchMaterial switchMaterial, MultiLineEditText secondEditText) {
      // Zero observed local fields, so no LiveData or observable is registered for this form.
      super(bindingComponent, view, 0);
      this.floatingActionButton = floatingActionButton;
      this.firstRadioButton = firstRadioButton;
      this.secondRadioButton = secondRadioButton;
      this.thirdRadioButton = thirdRadioButton;
      this.fourthRadioButton = fourthRadioButton;
      this.fifthRadioButton = fifthRadioButton;
      this.sixthRadioButton = sixthRadioButton;
      this.constraintLayout = constraintLayout;
      this.radioGroup = radioGroup;
      this.imageView = imageView;
      this.firstTextView = firstTextView;
      this.recyclerView = recyclerView;
      this.secondTextView = secondTextView;
      this.separator = separator;
      this.firstLinearLayout = firstLinearLayout;
      this.secondLinearLayout = secondLinearLayout;
      this.firstEditText = firstEditText;
      this.switchMaterial = switchMaterial;
      this.secondEditText = secondEditText;
      // The alias fields are final and assigned once here, so they cannot drift from the first
      // names.
      this.fab = floatingActionButton;
      this.radioOption1 = firstRadioButton;
      this.radioOption2 = secondRadioButton;
      this.radioOption3 = thirdRadioButton;
      this.radioOption4 = fourthRadioButton;
      this.radioOption5 = fifthRadioButton;
      this.radioOption6 = sixthRadioButton;
      this.componentOptions = constraintLayout;
      this.emptyText = firstTextView;
      this.titleText = secondTextView;
      this.divider = separator;
      this.leftBlock = firstLinearLayout;
      this.rightBlock = secondLinearLayout;
      this.memoInput = firstEditText;
      this.enableSwitch = switchMaterial;
      this.noteInput = secondEditText;
   }
}
