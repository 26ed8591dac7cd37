/*
 * Binds a search condition row. Its text view shows the view model's conditionText LiveData, and
 * its container's click goes through a SearchConditionClickListener tied to the current view
 * model. onFieldChange marks the text bit when that LiveData changes, and executeBindings rebinds
 * only what the dirty mask asks for.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ui.view.effects.BindingAdapters;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

import androidx.databinding.ViewDataBinding;

public final class SearchConditionEditBindingImpl2 extends ViewDataBinding {
   public static final int BINDING_INDEX = 0;
   /** The same index under the name searchcondition/SearchConditionEditAdapter reads before inflating (R8 left the class-init read). */
   public static final int INVALID_INDEX = BINDING_INDEX;
   public InventorySearchConditionEditViewModel viewModel;
   public SearchConditionClickListener mClickHandler;
   public long dirtyFlags = -1L;
   public final LinearLayoutCompat container;
   public final AppCompatTextView valueText;

   public SearchConditionEditBindingImpl2(View root) {
      // Three slots are found by binding tag: 0 is the root, 1 the container and 2 the value text.
      this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
   }

   private SearchConditionEditBindingImpl2(View root, Object[] bindings) {
      super(null, root, 1);
      ((LinearLayoutCompat) bindings[0]).setTag(null);
      this.container = (LinearLayoutCompat) bindings[1];
      this.container.setTag(null);
      this.valueText = (AppCompatTextView) bindings[2];
      this.valueText.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      InventorySearchConditionEditViewModel model = this.viewModel;
      // Bits: 0x1 means conditionText changed and 0x8 means a full rebind; 0x2 appears in both
      // masks. The text uses 0xb and the click handler uses 0xa, so a text change alone (0x1)
      // rebinds the text and leaves the handler as it is.
      long textDirty = 0xbL & dirty;
      SearchConditionClickListener handler = null;
      String text;
      if (textDirty != 0L) {
         LiveData conditionText;
         if (model != null) {
            conditionText = model.conditionText;
         } else {
            conditionText = null;
         }
         // Observer slot 0 follows whichever LiveData the current model has. With no model the
         // registration is dropped and the text becomes null.
         this.updateLiveDataRegistration(0, conditionText);
         text = conditionText != null ? (String) conditionText.getValue() : null;
         // With no model the handler stays null, so the container's click is bound to null.
         if ((dirty & 0xaL) != 0L && model != null) {
            // The click handler is created once and reused for later view models
            handler = this.mClickHandler;
            if (handler == null) {
               handler = new SearchConditionClickListener();
               this.mClickHandler = handler;
            }
            // One handler object is kept across view models; only its model reference is updated,
            // so the container keeps the same listener.
            handler.viewModel = model;
         }
      } else {
         text = null;
      }
      if ((dirty & 0xaL) != 0L) {
         BindingAdapters.setOnClick(this.container, handler);
      }
      if (textDirty != 0L) {
         BindingAdapters.setText(this.valueText, text);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int changeId) {
      boolean handled = false;
      // Only slot 0 exists. A value change (changeId 0) sets bit 0x1 and returns true so that a
      // rebind follows.
      if (fieldId != 0) {
         return false;
      }
      MutableLiveData conditionText = (MutableLiveData) object;
      if (changeId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            handled = true;
         }
      }
      return handled;
   }
}
