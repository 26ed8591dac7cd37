/*
 * Binds one search condition row: a tappable layout whose click listener holds the view model, and
 * a text view showing the view model's display text under a hint. The display text LiveData is the
 * only observed field, and its changes raise bit 1 through onFieldChange. executeBindings
 * refreshes the click listener only for bits 2 and 8, the text for bits 1, 2 and 8, and the hint
 * only for bit 8.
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

public final class InventorySearchConditionEditBinding3 extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   /** The same value under the name searchcondition/SearchConditionEditAdapter reads before inflating (R8 left the class-init read). */
   public static final int viewModelId = 0;
   public InventorySearchConditionEditViewModel viewModel;
   public ConditionEditClickListener clickListener;
   /**
    * Set to all ones here but replaced by 8 when the constructor calls invalidateAll.
    */
   public long dirtyFlags = -1L;
   public final LinearLayoutCompat conditionLayout;
   public final AppCompatTextView valueView;

   static {
      DEFAULT_VALUE = 0;
   }

   public InventorySearchConditionEditBinding3(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
   }

   // The views are looked up before the super constructor runs and handed over here
   private InventorySearchConditionEditBinding3(View view, Object[] bindings) {
      // One observed local field: the display text LiveData registered under index 0.
      super(null, view, 1);
      ((LinearLayoutCompat)bindings[0]).setTag(null);
      conditionLayout = (LinearLayoutCompat)bindings[1];
      conditionLayout.setTag(null);
      valueView = (AppCompatTextView)bindings[2];
      valueView.setTag(null);
      setRootTag(view);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      InventorySearchConditionEditViewModel viewModel = this.viewModel;
      // 0xb covers bits 1, 2 and 8.
      long valueFlags = 0xbL & flags;
      String emptyText = null;
      ConditionEditClickListener listener = null;
      String valueText;
      if(valueFlags != 0L) {
         // After invalidateAll the bits are 8, so with a view model the listener is made or reused
         // and set on the layout; when only the display text changes the bits are 1, the listener
         // block is skipped and only the text is set.
         if((flags & 0xaL) != 0L && viewModel != null) {
            listener = clickListener;
            if(listener == null) {
               listener = new ConditionEditClickListener();
               clickListener = listener;
            }
            listener.viewModel = viewModel;
         } else {
            listener = null;
         }
         MutableLiveData displayTextData;
         if(viewModel != null) {
            displayTextData = viewModel.displayText;
         } else {
            displayTextData = null;
         }
         updateLiveDataRegistration(0, displayTextData);
         // emptyText is always null, so a missing LiveData gives a null text.
         valueText = displayTextData != null ? (String)displayTextData.getValue() : emptyText;
      } else {
         valueText = null;
      }
      if((0xaL & flags) != 0L) {
         BindingAdapters.setOnClick(conditionLayout, listener);
      }
      // Flag 8 is only set by invalidateAll()
      if((flags & 8L) != 0L) {
         AppCompatTextView valueView = this.valueView;
         // The hint is one string resource formatted with another string resource as its argument,
         // set only on a full invalidate.
         valueView.setHint(valueView.getResources().getString(2131887626, this.valueView.getResources().getString(2131887040)));
      }
      if(valueFlags != 0L) {
         BindingAdapters.setText(this.valueView, valueText);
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
         // Replaces the bits with 8 alone.
         dirtyFlags = 8L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if(localFieldId != 0) {
         return false;
      }
      LiveData liveData = (LiveData)object;
      if(fieldId == 0) {
         synchronized(this) {
            dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }
}
