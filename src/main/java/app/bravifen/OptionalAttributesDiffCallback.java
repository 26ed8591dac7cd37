/*
 * Shared DiffUtil callback for optional attribute lists.
 */
package app.bravifen;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.norvirix.twics.inventorymanager.model.InventoryTransactionOptionalAttributes;

import kotlin.jvm.internal.Intrinsics;

public final class OptionalAttributesDiffCallback extends DiffUtil.ItemCallback<InventoryTransactionOptionalAttributes> {
    public static final OptionalAttributesDiffCallback INSTANCE = new OptionalAttributesDiffCallback();

    @Override
    public final boolean areItemsTheSame(@NonNull InventoryTransactionOptionalAttributes oldItem, @NonNull InventoryTransactionOptionalAttributes newItem) {
        // Two rows are the same attribute when their names match; two null names also match.
        return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
    }

    @Override
    public final boolean areContentsTheSame(@NonNull InventoryTransactionOptionalAttributes oldItem, @NonNull InventoryTransactionOptionalAttributes newItem) {
        // Contents count as unchanged only when equals holds, so a row with the same name but
        // other values is rebound.
        return oldItem.equals(newItem);
    }
}
