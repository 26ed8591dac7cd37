/*
 * Tells DiffUtil how to compare FieldItem rows: two rows are the same item when their titles
 * match, and they are unchanged when FieldItem.equals holds.
 */
package app.settings;

import app.device.FieldItem;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    public static final ItemDiffCallback instance = new ItemDiffCallback();

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        FieldItem fieldItem = (FieldItem) obj;
        FieldItem fieldItem2 = (FieldItem) obj2;
        // Titles are compared null-safely, so two null titles also count as the same item.
        return Intrinsics.areEqual(fieldItem.title, fieldItem2.title);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        return ((FieldItem) obj).equals((FieldItem) obj2);
    }
}
