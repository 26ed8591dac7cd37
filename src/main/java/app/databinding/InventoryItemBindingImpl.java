/*
 * Binds one inventory list row: a title, a background color, a click listener, a stock, a
 * selection and a detail state, plus three included child bindings. Each setter stores its value,
 * sets one dirty bit, notifies the property and requests a rebind. executeBindings then updates
 * only the views whose bit masks match, and it runs the children's pending bindings last. Bit
 * 0x200, set by invalidateAll, is in every mask, so a full rebind touches everything once.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.EachTimeViewModel;
import app.billing.StockDetailViewModel;
import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;

public final class InventoryItemBindingImpl extends InventoryItemBinding {

  public static final IncludedLayouts INCLUDES;

  static {
    // Six binding slots: the layout under slot 0 includes a child bound to slot 3, and the one
    // under slot 2 includes children at slots 4 and 5.
    INCLUDES = new IncludedLayouts(6);
    INCLUDES.setIncludes(0, new String[]{"item_each_time_custom_action_content_list"},
        new int[]{3},
        new int[]{R.layout.item_each_time_custom_action_content_list});
    INCLUDES.setIncludes(2, new String[]{"new_item_stock", "layout_inventory_quantity"},
        new int[]{4, 5},
        new int[]{R.layout.new_item_stock,
            R.layout.layout_inventory_quantity});
  }

  /**
   * Bits 0x1 to 0x4 are child changes, 0x8 color, 0x10 onClick, 0x20 stock, 0x40 selection, 0x80
   * state, 0x100 title and 0x200 a full rebind.
   */
  public long dirtyFlags;

  public InventoryItemBindingImpl(final Object _bindingComponent, final View root,
      final CustomActionInputBinding customActionInput,
      final TextView titleText, final ConstraintLayout rootLayout,
      final CategorySummaryBinding categorySummary,
      final StockItemBinding3 stockItem) {
    super(_bindingComponent, root, customActionInput, titleText, rootLayout,
        categorySummary, stockItem);
  }

  @Override
  public void setState(final StockDetailViewModel state) {
    this.state = state;
    synchronized (this) {
      this.dirtyFlags |= 0x80L;
    }
    // Notifies listeners of this property id; the views change only in the rebind that follows.
    this.notifyPropertyChanged(54);
    this.requestRebind();
  }

  @Override
  public void setTitle(final String title) {
    this.title = title;
    synchronized (this) {
      this.dirtyFlags |= 0x100L;
    }
    this.notifyPropertyChanged(60);
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Snapshots and clears the bits together, so a setter that runs meanwhile schedules another
    // pass rather than losing its change.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final Integer color = this.color;
    final OnClickListener onClick = this.onClick;
    final Stock stock = this.stock;
    final EachTimeViewModel selection = this.selection;
    final StockDetailViewModel state = this.state;
    final String title = this.title;
    int color1 = 0;
    if ((dirtyFlags & 0x208L) != 0L) {
      // A null color unboxes to 0.
      color1 = safeUnbox(color);
    }
    int visibility1 = 0;

    int visibility2 = 0;

    int viewVisibility = 0;

    if ((dirtyFlags & 0x220L) != 0L) {
      boolean stockNull = stock == null;
      if ((dirtyFlags & 0x220L) != 0L) {
        if (stockNull) {
          dirtyFlags |= 0x8000L;
        } else {
          dirtyFlags |= 0x4000L;
        }
      }
      // 8 is View.GONE and 0 is View.VISIBLE. For example, setStock(null) hides the whole row.
      viewVisibility = (stockNull) ? 8 : 0;
    }
    if ((dirtyFlags & 0x240L) != 0L) {
      boolean selectionNull = selection == null;
      if ((dirtyFlags & 0x240L) != 0L) {
        if (selectionNull) {
          dirtyFlags |= 0x800L;
        } else {
          dirtyFlags |= 0x400L;
        }
      }
      // Hides the included custom-action view when there is no selection.
      visibility1 = (selectionNull) ? 8 : 0;
    }
    if ((dirtyFlags & 0x300L) != 0L) {
      boolean titleNull = title == null;
      if ((dirtyFlags & 0x300L) != 0L) {
        if (titleNull) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
      }
      // A null title hides the title text; any other title, even an empty one, shows it.
      visibility2 = (titleNull) ? 8 : 0;
    }
    if ((dirtyFlags & 0x240L) != 0L) {
      // Children get their values first, and their own views change only in the executeBindingsOn
      // calls at the end.
      this.customActionInput.setViewModel(selection);
      this.customActionInput.mRoot.setVisibility(visibility1);
    }
    if ((dirtyFlags & 0x300L) != 0L) {
      BindingAdapters.setText(this.titleText, title);
      this.titleText.setVisibility(visibility2);
    }
    if ((dirtyFlags & 0x210L) != 0L) {
      BindingAdapters.setOnClick(this.rootLayout, onClick);
    }
    if ((dirtyFlags & 0x208L) != 0L) {
      this.rootLayout.setBackgroundColor(color1);
    }
    if ((dirtyFlags & 0x220L) != 0L) {
      this.rootLayout.setVisibility(viewVisibility);
      // The stock child gets the same stock, null included.
      this.stockItem.setStock(stock);
    }
    if ((dirtyFlags & 0x280L) != 0L) {
      this.categorySummary.setViewModel(state);
      this.stockItem.setStatus(state);
    }
    // Values bound only once, on the first pass after invalidateAll()
    if ((dirtyFlags & 0x200L) != 0L) {
      this.categorySummary.setExpanded(Boolean.FALSE);
      // Reads the platform color through the root view's context and passes it to the stock child
      // as its count.
      final int color2 = getColorFromResource(this.mRoot, android.R.color.tab_indicator_text);
      this.stockItem.setCount(color2);
    }
    // Runs each child's pending bindings now, so the row and its children show the same pass.
    ViewDataBinding.executeBindingsOn(this.customActionInput);
    ViewDataBinding.executeBindingsOn(this.categorySummary);
    ViewDataBinding.executeBindingsOn(this.stockItem);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    // The binding is pending if it or any of its three children has dirty bits.
    if (this.customActionInput.hasPendingBindings()) {
      return true;
    }
    if (this.categorySummary.hasPendingBindings()) {
      return true;
    }
    if (this.stockItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces the bits rather than adding to them, because 0x200 is in every mask. Each child
      // is invalidated as well.
      this.dirtyFlags = 0x200L;
    }
    this.customActionInput.invalidateAll();
    this.categorySummary.invalidateAll();
    this.stockItem.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      final int localFieldId, final Object object, final int fieldId) {
    // Slots 0, 1 and 2 are the custom-action, stock and category children, which set bits 0x1, 0x2
    // and 0x4. Any other ids return false.
    switch (localFieldId) {
      case 0:
        final CustomActionInputBinding customactioninput = (CustomActionInputBinding) object;
        switch (fieldId) {
          case 0: {
            synchronized (this) {
              this.dirtyFlags |= 0x1L;
            }
            return true;
          }
        }
        break;
      case 1:
        final StockItemBinding3 stockitembinding = (StockItemBinding3) object;
        switch (fieldId) {
          case 0: {
            synchronized (this) {
              this.dirtyFlags |= 0x2L;
            }
            return true;
          }
        }
        break;
      case 2:
        final CategorySummaryBinding categorysummary = (CategorySummaryBinding) object;
        switch (fieldId) {
          case 0: {
            synchronized (this) {
              this.dirtyFlags |= 0x4L;
            }
            return true;
          }
        }
        break;
    }
    return false;
  }

  @Override
  public void setColor(final Integer color) {
    // The color is boxed so null can be passed; executeBindings then paints 0.
    this.color = color;
    synchronized (this) {
      this.dirtyFlags |= 0x8L;
    }
    this.notifyPropertyChanged(3);
    this.requestRebind();
  }

  @Override
  public void setStock(final Stock stock) {
    this.stock = stock;
    synchronized (this) {
      this.dirtyFlags |= 0x20L;
    }
    this.notifyPropertyChanged(9);
    this.requestRebind();
  }

  @Override
  public void setSelection(final EachTimeViewModel selection) {
    this.selection = selection;
    synchronized (this) {
      this.dirtyFlags |= 0x40L;
    }
    this.notifyPropertyChanged(17);
    this.requestRebind();
  }

  @Override
  public void setOnClick(final OnClickListener onClick) {
    this.onClick = onClick;
    synchronized (this) {
      this.dirtyFlags |= 0x10L;
    }
    this.notifyPropertyChanged(38);
    this.requestRebind();
  }
}
