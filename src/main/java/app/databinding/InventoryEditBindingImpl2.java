/*
 * Binds one keyed field of the inventory edit form to its view model. The key becomes the label
 * text, and it is formatted into a string resource to make the input's placeholder. The same key
 * looks up two LiveData in the view model's optionalInputs and optionalErrors maps, and this
 * binding observes both. onFieldChange turns a change into dirty bits, and the pass that
 * requestRebind schedules reads and clears them. That pass updates only the views whose mask
 * matches and also runs the included error item.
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

public final class InventoryEditBindingImpl2 extends InventoryEditBinding2 {
   /**
    * Seven binding slots. Slot 0, the root layout, includes the validation error item layout, and
    * that layout's binding lands in slot 4.
    */
   public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
   public static final SparseIntArray sViewsWithIds;
   public final ActionListHost textWatcher = new ActionListHost(this, 19);
   /**
    * This starts with every bit set, but the constructor's invalidateAll replaces it with only
    * 0x10, the full-rebind bit.
    */
   public long dirtyFlags = -1L;
   public final TextViewBinding mboundView01;
   public final TextView mboundView1;

   static {
      sIncludes.setIncludes(0, new String[]{"inventory_edit_validation_error_item"}, new int[]{4}, new int[]{2131493043});
      sViewsWithIds = new SparseIntArray();
      // These views are found by id rather than by binding tag: slot 5 is the Compose validation
      // view and slot 6 the label, as the constructor casts them.
      sViewsWithIds.put(2131297457, 5);
      sViewsWithIds.put(2131296368, 6);
   }

   public InventoryEditBindingImpl2(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 7, sIncludes, sViewsWithIds));
   }

   private InventoryEditBindingImpl2(View root, Object[] bindings) {
      super(null, root, (TextView) bindings[6], (TextInputLayout) bindings[2], (MultiLineTextInputEditText) bindings[3], (ComposeView) bindings[5]);
      this.inputLayout.setTag(null);
      this.editText.setTag(null);
      ((LinearLayoutCompat) bindings[0]).setTag(null);
      this.mboundView01 = (TextViewBinding) bindings[4];
      if (this.mboundView01 != null) {
         this.setContainedBinding(this.mboundView01);
      }
      this.mboundView1 = (TextView) bindings[1];
      this.mboundView1.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         // The bits are read and cleared under the lock, so a change that arrives during this pass
         // sets fresh bits and schedules another pass instead of being lost.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      String keyValue = this.key;
      InventoryEditViewModel model = this.viewModel;
      String placeholder;
      MutableLiveData errorData;
      String inputText;
      // Bits as used here: 0x1 means the input LiveData changed, 0x2 means the error LiveData
      // changed and 0x10 means a full rebind; 0x4 and 0x8 also appear in the masks. For example,
      // after invalidateAll (0x10) every mask matches and all views bind. A later input change
      // sets only 0x1, so only masks 0x1f and 0x1d match and only the edit text is refreshed.
      if ((0x1fL & dirty) != 0L) {
         placeholder = (dirty & 0x14L) != 0L ? this.inputLayout.getResources().getString(2131886476, keyValue) : null;
         if ((dirty & 0x1eL) != 0L) {
            HashMap errors;
            if (model != null) {
               errors = model.optionalErrors;
            } else {
               errors = null;
            }
            if (errors != null) {
               errorData = (MutableLiveData) errors.get(keyValue);
            } else {
               errorData = null;
            }
            // Moves observer slot 1 to the error LiveData for the current key. Passing null just
            // drops the old registration.
            this.updateLiveDataRegistration(1, errorData);
            if (errorData != null) {
               String error = (String) errorData.getValue();
            }
         } else {
            errorData = null;
         }
         if ((dirty & 0x1dL) != 0L) {
            HashMap inputs;
            if (model != null) {
               inputs = model.optionalInputs;
            } else {
               inputs = null;
            }
            LiveData inputData;
            if (inputs != null) {
               inputData = (MutableLiveData) inputs.get(keyValue);
            } else {
               inputData = null;
            }
            // Does the same for slot 0 and the input LiveData. A key missing from the map gives
            // null, and the edit text is then set to null.
            this.updateLiveDataRegistration(0, inputData);
            if (inputData != null) {
               inputText = (String) inputData.getValue();
            } else {
               inputText = null;
            }
         } else {
            inputText = null;
         }
      } else {
         inputText = null;
         placeholder = null;
         errorData = null;
      }
      if ((0x14L & dirty) != 0L) {
         this.inputLayout.setPlaceholderText(placeholder);
         BindingAdapters.setText(this.mboundView1, keyValue);
      }
      if ((dirty & 0x1dL) != 0L) {
         BindingAdapters.setText(this.editText, inputText);
      }
      if ((0x10L & dirty) != 0L) {
         // The text watcher is attached only on a full rebind, so it is added once per
         // invalidateAll and not on every text change.
         BindingAdapters.setTextWatcher(this.editText, null, this.textWatcher);
      }
      if ((dirty & 0x1eL) != 0L) {
         this.mboundView01.setTextData(errorData);
      }
      // The included error item runs its own pending bindings now, so it is up to date by the end
      // of this pass.
      ViewDataBinding.executeBindingsOn(this.mboundView01);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      if (this.mboundView01.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 16L;
      }
      this.mboundView01.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int changeId) {
      boolean handled = false;
      if (fieldId != 0) {
         if (fieldId != 1) {
            return false;
         }
         MutableLiveData errorData = (MutableLiveData) object;
         if (changeId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
               handled = true;
            }
         }
         return handled;
      }
      MutableLiveData inputData = (MutableLiveData) object;
      if (changeId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            handled = true;
         }
      }
      return handled;
   }
}
