/*
 * Binds one packing slip line: fields of a PackingSlipItem fill the title, dates, unit and two
 * editable inputs. A StockDetailViewModel, held in inverseListener, decides whether a stock
 * section with quantity and unit or a placeholder is shown, and is passed on to the included stock
 * bar. Edits in the two inputs come back through onResult and are written into the item.
 * executeBindings uses the dirty bits to choose what to refresh: item views under mask 18,
 * view-model views under mask 24, and watchers and text size only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.Stock;

import androidx.databinding.ViewDataBinding;
import app.view.callbacks.TextResultListener;
import app.dispatch2.DispatchingWrapper;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import listeners.CallbackListener;
import app.billing.StockDetailViewModel;
import ui.view.effects.BindingAdapters;

public final class PackingSlipItemBinding4 extends PackingSlipItemBinding3 implements TextResultListener {
   /**
    * Among 37 slots, the new_item_stock layout is included inside slot 4 and lands at slot 14,
    * which the constructor casts to CategorySummaryBinding.
    */
   public static final IncludedLayouts INCLUDES = new IncludedLayouts(37);
   public static final SparseIntArray VIEWS;
   public final CallbackListener mCallback3;
   public final CallbackListener mCallback4;
   public long mDirtyFlags;
   /**
    * Field suffixes do not follow slot numbers: mboundView1 holds slot 2, mboundView10 slot 3,
    * mboundView2 slot 4, mboundView3 slot 6 and mboundView6 slot 7.
    */
   public final FrameLayout mboundView1;
   public final TextView mboundView10;
   public final AppCompatTextView mboundView11;
   public final AppCompatTextView mboundView12;
   public final FrameLayout mboundView2;
   public final TextView mboundView3;
   public final TextView mboundView6;

   static {
      INCLUDES.setIncludes(4, new String[]{"new_item_stock"}, new int[]{14}, new int[]{2131493201});
      VIEWS = new SparseIntArray();
      VIEWS.put(2131296662, 15);
      VIEWS.put(2131297844, 16);
      VIEWS.put(2131297837, 17);
      VIEWS.put(2131297608, 18);
      VIEWS.put(2131297610, 19);
      VIEWS.put(2131296990, 20);
      VIEWS.put(2131297312, 21);
      VIEWS.put(2131297360, 22);
      VIEWS.put(2131296706, 23);
      VIEWS.put(2131297402, 24);
      VIEWS.put(2131297407, 25);
      VIEWS.put(2131297800, 26);
      VIEWS.put(2131297801, 27);
      VIEWS.put(2131296780, 28);
      VIEWS.put(2131296781, 29);
      VIEWS.put(2131296782, 30);
      VIEWS.put(2131296779, 31);
      VIEWS.put(2131297371, 32);
      VIEWS.put(2131297372, 33);
      VIEWS.put(2131297373, 34);
      VIEWS.put(2131297370, 35);
      VIEWS.put(2131297236, 36);
   }

   public PackingSlipItemBinding4(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 37, INCLUDES, VIEWS));
   }

   private PackingSlipItemBinding4(View root, Object[] bindings) {
      super(null, root, (AppCompatImageView) bindings[15], (TextView) bindings[23], (AppCompatImageView) bindings[31], (LinearLayoutCompat) bindings[30], (LinearLayoutCompat) bindings[1], (MaterialButton) bindings[20], (CategorySummaryBinding) bindings[14], (TextInputEditText) bindings[10], (TextView) bindings[36], (LinearLayoutCompat) bindings[21], (LinearLayoutCompat) bindings[32], (LinearLayoutCompat) bindings[34], (TextView) bindings[25], (TextInputEditText) bindings[9], (LinearLayoutCompat) bindings[26], (TextInputEditText) bindings[8], (TextView) bindings[5], (LinearLayout) bindings[17], (LinearLayout) bindings[16]);
      // Replaced by 16 when invalidateAll runs at the end of the constructor.
      this.mDirtyFlags = -1L;
      this.cellsLayout.setTag(null);
      ViewDataBinding included = this.includedBar;
      if (included != null) {
         this.setContainedBinding(included);
      }

      this.mboundView0.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Slot 13 is handed to DispatchingWrapper only when mapBindings found a view for it.
      Object stockHeader = bindings[13];
      if (stockHeader != null) {
         DispatchingWrapper.bindView((View) stockHeader);
      }

      this.mboundView11 = (AppCompatTextView) bindings[11];
      this.mboundView11.setTag(null);
      this.mboundView12 = (AppCompatTextView) bindings[12];
      this.mboundView12.setTag(null);
      this.mboundView1 = (FrameLayout) bindings[2];
      this.mboundView1.setTag(null);
      this.mboundView10 = (TextView) bindings[3];
      this.mboundView10.setTag(null);
      this.mboundView2 = (FrameLayout) bindings[4];
      this.mboundView2.setTag(null);
      this.mboundView3 = (TextView) bindings[6];
      this.mboundView3.setTag(null);
      this.mboundView6 = (TextView) bindings[7];
      this.mboundView6.setTag(null);
      this.memoInput.setTag(null);
      this.qtyInput.setTag(null);
      this.qtyTitle.setTag(null);
      this.setRootTag(root);
      // Built with ids 1 and 2, the two cases onResult tells apart; mCallback4 later watches
      // qtyInput and mCallback3 watches memoInput.
      this.mCallback4 = new CallbackListener(1, this, 3);
      this.mCallback3 = new CallbackListener(2, this, 3);
      this.invalidateAll();
   }

   /**
    * Id 1 comes from qtyInput and writes the unit price, id 2 from memoInput and writes the
    * quantity, matching what executeBindings shows in each input; other ids and a null item are
    * ignored.
    */
   @Override
   public final void onResult(int callbackId, CharSequence text) {
      if (callbackId != 1) {
         if (callbackId == 2) {
            PackingSlipItem item = this.packingSlipItem;
            if (item != null) {
               item.setQuantityFromDisplayValue(text);
            }
         }
      } else {
         PackingSlipItem item = this.packingSlipItem;
         if (item != null) {
            item.setUnitPriceFromDisplayValue(text);
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bits 2 and 8 are only tested in this class, bit 2 within mask 18 for the item and bit 8
      // within mask 24 for the view model; bit 16 comes from invalidateAll.
      PackingSlipItem item = this.packingSlipItem;
      StockDetailViewModel viewModel = this.inverseListener;
      String selectedUnit;
      String estimatedDeliveryDate;
      String deliveryDate;
      String title;
      String unitPrice;
      String quantity;
      // A null item with mask 18 set leaves every string null, which clears those views.
      if ((dirtyFlags & 18L) != 0L && item != null) {
         selectedUnit = item.getSelectedUnit();
         estimatedDeliveryDate = item.getDisplayEstimatedDeliveryDate();
         deliveryDate = item.getDisplayDeliveryDate();
         title = item.getTitle();
         unitPrice = item.getDisplayUnitPrice();
         quantity = item.getDisplayQuantity();
      } else {
         quantity = null;
         selectedUnit = null;
         estimatedDeliveryDate = null;
         deliveryDate = null;
         title = null;
         unitPrice = null;
      }

      long viewModelFlags = dirtyFlags & 24L;
      boolean viewModelIsNull = false;
      int placeholderVisibility;
      int stockVisibility;
      // With a view model the stock section is VISIBLE (0) and the placeholder GONE (8); without
      // one the two swap. When mask 24 is clear both stay 0 but are never applied.
      if (viewModelFlags != 0L) {
         viewModelIsNull = viewModel == null;
         // Marks which of the expressions below depending on the view model must be evaluated.
         if (viewModelIsNull) {
            // Null adds bits 64, 1024 and 4096, non-null adds 32, 512 and 2048; of these only 32
            // and 512 are tested below, and both tests also need a non-null view model.
            dirtyFlags |= 5184L;
         } else {
            dirtyFlags |= 2592L;
         }

         if (viewModelIsNull) {
            dirtyFlags |= 128L;
         } else {
            dirtyFlags |= 256L;
         }

         placeholderVisibility = viewModelIsNull ? 0 : 8;
         stockVisibility = viewModelIsNull ? 8 : 0;
      } else {
         placeholderVisibility = 0;
         stockVisibility = 0;
      }

      String unit;
      // Under bit 32, a missing stock and a null unit both give an empty string.
      if ((dirtyFlags & 32L) != 0L && viewModel != null) {
         Stock stock = viewModel.stock;
         if (stock != null) {
            unit = stock.getUnit();
            if (unit == null) {
               unit = "";
            }
         } else {
            unit = "";
         }
      } else {
         unit = null;
      }

      String quantityText;
      if ((dirtyFlags & 512L) != 0L && viewModel != null) {
         quantityText = viewModel.quantityText();
      } else {
         quantityText = null;
      }

      String displayedQuantity;
      // Worked case with no view model: the checks on 32 and 512 fail, so unit and quantityText
      // start null, then unit becomes "" and the quantity shows "-".
      if ((dirtyFlags & 24L) != 0L) {
         if (viewModelIsNull) {
            unit = "";
         }

         displayedQuantity = viewModelIsNull ? "-" : quantityText;
      } else {
         displayedQuantity = null;
         unit = null;
      }

      if ((dirtyFlags & 24L) != 0L) {
         // The included bar gets the same view model, null included, and is flushed at the end of
         // the pass.
         this.includedBar.setViewModel(viewModel);
         this.mboundView1.setVisibility(placeholderVisibility);
         this.mboundView2.setVisibility(stockVisibility);
         BindingAdapters.setText(this.mboundView3, displayedQuantity);
         BindingAdapters.setText(this.mboundView6, unit);
      }

      if ((dirtyFlags & 18L) != 0L) {
         BindingAdapters.setText(this.mboundView0, selectedUnit);
         BindingAdapters.setText(this.mboundView11, estimatedDeliveryDate);
         BindingAdapters.setText(this.mboundView12, deliveryDate);
         BindingAdapters.setText(this.mboundView10, title);
         BindingAdapters.setText(this.memoInput, quantity);
         BindingAdapters.setText(this.qtyInput, unitPrice);
      }

      // Watchers and the 20f text size are applied only on a full rebind, so they are attached
      // once rather than on every item or view model change.
      if ((dirtyFlags & 16L) != 0L) {
         BindingAdapters.setTextWatcher(this.memoInput, this.mCallback3, null);
         BindingAdapters.setTextWatcher(this.qtyInput, this.mCallback4, null);
         BindingAdapters.setTextSize(this.qtyTitle, 20.0F);
      }

      this.includedBar.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // A pending included bar also counts as pending.
      if (this.includedBar.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 16L;
      }

      // Invalidating the included bar too keeps both in one refresh.
      this.includedBar.invalidateAll();
      this.requestRebind();
   }

   /**
    * Only localFieldId 0 with fieldId 0 sets a bit, bit 1; every other change returns false.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
      }

      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }
}
