/*
 * Binds one loading-stock row: a delete icon, an included stock-with-quantity layout fed the row's
 * item view model, a title, the stock's selected unit and an amount field fed from the view
 * model's amountText LiveData. This binding contains the included one, so invalidateAll,
 * hasPendingBindings and executeBindings all pass through to it. mCallback is the icon's click
 * listener, and its onIndexedClick edits the host activity's list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenListActivity;

import java.util.ArrayList;

import ui.view.effects.BindingAdapters;
import app.billing.LoadingAmountViewModel;
import app.billing.StockItemViewModel;
import app.billing2.ActivityHolder;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import kotlin.jvm.internal.Intrinsics;
import app.view.callbacks.IndexedClickAdapter;
import app.view.callbacks.IndexedClickListener;

public final class LoadingStockItemBinding2 extends FormBinding implements IndexedClickListener {
  public static final IncludedLayouts INCLUDED_LAYOUTS;

  static {
    INCLUDED_LAYOUTS = new IncludedLayouts(10);
    // The root layout (slot 0) includes item_stock_with_quantity, whose binding mapBindings puts
    // in slot 6 of the 10-slot array.
    INCLUDED_LAYOUTS.setIncludes(0,
    new String[] {"item_stock_with_quantity"},
    new int[] {6},
    new int[] {R.layout.item_stock_with_quantity});
  }

  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    // Views without expressions, at slots 7 to 9, read by index in the constructor.
    VIEW_IDS.put(R.id.helper_text, 7);
    VIEW_IDS.put(R.id.input_field, 8);
    VIEW_IDS.put(R.id.input_layout, 9);
  }

  public final IndexedClickAdapter mCallback;

  public long mDirtyFlags = -1L;

  public LoadingStockItemBinding2(View root) {
    this(root, mapBindings(null, root, 10, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  private LoadingStockItemBinding2(View root, Object[] bindings) {
    super(null, root, (AppCompatImageView) bindings[5], (StockDetailBinding4) bindings[6],
        (TextView) bindings[2], (TextView) bindings[4], (TextInputEditText) bindings[3],
        (TextView) bindings[1], (LinearLayout) bindings[8], (LinearLayout) bindings[7]);
    final TextInputLayout inputLayout = (TextInputLayout) bindings[9];
    this.backIcon.setTag(null);
    if (this.toolbarSearch != null) {
      // Making this binding the container of the included one routes the child's rebind requests
      // through this binding.
      this.setContainedBinding(this.toolbarSearch);
    }
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    final ConstraintLayout topSection = (ConstraintLayout) bindings[0];
    topSection.setTag(null);
    this.inputField.setTag(null);
    this.helperText.setTag(null);
    setRootTag(root);
    // Built with this binding and index 1 before invalidateAll, so the first pass can attach it to
    // the icon; onIndexedClick does not read the index.
    mCallback = new IndexedClickAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets only the full-rebind bit 0x8 and invalidates the included binding as well, so both
      // bind afresh.
      mDirtyFlags = 0x8L;
    }
    toolbarSearch.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // The row is still pending when only its included binding has unbound changes.
    if (toolbarSearch.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the included binding (bit 0x1) and slot 1 the amountText LiveData (bit 0x2);
      // fieldId 0 means the whole object changed.
      case 0 :
        return onChangeToolbarSearch((StockDetailBinding4) object, fieldId);
      case 1 :
        return onChangeAmountText((MutableLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbarSearch(StockDetailBinding4 toolbarSearch, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeAmountText(MutableLiveData amountText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    LoadingAmountViewModel viewModel = this.viewModel;
    StockItemViewModel stockItemViewModel = null;
    String actionText;
    String selectedUnit;
    String amountTextValue;

    // 0xe covers the amount bit 0x2, 0x4 and full rebind 0x8. Example: the amount changes, 0x2 is
    // set, so only the input field is rewritten; the 0xc branch is skipped and its nulls are never
    // applied, since the same 0xc mask guards their views.
    if ((dirtyFlags & 0xeL) != 0L) {
      long itemFlags = dirtyFlags & 0xcL;
      if (itemFlags != 0L) {
        boolean negateAmount;
        LoadingStock loadingStock;
        if (viewModel != null) {
          negateAmount = viewModel.negateAmount;
          stockItemViewModel = viewModel.inputCallback;
          // inputCallback is late-initialised: reading it before it is set throws
          // UninitializedPropertyAccessException.
          if (stockItemViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stockItemViewModel");
            throw null;
          }
          loadingStock = viewModel.getLoadingStock();
        } else {
          negateAmount = false;
          stockItemViewModel = null;
          loadingStock = null;
        }
        if (itemFlags != 0L) {
          if (negateAmount) {
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }
        // The title is the word of the row's delete control (backIcon), stock in and out alike.
        actionText = this.titleText.getResources().getString(
            R.string.action_delete);
        // With no loading stock, selectedUnit is null.
        selectedUnit = loadingStock != null ? loadingStock.mSelectedUnit : null;
      } else {
        actionText = null;
        selectedUnit = null;
        stockItemViewModel = null;
      }
      LiveData amountText;
      if (viewModel != null) {
        amountText = viewModel.amountText;
      } else {
        amountText = null;
      }
      // Re-registering slot 1 keeps the observer on the current view model's amountText, or drops
      // it when there is no view model.
      updateLiveDataRegistration(1, amountText);
      amountTextValue = amountText != null ? (String) amountText.getValue() : null;
    } else {
      amountTextValue = null;
      actionText = null;
      selectedUnit = null;
    }
    if ((dirtyFlags & 0x8L) != 0L) {
      BindingAdapters.setOnClick(this.backIcon, this.mCallback);
      // The click listener and helper text size do not depend on data, so only a full rebind sets
      // them.
      BindingAdapters.setSize(this.helperText, 20.0F);
    }
    if ((dirtyFlags & 0xcL) != 0L) {
      this.toolbarSearch.setItem(stockItemViewModel);
      BindingAdapters.setText(this.titleText, actionText);
      BindingAdapters.setText(this.subtitleText, selectedUnit);
    }
    if ((dirtyFlags & 0xeL) != 0L) {
      BindingAdapters.setText(this.inputField, amountTextValue);
    }
    // Runs the included binding's pending work in this same pass, after its item was set above.
    toolbarSearch.executePendingBindings();
  }

  /**
   * The back icon removes the current loading stock from the host activity's list and redraws the
   * whole list. It assumes the listener's activity is a BraviFenListActivity; any other type
   * makes the cast throw.
   */
  @Override
  public final void onIndexedClick(View view, int index) {
    LoadingAmountViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      ActivityHolder listener = viewModel.listener;
      if (listener == null) {
        // listener is late-initialised like inputCallback, so a click before it is set throws
        // here.
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
      }
      LoadingStock loadingStock = viewModel.getLoadingStock();
      BraviFenListActivity activity = (BraviFenListActivity) listener.target;
      ArrayList loadingStocks = activity.loadingStocks;
      // checkNotNull throws if the activity has no list yet; remove drops the first element equal
      // to this stock and changes nothing when none matches.
      Intrinsics.checkNotNull(loadingStocks);
      loadingStocks.remove(loadingStock);
      app.inventory.bravifen.RecordListAdapter adapter = activity.adapter;
      if (adapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
      }
      adapter.notifyDataSetChanged();
    }
  }
}
