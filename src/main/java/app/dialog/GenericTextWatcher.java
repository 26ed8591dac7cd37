/*
 * Text watcher reused for four situations; mode decides how owner, value and button are cast and
 * what an edit does. Mode 0 turns a typed difference into a QuantityDifferenceDialog's current
 * quantity and writes that into another field. Modes 1 and 2 push an edited packing-slip or
 * purchase item into its view model, refresh the row background and copy the item's summary
 * quantity into each variant attribute. Any other mode asks a StockQuantityDialog to re-apply its
 * difference. Only that last mode does work before or during a change, where it reacts to a lone
 * minus sign.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.device.AppUtils;
import app.listeners.RunnableTask;
import app.packingslip.DetailsAdapter;
import app.packingslip.PackingSlipItemViewHolder;
import app.quantity.StockQuantityDialog;
import app.receive.PurchaseItemBinder;

import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class GenericTextWatcher implements TextWatcher {
  /**
   * Values other than 0, 1 and 2 all fall to the StockQuantityDialog handling.
   */
  public final int mode;
  public final Object owner;
  /**
   * value holds the reference BigDecimal in mode 0, the edited item in modes 1 and 2, and the
   * EditText in the default mode.
   */
  public final Object value;
  /**
   * button holds the output field in mode 0, the row binder or view holder in modes 1 and 2, and a
   * Button in the default mode.
   */
  public final Object button;

  public GenericTextWatcher(final int mode, final Object owner, final Object value, final Object button) {
    this.mode = mode;
    this.owner = owner;
    this.value = value;
    this.button = button;
  }

  private final void ignoreQuantityBeforeChange(final int n, final int n2, final int n3, final CharSequence charSequence) {
  }

  private final void ignoreQuantityTextChange(final int n, final int n2, final int n3, final CharSequence charSequence) {
  }

  private final void ignorePackingSlipBeforeChange(final int n, final int n2, final int n3, final CharSequence charSequence) {
  }

  private final void ignorePackingSlipTextChange(final int n, final int n2, final int n3, final CharSequence charSequence) {
  }

  private final void ignoreReceivingBeforeChange(final int n, final int n2, final int n3, final CharSequence charSequence) {
  }

  private final void ignoreReceivingTextChange(final int n, final int n2, final int n3, final CharSequence charSequence) {
  }

  @Override
  public final void afterTextChanged(final Editable editable) {
    switch (this.mode) {
      case 0:
        final QuantityDifferenceDialog quantityDifferenceDialog = (QuantityDifferenceDialog)this.owner;
        // Mode 0 acts only while the dialog's suppressWatcher is true; otherwise the edit is
        // ignored.
        if (!quantityDifferenceDialog.suppressWatcher) {
          break;
        }
        BigDecimal zero;
        // Empty or unparseable text counts as a zero difference.
        if ((zero = AppUtils.parseSignedNumber(String.valueOf(editable))) == null) {
          zero = BigDecimal.ZERO;
        }
        final BigDecimal value = (BigDecimal)this.value;
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
        kotlin.jvm.internal.Intrinsics.checkNotNull(zero);
        // The reference, the typed value and the useQuantityInput flag go to applyDifference. Its
        // result becomes currentQuantity, which is then formatted into the output field.
        quantityDifferenceDialog.currentQuantity = QuantityDifferenceDialog.applyDifference(quantityDifferenceDialog, value, zero, quantityDifferenceDialog.useQuantityInput);
        ((TextInputEditText)this.button).setText(AppUtils.formatNumber(quantityDifferenceDialog.currentQuantity), TextView.BufferType.EDITABLE);
        break;
      case 2: {
        final ReceivingDetailsViewModel receivingDetailsViewModel = (ReceivingDetailsViewModel)((DetailsAdapter)this.owner).viewModel;
        final Object value2 = this.value;
        final PurchaseItem purchaseItem = (PurchaseItem)value2;
        // The item is handed to the view model and the row background refreshed before the variant
        // totals are set.
        receivingDetailsViewModel.updatePurchaseItem(purchaseItem);
        ((PurchaseItemBinder)this.button).updateInputBackground();
        // A null variant list skips the copy, and an empty one runs the loop zero times.
        final List<VariantAttribute> list = purchaseItem.getVariantsAttributes();
        if (list != null) {
          final Iterable<VariantAttribute> variantsAttributes = list;
          final ArrayList collection = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(variantsAttributes, 10));
          for (final VariantAttribute variantAttribute : variantsAttributes) {
            // Every variant gets the same item-level summary quantity, not a value of its own.
            variantAttribute.setTotalQuantity(purchaseItem.getIfNeededQuantityBySummary());
            collection.add(kotlin.Unit.INSTANCE);
          }
          break;
        }
        break;
      }
      case 1: {
        final CysaVelDetailsViewModel cysaVelDetailsViewModel = (CysaVelDetailsViewModel)((DetailsAdapter)this.owner).viewModel;
        final Object value3 = this.value;
        final PackingSlipItem packingSlipItem = (PackingSlipItem)value3;
        // This does the same steps as mode 2, but for a packing-slip item, its view model and its
        // view holder.
        cysaVelDetailsViewModel.updateItem(packingSlipItem);
        ((PackingSlipItemViewHolder)this.button).updateTextBackground();
        final List<VariantAttribute> list2 = packingSlipItem.getVariantsAttributes();
        if (list2 != null) {
          final Iterable<VariantAttribute> variantsAttributes = list2;
          final ArrayList collection = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(variantsAttributes, 10));
          for (final VariantAttribute variantAttribute2 : variantsAttributes) {
            variantAttribute2.setTotalQuantity(packingSlipItem.getIfNeededQuantityBySummary());
            collection.add(kotlin.Unit.INSTANCE);
          }
          break;
        }
        break;
      }
      default:
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editable, "s");
        final StockQuantityDialog stockQuantityDialog = (StockQuantityDialog)this.owner;
        // The difference is recomputed from the dialog's view on each edit; requireView throws if
        // the view is gone.
        stockQuantityDialog.applyDifference(stockQuantityDialog.requireView());
        break;
    }
  }

  @Override
  public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    switch (this.mode) {
      case 0:
      case 1:
      case 2: {
        break;
      }
      default: {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "s");
      }
    }
  }

  @Override
  public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    switch (this.mode) {
      case 0:
      case 1:
      case 2: {
        break;
      }
      default: {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "s");
        // Once the dialog has no view, nothing happens.
        if (((StockQuantityDialog)this.owner).getView() != null) {
          // Only text that is exactly one minus sign triggers the task; "-5" does not.
          if ("-".equals(charSequence.toString())) {
            final Button button = (Button)this.button;
            final EditText editText = (EditText)this.value;
            // Posting to the field's queue defers the task until the current text-change dispatch
            // has finished.
            editText.post(new RunnableTask(5, button, editText));
            break;
          }
        }
      }
    }
  }
}
