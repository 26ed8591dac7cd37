/*
 * Serves as the binding for a card layout that binds no expressions, so its only state is one
 * dirty bit that lets the data binding framework run and finish a rebind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class ConditionCardBinding extends ConditionCardBaseBinding {
   public static final SparseIntArray VIEWS = new SparseIntArray();
   /**
    * Nonzero means a rebind is pending; invalidateAll sets it to 1 and executeBindings resets it
    * to 0, both only under the instance lock.
    */
   public long mDirtyFlags;

   static {
      VIEWS.put(2131297737, 1);
      VIEWS.put(2131297173, 2);
      VIEWS.put(2131296929, 3);
      VIEWS.put(2131296926, 4);
      VIEWS.put(2131297541, 5);
      VIEWS.put(2131297426, 6);
      VIEWS.put(2131296708, 7);
      VIEWS.put(2131296438, 8);
      VIEWS.put(2131296533, 9);
   }

   public ConditionCardBinding(Object bindingComponent, View root, TextView titleView, ConstraintLayout container, TextInputEditText input, TextView valueView, MaterialCardView firstCard, MaterialCardView secondCard, TextView hintView) {
      super(bindingComponent, root, titleView, container, input, valueView, firstCard, secondCard, hintView);
   }

   /**
    * Nothing is bound, so a pass only clears the pending bit.
    */
   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   /**
    * No observable is registered, so no field change ever marks this binding dirty.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
