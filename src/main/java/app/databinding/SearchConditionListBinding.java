/*
 * Acts as the binding for a toolbar-and-list layout with no bound expressions; one dirty bit, set
 * by invalidateAll and cleared by executeBindings under the instance lock, is all it tracks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class SearchConditionListBinding extends ToolbarRecyclerBinding2 {
   public static final SparseIntArray VIEWS = new SparseIntArray();
   public long mDirtyFlags;

   static {
      VIEWS.put(2131297751, 1);
      VIEWS.put(2131297428, 2);
      VIEWS.put(2131296407, 3);
      VIEWS.put(2131297235, 4);
   }

   /**
    * The views arrive ready-made and are handed straight to ToolbarRecyclerBinding2; this class
    * does no view lookup of its own.
    */
   public SearchConditionListBinding(Object bindingComponent, View root, AppCompatTextView firstText, AppCompatTextView secondText, RecyclerView list, MaterialToolbar toolbar) {
      super(bindingComponent, root, firstText, secondText, list, toolbar);
   }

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

   /**
    * Sets the single bit and schedules a pass, which only clears it again.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   /**
    * Returns false for every change because no observable is registered.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
