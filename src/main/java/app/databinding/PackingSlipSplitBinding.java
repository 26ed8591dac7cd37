/*
 * Binds the split screen's header and its two included stock cells. The title comes either from
 * the item or from the view model's title LiveData, and each cell gets one of the item's two
 * quantity texts. Both cells also get the stock unit and the view model. executeBindings reads and
 * clears the dirty bits under the lock, writes the values whose groups are dirty, then runs both
 * cells' pending bindings. hasPendingBindings and invalidateAll reach into the cells as well, so
 * the parent and the cells rebind together.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.StockDetailViewModel;
import ui.view.effects.BindingAdapters;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data.BaseItemSplit;

public final class PackingSlipSplitBinding extends ItemSplitBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
  static {
    // Slots 3 and 2 each include one copy of the stock cell layout, whose bindings land in slots 5
    // and 4.
    sIncludes.setIncludes(3, 
            new String[] {"packing_slips_and_receive_split_select_item_stock_cell"},
            new int[] {5},
            new int[] {2131493226});

    sIncludes.setIncludes(2, 
            new String[] {"packing_slips_and_receive_split_select_item_stock_cell"},
            new int[] {4},
            new int[] {2131493226});
  }

  public PackingSlipSplitBinding(Object bindingComponent, View view, ConstraintLayout root,
      TextView titleView, PackingSlipItemBinding2 leftSection,
      PackingSlipItemBinding2 rightSection, FrameLayout leftContainer,
      FrameLayout rightContainer) {
    super(bindingComponent, view, root,
            titleView, leftSection, rightSection, leftContainer, rightContainer);
  }



  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Each observed slot marks its own bit, and only fieldId 0 marks one.
    switch (localFieldId) {
      case 0:
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x1L;
            changed = true;
          }
        }
        return changed;
      case 1:
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x2L;
            changed = true;
          }
        }
        return changed;
      case 2:
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x4L;
            changed = true;
          }
        }
        return changed;
    }
    return false;
  }

  @Override
  public final void executeBindings(){
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final StockDetailViewModel listState = this.viewModel;
    final BaseItemSplit item = this.item;
    String listStateUnit = null;
    boolean proxyIsItemNull = false;
    // Mask 0x39 covers bits 0x1, 0x8, 0x10 and 0x20, so a title LiveData change or a full
    // invalidation reaches the title logic; 0x28 guards the unit lookup.
    if ((dirtyFlags & 0x39L) != 0L) {
      if ((dirtyFlags & 0x28L) != 0L) {
        Stock listStateStock = null;
        if (listState != null) {
          listStateStock = listState.stock;
        }
        if (listStateStock != null) {
          listStateUnit = listStateStock.getUnit();
        }
      }
      // True when listState is null; the title then comes from item.getTitle(), otherwise from
      // listState's title LiveData.
      proxyIsItemNull = (listState) == (null);
      if ((dirtyFlags & 0x39L) != 0L) {
        // 0x80 selects the item's title, 0x40 the list state's title
        dirtyFlags |= proxyIsItemNull ? 0x80L : 0x40L;
      }
    }
    String itemQuantityText = null;
    String itemQuantity2Text = null;
    if ((dirtyFlags & 0x30L) != 0L && item != null) {
      itemQuantityText = item.getQuantityText();
      itemQuantity2Text = item.getQuantity2Text();
    }
    CharSequence listStateTitle = null;
    if ((dirtyFlags & 0x40L) != 0L) {
      androidx.lifecycle.LiveData listStateTitleData = null;
      if (listState != null) {
        listStateTitleData = listState.title;
      }
      // Registering under slot 0 makes a later change of the title LiveData call onFieldChange
      // with local field 0, which sets 0x1 and schedules this pass again.
      updateLiveDataRegistration(0, listStateTitleData);
      if (listStateTitleData != null) {
        listStateTitle = (CharSequence) listStateTitleData.getValue();
      }
    }
    // Example: listState null and an item titled "A" set 0x80, so itemTitle is "A" and the header
    // shows "A"; if the item is also null the header gets null.
    CharSequence itemTitle = ((dirtyFlags & 0x80L) != 0L && item != null) ? item.getTitle() : null;
    CharSequence itemTitleIsItemNullInt1ItemTitleString1 = null;
    if ((dirtyFlags & 0x39L) != 0L) {
      itemTitleIsItemNullInt1ItemTitleString1 = (proxyIsItemNull) ? (itemTitle) : (listStateTitle);
    }

    if ((dirtyFlags & 0x39L) != 0L) {

      BindingAdapters.setTextIfChanged(this.titleView, itemTitleIsItemNullInt1ItemTitleString1);
    }
    if ((dirtyFlags & 0x30L) != 0L) {

      // The left cell shows the first quantity text and the right cell the second.
      this.leftSection.setSubtitle(itemQuantityText);
      this.rightSection.setSubtitle(itemQuantity2Text);
    }
    if ((dirtyFlags & 0x28L) != 0L) {

      this.leftSection.setTitle(listStateUnit);
      this.leftSection.setItem(listState);
      this.rightSection.setTitle(listStateUnit);
      this.rightSection.setItem(listState);
    }
    // Runs the cells' own pending bindings after the values above are pushed, so their views are
    // current when this pass ends.
    ViewDataBinding.executeBindingsOn(this.leftSection);
    ViewDataBinding.executeBindingsOn(this.rightSection);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.leftSection.hasPendingBindings()) {
      return true;
    }
    if (this.rightSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x20 lies in all three masks (0x39, 0x30, 0x28), so the next pass refreshes the title, the
      // quantities and the unit.
      mDirtyFlags = 32L;
    }
    this.leftSection.invalidateAll();
    this.rightSection.invalidateAll();
    requestRebind();
  }

  /**
   * Guarded by this object's lock; onFieldChange ORs bits into it, and executeBindings reads and
   * clears it.
   */
  public long mDirtyFlags;
}
