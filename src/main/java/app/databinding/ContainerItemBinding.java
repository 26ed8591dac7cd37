/*
 * Binds a layout whose only bound view is its root ConstraintLayout. invalidateAll sets dirty bit
 * 2 and requests a rebind; executeBindings then takes and clears the flags under the lock, and
 * whenever bit 1 or 2 is set it hides the root with GONE (8), otherwise it leaves the view
 * untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerItemBinding extends ContentBindingBase {
   public static final SparseIntArray VIEW_IDS;
   /**
    * Starts at -1 so every bit reads dirty until the first executeBindings clears it.
    */
   public long dirtyFlags = -1L;
   public final ConstraintLayout rootLayout;

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      long masked = flags & 3L;
      int visibility;
      if (masked != 0L) {
         if (masked != 0L) {
            flags |= 4L;
         }

         visibility = 8;
      } else {
         visibility = 0;
      }

      if ((flags & 3L) != 0L) {
         this.rootLayout.setVisibility(visibility);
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
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
      // No fields are observed, so a field change never marks this binding dirty.
      return false;
   }

   public ContainerItemBinding(View root) {
      // mapBindings fills two slots: the root at 0 and the view whose id is in VIEW_IDS at 1,
      // which gets no field of its own.
      this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, (androidx.databinding.ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
   }

   // Receives the views mapped from the layout before the base binding is set up.
   private ContainerItemBinding(View root, Object[] bindings) {
      super(0, root, null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   static {
      SparseIntArray viewIds = new SparseIntArray();
      viewIds.put(2131296712, 1);
      VIEW_IDS = viewIds;
   }
}
