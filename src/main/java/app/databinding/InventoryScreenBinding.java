/*
 * A detail screen binding with no bound variables and no observed LiveData. It only hands its
 * views up to DetailInfoBinding and keeps a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

public final class InventoryScreenBinding extends DetailInfoBinding {
   /**
    * Maps each of the 18 view ids below to its slot index, 1 through 18. Index 0 is not among
    * them.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      sViewsWithIds.put(2131297749, 1);
      sViewsWithIds.put(2131297737, 2);
      sViewsWithIds.put(2131296988, 3);
      sViewsWithIds.put(2131297840, 4);
      sViewsWithIds.put(2131296968, 5);
      sViewsWithIds.put(2131296742, 6);
      sViewsWithIds.put(2131297396, 7);
      sViewsWithIds.put(2131296735, 8);
      sViewsWithIds.put(2131296568, 9);
      sViewsWithIds.put(2131297389, 10);
      sViewsWithIds.put(2131296741, 11);
      sViewsWithIds.put(2131297387, 12);
      sViewsWithIds.put(2131296667, 13);
      sViewsWithIds.put(2131296740, 14);
      sViewsWithIds.put(2131297311, 15);
      sViewsWithIds.put(2131296767, 16);
      sViewsWithIds.put(2131296566, 17);
      sViewsWithIds.put(2131296352, 18);
   }

   public InventoryScreenBinding(Object bindingComponent, View root, AppCompatTextView firstText, AppCompatTextView secondText, LinearLayout firstContainer, TextInputLayout firstInput, TextInputLayout secondInput, TextInputLayout thirdInput, TextInputLayout fourthInput, TextView firstLabel, LinearLayout secondContainer, TextView secondLabel, LinearLayout thirdContainer, TextView thirdLabel, MaterialToolbar toolbar) {
      super(bindingComponent, root, firstText, secondText, firstContainer, firstInput, secondInput, thirdInput, fourthInput, firstLabel, secondContainer, secondLabel, thirdContainer, thirdLabel, toolbar);
   }

   @Override
   public final void executeBindings() {
      // There is nothing to push into the views, so a pass only clears the bit that invalidateAll
      // set.
      synchronized (this) {
         this.dirtyFlags = 0L;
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

   /**
    * No LiveData or other observable is registered, so no field change is ever handled here.
    */
   @Override
   public final boolean onFieldChange(int fieldId, Object object, int changeId) {
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }
}
