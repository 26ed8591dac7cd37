/*
 * Copies the text of one input field into an InventoryVariant after each edit, with kind choosing
 * the field: 0 quantity, 1 code, 2 purchase unit price, any other value packing-slip unit price.
 * Only afterTextChanged acts; beforeTextChanged and onTextChanged return for every kind, so the
 * variant receives the whole current text once per change rather than the changed ranges.
 */
package inventory.variant.show;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;

public final class VariantInputWatcher implements TextWatcher {
    /**
     * Any value outside 0 to 2, negatives included, falls to the packing-slip branch.
     */
    public final int kind;
    public final InventoryVariant variant;

    public VariantInputWatcher(InventoryVariant inventoryVariant, int i) {
        this.kind = i;
        this.variant = inventoryVariant;
    }

    private final void beforeCodeTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforePackingSlipUnitPriceTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforePurchaseUnitPriceTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeQuantityTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onCodeTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onPackingSlipUnitPriceTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onPurchaseUnitPriceTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onQuantityTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null"; converting the quantity and
        // price strings is left to InventoryVariant. Example: kind 2 with field text 12.50 calls
        // setPurchaseUnitPriceFromInputValue("12.50").
        switch (this.kind) {
            case 0:
                String valueOf = String.valueOf(editable);
                InventoryVariant inventoryVariant = this.variant;
                inventoryVariant.setQuantityFromInputValue(valueOf);
                return;
            case 1:
                String valueOf2 = String.valueOf(editable);
                InventoryVariant inventoryVariant2 = this.variant;
                // The code is stored as typed, with no FromInputValue conversion step.
                inventoryVariant2.setCode(valueOf2);
                return;
            case 2:
                String valueOf3 = String.valueOf(editable);
                InventoryVariant inventoryVariant3 = this.variant;
                inventoryVariant3.setPurchaseUnitPriceFromInputValue(valueOf3);
                return;
            default:
                String valueOf4 = String.valueOf(editable);
                InventoryVariant inventoryVariant4 = this.variant;
                inventoryVariant4.setPackingSlipUnitPriceFromInputValue(valueOf4);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }
}
