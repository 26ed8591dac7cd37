/*
 * Copies text typed into one field of the filter form into the matching property of the shared
 * filter object after each edit. Mode 0 writes logical quantity, mode 1 the creating user name,
 * and any other value quantity. Empty text is stored as null, so clearing a field removes that
 * criterion instead of storing an empty string. Only afterTextChanged does any work; the other two
 * TextWatcher callbacks leave the filter untouched.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;

public final class FilterFieldWatcher implements TextWatcher {
    public final InventoryMasterVariantFilter filter;

    // 0: logical quantity, 1: creating user name, otherwise quantity
    public final int mode;

    public FilterFieldWatcher(InventoryMasterVariantFilter filter, int mode) {
        super();
        this.mode = mode;
        this.filter = filter;
    }

    private final void ignoreBeforeChange(int i, int i2, int i3, CharSequence text) {
    }

    private final void ignoreDuringChange(int i, int i2, int i3, CharSequence text) {
    }

    private final void ignoreBeforeEdit(int i, int i2, int i3, CharSequence text) {
    }

    private final void ignoreDuringEdit(int i, int i2, int i3, CharSequence text) {
    }

    private final void ignoreBeforeInput(int i, int i2, int i3, CharSequence text) {
    }

    private final void ignoreDuringInput(int i, int i2, int i3, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0: {
                String entryAmount = String.valueOf(s);
                // The text is kept as a string, not parsed as a number; e.g. "12" is stored as
                // "12" and "" as null.
                String entryAmount_1 = entryAmount.isEmpty() ? null : entryAmount;
                InventoryMasterVariantFilter instanceFilter = this.filter;
                instanceFilter.setLogicalQuantity(entryAmount_1);
                return;
            }
            case 1: {
                String createdUserName = String.valueOf(s);
                // Same empty-to-null rule, applied to the creating user name.
                String createdUserName_1 = createdUserName.isEmpty() ? null : createdUserName;
                InventoryMasterVariantFilter instanceFilter = this.filter;
                instanceFilter.setCreateUserName(createdUserName_1);
                return;
            }
            default: {
                String entryAmount = String.valueOf(s);
                // Reached for every mode other than 0 and 1; writes the quantity property.
                String entryAmount_1 = entryAmount.isEmpty() ? null : entryAmount;
                InventoryMasterVariantFilter instanceFilter = this.filter;
                instanceFilter.setQuantity(entryAmount_1);
                return;
            }
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing is recorded before or during a change; the filter sees only the final text.
        int currentMode = mode;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int currentMode = mode;
    }
}
