/*
 * Binds a menu row made of an icon, a title, a count badge, an action icon and two clickable
 * areas. Each setter stores its value, sets its dirty bit, notifies property listeners and
 * requests a rebind. executeBindings then reads and clears the bits. Depending on the mask, it
 * switches the row between a has-items look and an empty look by whether the count is above zero,
 * sets the title, and wires the row and the extra container to the increment and decrement
 * listeners. The alias setters only forward to the three real setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.view.effects.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import com.norvirix.twics.inventorymanager.R;

public final class ItemRowBinding extends ViewDataBinding {
   public Integer badgeCount;
   public View.OnClickListener incrementListener;
   public View.OnClickListener decrementListener;
   /**
    * Read only in executeBindings under mask 0x12. A null value there shows a default string
    * resource instead.
    */
   public String label;
   /**
    * Dirty bits: 0x1 is the increment listener, 0x4 the decrement listener, 0x8 the badge count
    * and 0x10 a full rebind; 0x2 appears in the label masks.
    */
   public long dirtyFlags;
   public final ImageView iconView;
   public final TextView titleText;
   public final TextView subtitleText;
   public final ImageView actionIcon;
   public final TextView countText;
   public final LinearLayout detailsContainer;
   public final ConstraintLayout rowLayout;
   public final LinearLayout extraContainer;

   public ItemRowBinding(Object bindingComponent, View root, ImageView iconView, TextView titleText, TextView subtitleText, ImageView actionIcon, TextView countText, LinearLayout detailsContainer, ConstraintLayout rowLayout, LinearLayout extraContainer) {
      super(bindingComponent, root, 0);
      this.iconView = iconView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.actionIcon = actionIcon;
      this.countText = countText;
      this.detailsContainer = detailsContainer;
      this.rowLayout = rowLayout;
      this.extraContainer = extraContainer;
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      View.OnClickListener increment = this.incrementListener;
      String labelText = this.label;
      View.OnClickListener decrement = this.decrementListener;
      Integer count = this.badgeCount;
      long labelDirty = dirty & 0x12L;
      boolean hasBadge = true;
      boolean labelMissing;
      if (labelDirty != 0L) {
         labelMissing = labelText == null;
         if (labelDirty != 0L) {
            // This and the bits ORed in further down record which branch was taken. They all lie
            // above 0x1f, so they never trigger any of the low masks tested later.
            dirty |= labelMissing ? 16384L : 8192L;
         }
      } else {
         labelMissing = false;
      }
      Drawable actionDrawable;
      Drawable iconDrawable;
      Drawable badgeBackground;
      int countColor;
      int titleColor;
      String countString;
      // Mask 0x1d covers both listeners as well as the count, because the click bindings below
      // need hasBadge recomputed. Example: when only the increment listener changes (0x1),
      // hasBadge is recomputed and the row's click is rebound, but the drawables and colors stay
      // untouched because 0x18 does not match.
      if ((0x1dL & dirty) != 0L) {
         // A null count unboxes to 0, so a null, zero or negative count gives the empty look. A
         // count of 3 gives the has-items look and the badge text "3".
         int countValue = ViewDataBinding.safeUnbox(count);
         if (countValue <= 0) {
            hasBadge = false;
         }
         if ((dirty & 0x18L) != 0L) {
            dirty |= hasBadge ? 70976L : 35488L;
         }
         long countDirty = dirty & 0x18L;
         if (countDirty != 0L) {
            // Icons and colors switch between the "has items" and "empty" look
            actionDrawable = AppCompatResources.getDrawable(this.actionIcon.getContext(), hasBadge ? R.drawable.ic_item_row_action_drawable : R.drawable.ic_item_row_action_drawable_2);
            iconDrawable = hasBadge ? AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_item_row_icon_drawable) : AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_item_row_icon_drawable_2);
            badgeBackground = AppCompatResources.getDrawable(this.subtitleText.getContext(), hasBadge ? R.drawable.ic_item_row_badge_background_2 : R.drawable.ic_item_row_badge_background);
            countColor = hasBadge ? ViewDataBinding.getColorFromResource(this.countText, 2131100506) : ViewDataBinding.getColorFromResource(this.countText, 2131100504);
            titleColor = hasBadge ? ViewDataBinding.getColorFromResource(this.titleText, 2131100506) : ViewDataBinding.getColorFromResource(this.titleText, 2131100504);
         } else {
            titleColor = 0;
            countColor = 0;
            iconDrawable = null;
            badgeBackground = null;
            actionDrawable = null;
         }
         countString = countDirty != 0L ? String.valueOf(countValue) : null;
      } else {
         // Here neither the count, the listeners nor the full-rebind bit is dirty. Both click
         // masks are subsets of 0x1d, so this fallback hasBadge is never used.
         titleColor = 0;
         countColor = 0;
         hasBadge = false;
         iconDrawable = null;
         badgeBackground = null;
         countString = null;
         actionDrawable = null;
      }
      long titleDirty = 0x12L & dirty;
      if (titleDirty != 0L) {
         // A missing label falls back to a default string
         if (labelMissing) {
            labelText = this.titleText.getResources().getString(2131886837);
         }
      } else {
         labelText = null;
      }
      // The icon, colors, badge background, count text and action icon are set together from one
      // hasBadge value, so they cannot disagree.
      if ((0x18L & dirty) != 0L) {
         this.iconView.setImageDrawable(iconDrawable);
         this.titleText.setTextColor(titleColor);
         this.subtitleText.setBackground(badgeBackground);
         BindingAdapters.setText(this.subtitleText, countString);
         this.actionIcon.setImageDrawable(actionDrawable);
         this.countText.setTextColor(countColor);
      }
      if (titleDirty != 0L) {
         BindingAdapters.setText(this.titleText, labelText);
      }
      if ((0x19L & dirty) != 0L) {
         // The row gets the increment listener and the extra container gets the decrement
         // listener; each is passed together with hasBadge.
         BindingAdapters.setClickListener(this.rowLayout, increment, hasBadge);
      }
      if ((dirty & 0x1cL) != 0L) {
         BindingAdapters.setClickListener(this.extraContainer, decrement, hasBadge);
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
         this.dirtyFlags = 16L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int changeId) {
      return false;
   }

   /**
    * Every setter follows the same order: store the value, set its bit under the lock, notify the
    * property id, then request a rebind. The views change in the later pass, not here.
    */
   public final void setDecrementListener(View.OnClickListener listener) {
      this.decrementListener = listener;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(42);
      this.requestRebind();
   }

   public final void setIncrementListener(View.OnClickListener listener) {
      this.incrementListener = listener;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(43);
      this.requestRebind();
   }

   /** The badge count, increment and decrement listeners under the names the list menu binding uses. */
   public final void setCount(Integer count) {
      setBadgeCount(count);
   }

   /**
    * The list click goes to the row (the increment slot), and the button click below goes to the
    * extra container (the decrement slot).
    */
   public final void setListClickListener(View.OnClickListener listener) {
      setIncrementListener(listener);
   }

   public final void setButtonClickListener(View.OnClickListener listener) {
      setDecrementListener(listener);
   }

   /**
    * The badge count and the two listeners under the names the loading and unloading check scan
    * bindings use for their bottom menu (StockDetailBinding, StockDetailBinding2): the first
    * listener each passes goes to the row, the second to the extra container.
    */
   public final void setScannedCount(Integer count) {
      setBadgeCount(count);
   }

   public final void setConfirmClickListener(View.OnClickListener listener) {
      setIncrementListener(listener);
   }

   public final void setOptionClickListener(View.OnClickListener listener) {
      setDecrementListener(listener);
   }

   /**
    * These last two follow the same split: the set-true listener goes to the row and the receiving
    * listener goes to the extra container.
    */
   public final void setSetTrueListener(View.OnClickListener listener) {
      setIncrementListener(listener);
   }

   public final void setReceivingListener(View.OnClickListener listener) {
      setDecrementListener(listener);
   }

   public final void setBadgeCount(Integer count) {
      // The count is stored as given, including null; the above-zero test happens only at bind
      // time.
      this.badgeCount = count;
      synchronized (this) {
         this.dirtyFlags |= 8L;
      }
      this.notifyPropertyChanged(52);
      this.requestRebind();
   }
}
