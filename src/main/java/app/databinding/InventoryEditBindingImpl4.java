/*
 * Binds the number-type attribute row. executeBindings reads the title and the view model, looks
 * up the title's entries in the optionalInputs and optionalErrors maps, observes them as local
 * fields 0 and 1, and pushes the input text, placeholder, title and error data into the views and
 * the included error binding. dirtyFlags records what changed: onFieldChange sets a bit when an
 * observed LiveData changes, and invalidateAll sets the full-rebind bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.dispatch6.ActionListHost;
import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import java.util.HashMap;
import com.norvirix.twics.inventorymanager.R;

/**
 * The number-type optional attribute's row (inventory_edit_optional_attribute_number_item): the
 * attribute's title (inputValue) over its input, which reads and writes the view model's optional
 * input of that title.
 */
public final class InventoryEditBindingImpl4 extends InventoryEditBinding21 {
   /**
    * There are seven binding slots: the root at 0, the title, layout and input at 1 to 3, the
    * included error layout at 4, and the views with ids at 5 and 6.
    */
   public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
   public static final SparseIntArray sViewsWithIds;
   /**
    * Created once per binding and attached to the input only on a full rebind, so ordinary updates
    * do not add it again.
    */
   public final ActionListHost textWatcher = new ActionListHost(this, 20);
   public final TextViewBinding mboundView01;
   public final TextView mboundView1;

   static {
      // Slot 4 of the root is filled by the included validation error layout.
      sIncludes.setIncludes(0, new String[]{"inventory_edit_validation_error_item"}, new int[]{4}, new int[]{R.layout.inventory_edit_validation_error_item});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.compose_view, 5);
      sViewsWithIds.put(R.id.text_view_23, 6);
   }

   public InventoryEditBindingImpl4(View root) {
      // mapBindings walks the root once and fills the seven slots that the private constructor
      // then reads.
      this(root, ViewDataBinding.mapBindings(null, root, 7, sIncludes, sViewsWithIds));
   }

   private InventoryEditBindingImpl4(View root, Object[] bindings) {
      super(null, root, (TextView) bindings[6], (TextInputLayout) bindings[2], (MultiLineTextInputEditText) bindings[3], (ComposeView) bindings[5]);
      // The tags used to map these views are cleared once the views are captured.
      this.inputLayout.setTag(null);
      this.inputField.setTag(null);
      ((LinearLayoutCompat) bindings[0]).setTag(null);
      this.mboundView01 = (TextViewBinding) bindings[4];
      // The included binding may be absent from its slot, so it is linked to this binding as its
      // container only when present.
      if (this.mboundView01 != null) {
         this.setContainedBinding(this.mboundView01);
      }
      this.mboundView1 = (TextView) bindings[1];
      this.mboundView1.setTag(null);
      this.setRootTag(root);
      // Sets the full-rebind bit, so the first executeBindings pass fills every view.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      // Flags are read and cleared under the lock, so a change flagged while this pass runs stays
      // set for the next pass.
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      String keyValue = this.inputValue;
      InventoryEditViewModel model = this.viewModel;
      String placeholder = null;
      MutableLiveData errorData = null;
      String inputText = null;
      // Bits: 1 input data, 2 error data, 4 inputValue, 8 view model, 16 full rebind.
      if ((0x14L & dirty) != 0L) {
         placeholder = this.inputLayout.getResources().getString(R.string.inventory_edit_fragment_input_layout_placeholder, keyValue);
      }
      // 0x1e leaves out bit 1, so when only the input LiveData changes (dirty 0x1) this block is
      // skipped and the error registration is kept.
      if ((dirty & 0x1eL) != 0L) {
         HashMap errors = model != null ? model.optionalErrors : null;
         errorData = errors != null ? (MutableLiveData) errors.get(keyValue) : null;
         // This moves slot 1's observer to the new LiveData, or drops it when errorData is null.
         this.updateLiveDataRegistration(1, errorData);
      }
      // 0x1d leaves out bit 2, so a change in the error data alone does not reread the input.
      if ((dirty & 0x1dL) != 0L) {
         HashMap inputs = model != null ? model.optionalInputs : null;
         LiveData inputData = inputs != null ? (MutableLiveData) inputs.get(keyValue) : null;
         this.updateLiveDataRegistration(0, inputData);
         // Only the current value is read here; later changes arrive through onFieldChange as bit
         // 1.
         inputText = inputData != null ? (String) inputData.getValue() : null;
      }
      if ((0x14L & dirty) != 0L) {
         this.inputLayout.setPlaceholderText(placeholder);
         BindingAdapters.setText(this.mboundView1, keyValue);
      }
      if ((dirty & 0x1dL) != 0L) {
         BindingAdapters.setText(this.inputField, inputText);
      }
      if ((0x10L & dirty) != 0L) {
         // Runs only on a full rebind, because the watcher is meant to be attached once.
         BindingAdapters.setTextWatcher(this.inputField, null, this.textWatcher);
      }
      if ((dirty & 0x1eL) != 0L) {
         this.mboundView01.setTextData(errorData);
      }
      // The included binding runs its pending work now, so the error appears in the same pass.
      ViewDataBinding.executeBindingsOn(this.mboundView01);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      // The row counts as pending while either its own flags or the included binding still have
      // work.
      return this.mboundView01.hasPendingBindings();
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // The flags are overwritten rather than combined, since a full rebind covers every other
         // bit.
         this.dirtyFlags = 16L;
      }
      this.mboundView01.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int changeId) {
      // Slot 0 is the input data and slot 1 is the error data; only change id 0 marks them dirty.
      if ((fieldId != 0 && fieldId != 1) || changeId != 0) {
         return false;
      }
      synchronized (this) {
         // For example, fieldId 1 sets bit 2, so the next pass runs only the error blocks guarded
         // by 0x1e.
         this.dirtyFlags |= fieldId == 0 ? 1L : 2L;
      }
      return true;
   }
}
