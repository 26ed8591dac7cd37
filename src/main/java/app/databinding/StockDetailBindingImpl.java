/*
 * Binds a stock detail row from a StockItemViewModel: title, subtitle, unit and price texts, plus
 * an included child that gets the same item. Bit 0x4 comes from setItem, 0x8 from invalidateAll,
 * 0x2 from the observed price LiveData and 0x1 from the child. executeBindings refreshes the
 * title, subtitle and unit on 0x4 or 0x8, and the price text on any of 0x2, 0x4 or 0x8.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.billing.StockItemViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import ui.view.effects.BindingAdapters;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;

public final class StockDetailBindingImpl extends StockDetailBinding4 {

  public static final IncludedLayouts INCLUDES;

  static {
    // Six slots: the root at 0 and four texts at 1 to 4 from mapBindings, and the included child
    // at slot 5.
    INCLUDES = new IncludedLayouts(6);
    INCLUDES.setIncludes(0, new String[]{"new_item_stock"},
        new int[]{5},
        new int[]{R.layout.new_item_stock});
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x8.
   */
  public long dirtyFlags = -1L;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView priceText;
  public final TextView countText;

  public StockDetailBindingImpl(final View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 6, INCLUDES, null));
  }

  private StockDetailBindingImpl(final View root, Object[] bindings) {
    super(null, root, (CategorySummaryBinding) bindings[5]);
    if (this.stockInclude != null) {
      this.setContainedBinding(this.stockInclude);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) bindings[2];
    this.subtitleText.setTag(null);
    this.priceText = (TextView) bindings[3];
    this.priceText.setTag(null);
    this.countText = (TextView) bindings[4];
    this.countText.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final StockItemViewModel item = this.item;
    String title = null;
    String unit = null;
    String priceValue = null;

    int priceVisibility = 0;
    int subVisibility = 0;
    // Mask 0xe covers the item, a full rebind and the price. The inner 0xc block skips the other
    // item fields when only the price changed.
    if ((dirtyFlags & 0xeL) != 0L) {
      if ((dirtyFlags & 0xcL) != 0L) {
        boolean expanded = false;
        boolean price = false;
        Stock stock = null;
        if (item != null) {
          expanded = item.expanded;
          // The title is read once and not observed, so it changes on screen only with setItem or
          // a full rebind.
          title = (String) item.title.getValue();
          stock = item.stock;
          price = item.priceVisible;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
          dirtyFlags |= ((expanded) ? 0x80L : 0x40L);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
          dirtyFlags |= ((price) ? 0x20L : 0x10L);
        }
        // 8 is View.GONE: with expanded false the title text is hidden, and with priceVisible
        // false the subtitle text is hidden.
        priceVisibility = ((expanded) ? 0 : 8);
        subVisibility = ((price) ? 0 : 8);
        // A null item or stock leaves the unit null.
        unit = (stock != null) ? stock.getUnit() : null;
      }
      final MutableLiveData<String> priceData = (item != null) ? item.price : null;
      // Observes the item's price in slot 1; a later value reaches onFieldChange and sets bit 0x2.
      this.updateRegistration(1, priceData);
      if (priceData != null) {
        priceValue = (String) priceData.getValue();
      }
    }
    if ((dirtyFlags & 0xcL) != 0L) {
      this.stockInclude.setViewModel(item);
      this.titleText.setVisibility(priceVisibility);
      BindingAdapters.setText(this.titleText, title);
      this.subtitleText.setVisibility(subVisibility);
      // The subtitle text shows the same title string as the title text.
      BindingAdapters.setText(this.subtitleText, title);
      BindingAdapters.setText(this.countText, unit);
    }
    if ((dirtyFlags & 0xeL) != 0L) {
      BindingAdapters.setText(this.priceText, priceValue);
    }
    // Runs the child's pending bindings after the child got the item above.
    ViewDataBinding.executeBindingsOn(this.stockInclude);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    if (this.stockInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x8L;
    }
    // Invalidates the child too, so both redraw fully on the next pass.
    this.stockInclude.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      final int localFieldId, final Object object, final int fieldId) {
    // Slot 1 is the price LiveData (bit 0x2) and slot 0 is the child (bit 0x1); other ids return
    // false.
    switch (localFieldId) {
      case 1:
        final LiveData<?> price = (LiveData<?>) object;
        switch (fieldId) {
          case 0: {
            synchronized (this) {
              this.dirtyFlags |= 0x2L;
            }
            return true;
          }
        }
        break;
      case 0:
        final CategorySummaryBinding stock = (CategorySummaryBinding) object;
        switch (fieldId) {
          case 0: {
            synchronized (this) {
              this.dirtyFlags |= 0x1L;
            }
            return true;
          }
        }
        break;
    }
    return false;
  }

  @Override
  public final void setItem(final StockItemViewModel item) {
    this.item = item;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    }
    this.notifyPropertyChanged(66);
    this.requestRebind();
  }
}
