/*
 * Binds the variant selection screen's search field to the view model's searchText LiveData and
 * attaches a text watcher to it. onFieldChange marks the text bit when searchText changes.
 * executeBindings then reads and clears the bits, refreshes the field's text, and adds the watcher
 * on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectViewModel;

import ui.view.effects.BindingAdapters;
import app.dispatch2.DispatchingWrapper;
import androidx.databinding.ViewDataBinding;

public final class VariantSelectBindingImpl extends VariantSelectBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final DispatchingWrapper callback19 = new DispatchingWrapper(this, 18);
   public long dirtyFlags = -1L;
   public final TextInputEditText searchInput;

   static {
      // Id-mapped slots: 2 is the toolbar, 3 the search layout and 4 the variant list. Slot 0 (the
      // root) and slot 1 (the search field) are found by tag.
      sViewsWithIds.put(2131297751, 2);
      sViewsWithIds.put(2131296746, 3);
      sViewsWithIds.put(2131297056, 4);
   }

   public VariantSelectBindingImpl(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
   }

   private VariantSelectBindingImpl(View root, Object[] bindings) {
      // The list and the toolbar go up to the base class in that class's own parameter order, with
      // a null binding component.
      super(root, (RecyclerView) bindings[4], (MaterialToolbar) bindings[2], null);
      TextInputLayout searchLayout = (TextInputLayout) bindings[3];
      ((LinearLayoutCompat) bindings[0]).setTag(null);
      this.searchInput = (TextInputEditText) bindings[1];
      this.searchInput.setTag(null);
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
      InventoryVariantSelectViewModel model = this.viewModel;
      // Bits: 0x1 means searchText changed and 0x4 means a full rebind; 0x2 is also in the text
      // mask. Example: a change to searchText sets 0x1, so only the text is set again, while the
      // watcher (mask 0x4) is added only after invalidateAll.
      long textDirty = 7L & dirty;
      String text;
      if (textDirty != 0L) {
         LiveData searchText;
         if (model != null) {
            searchText = model.searchText;
         } else {
            searchText = null;
         }
         // Observer slot 0 tracks the current model's LiveData. With no model the registration is
         // dropped and the field is set to null text.
         this.updateLiveDataRegistration(0, searchText);
         if (searchText != null) {
            text = (String) searchText.getValue();
         } else {
            text = null;
         }
      } else {
         text = null;
      }
      if (textDirty != 0L) {
         BindingAdapters.setText(this.searchInput, text);
      }
      if ((dirty & 4L) != 0L) {
         BindingAdapters.setTextWatcher(this.searchInput, null, this.callback19);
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
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int changeId) {
      boolean handled = false;
      // Only slot 0 exists. A value change sets 0x1 and returns true so that a rebind is
      // requested.
      if (fieldId != 0) {
         return false;
      }
      MutableLiveData searchText = (MutableLiveData) object;
      if (changeId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            handled = true;
         }
      }
      return handled;
   }
}
