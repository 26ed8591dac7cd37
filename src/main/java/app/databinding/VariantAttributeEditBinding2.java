/*
 * Binds one editable row of a variant attribute: label and value text come from a
 * VariantAttributeItem, and whether the value field and icon are enabled comes from the
 * VariantAttribute's isEditable. Neither object is observed, so the row changes only when a setter
 * is called again or invalidateAll runs. Bit 1 marks a new item, bit 2 a new attribute and bit 4 a
 * full invalidate, which also sets the corner radius and the text watcher.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import ui.view.effects.BindingAdapters;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;
import com.norvirix.twics.inventorymanager.model.VariantAttributeItem;
import androidx.databinding.ViewDataBinding;
import app.inventory.show.InventoryScreenAdapter;

public final class VariantAttributeEditBinding2 extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public VariantAttribute variantAttribute;
   public VariantAttributeItem variantAttributeItem;
   public final TextView labelView;
   public final ImageView iconView;
   public final TextInputEditText valueInput;
   public final InventoryScreenAdapter valueTextWatcher;
   public long dirtyFlags;
   public final TextInputLayout valueInputLayout;

   static {
      DEFAULT_VALUE = 0;
   }

   public VariantAttributeEditBinding2(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
   }

   // The views are looked up before the super constructor runs and handed over here
   private VariantAttributeEditBinding2(View view, Object[] bindings) {
      // Zero observed local fields: nothing inside the item or attribute is watched.
      super(null, view, 0);
      labelView = (TextView)bindings[1];
      iconView = (ImageView)bindings[4];
      valueInput = (TextInputEditText)bindings[3];
      valueTextWatcher = new InventoryScreenAdapter(this, 22);
      dirtyFlags = -1L;
      labelView.setTag(null);
      ((LinearLayoutCompat)bindings[0]).setTag(null);
      valueInputLayout = (TextInputLayout)bindings[2];
      valueInputLayout.setTag(null);
      iconView.setTag(null);
      valueInput.setTag(null);
      setRootTag(view);
      // Sets bit 4 alone; since both masks 5 and 6 include it, the first pass binds text and
      // editability together.
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      VariantAttributeItem item = this.variantAttributeItem;
      VariantAttribute attribute = this.variantAttribute;
      String label;
      String value;
      // With a null item, label and value are both null.
      if((flags & 5L) != 0L && item != null) {
         label = item.getLabel();
         value = item.getValue();
      } else {
         value = null;
         label = null;
      }
      long attributeFlags = flags & 6L;
      boolean editable = false;
      int backgroundColor;
      if(attributeFlags != 0L) {
         if(attribute != null) {
            // A null attribute leaves editable false, so the field and icon are disabled and not
            // clickable.
            editable = attribute.isEditable();
         }
         if(attributeFlags != 0L) {
            flags |= editable ? 16L : 8L;
         }
         // For example, an attribute whose isEditable is true picks the first of the two colour
         // resources for the background, while false or no attribute picks the second.
         backgroundColor = ViewDataBinding.getColorFromResource(valueInputLayout, editable ? 2131100534 : 2131099814);
      } else {
         backgroundColor = 0;
      }
      if((5L & flags) != 0L) {
         BindingAdapters.setText(labelView, label);
         BindingAdapters.setText(valueInput, value);
      }
      if((flags & 6L) != 0L) {
         valueInputLayout.setEnabled(editable);
         valueInputLayout.setClickable(editable);
         // A new ColorDrawable is made on each such pass.
         valueInputLayout.setBackground(new ColorDrawable(backgroundColor));
         iconView.setEnabled(editable);
         iconView.setClickable(editable);
      }
      // Flag 4 is only set by invalidateAll()
      if((flags & 4L) != 0L) {
         // Radius 10 and the text watcher are not reapplied when only the item or attribute
         // changes.
         BindingAdapters.setCornerRadius(valueInputLayout, 10.0F);
         BindingAdapters.setTextWatcher(valueInput, null, this.valueTextWatcher);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         dirtyFlags = 4L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Always false, as there are no observed fields to report.
      return false;
   }

   /** The breakdown the value row belongs to. */
   public void setVariantAttribute(VariantAttribute variantAttribute) {
      // Raises bit 2, so the next pass recomputes editability and background but leaves the text
      // as it is.
      this.variantAttribute = variantAttribute;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }
      requestRebind();
   }

   /** The variant item (label and value) the row edits. */
   public void setVariantAttributeItem(VariantAttributeItem variantAttributeItem) {
      // Raises bit 1, so the next pass rewrites label and value but keeps the editable state.
      this.variantAttributeItem = variantAttributeItem;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }
      requestRebind();
   }
}
