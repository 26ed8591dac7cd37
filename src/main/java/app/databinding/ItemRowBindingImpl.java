/*
 * Binds a three-view row (the root layout, a title and an icon) to a label, an icon background and
 * a click listener held in public fields. executeBindings clears the dirty bits and pushes each
 * field whose mask matches.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding;

public final class ItemRowBindingImpl extends ViewDataBinding {
    /** The static R8 kept the inflate sites' class-initialisation read of (app/ui/listeners/MixedItemAdapter reads it before inflating). */
    public static final int INIT_FLAG = 0;
   public static final int BINDING_INDEX = 0;
   /**
    * Assigning one of these fields does not by itself change the screen. A field shows only in a
    * pass whose bits include its mask, for example after invalidateAll.
    */
   public Drawable background;
   public String label;
   public View.OnClickListener clickListener;
   public final ImageView iconView;
   public long dirtyFlags;
   public final ConstraintLayout rootLayout;
   public final TextView titleText;

   public ItemRowBindingImpl(View root) {
      // Three slots are found by binding tag: 0 is the root layout, 1 the title and 2 the icon.
      // There are no includes and no id-mapped views.
      this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
   }

   private ItemRowBindingImpl(View root, Object[] bindings) {
      super(null, root, 0);
      this.iconView = (ImageView) bindings[2];
      // The -1 set here is replaced straight away by invalidateAll's 0x8.
      this.dirtyFlags = -1L;
      this.iconView.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.titleText = (TextView) bindings[1];
      this.titleText.setTag(null);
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
      String labelText = this.label;
      Drawable iconBackground = this.background;
      View.OnClickListener listener = this.clickListener;
      // Bits: 0x1 is the label, 0x2 the background, 0x4 the listener and 0x8 a full rebind. Each
      // mask pairs its own bit with 0x8, so a full rebind sets all three views.
      long labelDirty = 9L & dirty;
      long listenerDirty = dirty & 0xcL;
      if ((0xaL & dirty) != 0L) {
         this.iconView.setBackground(iconBackground);
      }
      if (listenerDirty != 0L) {
         this.rootLayout.setOnClickListener(listener);
      }
      if (labelDirty != 0L) {
         BindingAdapters.setText(this.titleText, labelText);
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
      return false;
   }
}
