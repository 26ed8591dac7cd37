/*
 * Two callbacks of the quantity transfer screen share this class, and kind chooses which one runs.
 * Kind 0 watches the typed quantity text and enables or disables the toolbar's action card,
 * recolouring it to match. Any other kind reacts to a true flag by opening QuantityInputDialog.
 * The dialog gets a title, the stock from ConfirmableViewModel and the current quantity text, and
 * reports back through a GenericCallbackAdapter of kind 2. A false flag does nothing.
 */
package inventory.move;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.databinding.CardToolbarBinding;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryQuantityTransferActivity;

import app.dialog.QuantityInputDialog;

import app.inventory.edit.GenericCallbackAdapter;

public final class InventoryQuantityTransferCallback extends Lambda<Object> implements Function1<Object, Object> {
    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    public final InventoryQuantityTransferActivity activity;

    public InventoryQuantityTransferCallback(InventoryQuantityTransferActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        InventoryQuantityTransferActivity activity = this.activity;
        switch (kind) {
            case 0:

                String str = (String) value;
                // Null and empty text both mean no quantity, so the card is disabled. Any other
                // text enables it, including whitespace or text that is not a number, since only
                // the length is checked.
                if (str == null || str.length() == 0) {
                    // binding is a late-set property, so a text change that arrives before it is
                    // set throws the uninitialized-property exception.
                    CardToolbarBinding cardToolbarBinding = activity.binding;
                    if (cardToolbarBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    cardToolbarBinding.actionCard.setEnabled(false);
                    CardToolbarBinding cardToolbarBinding2 = activity.binding;
                    if (cardToolbarBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The disabled and enabled states use different colour resources, so the
                    // card's colour tracks its enabled flag on every change.
                    int color = ContextCompat.getColor(activity, 2131100515);
                    cardToolbarBinding2.actionCard.setCardBackgroundColor(color);
                } else {
                    CardToolbarBinding cardToolbarBinding3 = activity.binding;
                    if (cardToolbarBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    cardToolbarBinding3.actionCard.setEnabled(true);
                    CardToolbarBinding cardToolbarBinding4 = activity.binding;
                    if (cardToolbarBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int color2 = ContextCompat.getColor(activity, 2131100530);
                    cardToolbarBinding4.actionCard.setCardBackgroundColor(color2);
                }

                return unit;
            default:

                Boolean bool = (Boolean) value;
                // A null flag throws here, and false opens no dialog.
                Intrinsics.checkNotNull(bool);
                if (bool) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TITLE_KEY", activity.getString(2131887868));
                    // The stock is put in as Serializable and is null if stockLiveData was never
                    // set. The quantity falls back to an empty string, so the dialog always gets a
                    // string under INVENTORY_QUANTITY_KEY.
                    bundle.putSerializable("INVENTORY_STOCK_KEY", (Stock) ((ConfirmableViewModel) activity.getViewModel()).stockLiveData.getValue());
                    String quantity = (String) ((ConfirmableViewModel) activity.getViewModel()).quantityLiveData.getValue();
                    bundle.putString("INVENTORY_QUANTITY_KEY", quantity == null ? "" : quantity);
                    // The dialog's callback is set directly on the dialog object rather than in
                    // its arguments bundle, and it is bound to this activity with kind 2.
                    GenericCallbackAdapter callback = new GenericCallbackAdapter(activity, 2);
                    QuantityInputDialog stockQuantityDialog = new QuantityInputDialog();
                    stockQuantityDialog.setArguments(bundle);
                    stockQuantityDialog.callback = callback;
                    stockQuantityDialog.show(activity.getSupportFragmentManager(), null);
                }

                return unit;
        }
    }
}
