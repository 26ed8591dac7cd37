/*
 * Tells DiffUtil how to compare FieldItem rows of the place list. Two rows count as the same item
 * when their titles match, compared null-safely, and have the same contents when FieldItem.equals
 * holds.
 */
package app.place;

import app.device.FieldItem;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil.ItemCallback;

public final class PlaceDiffCallback extends ItemCallback {
    /**
     * A single stateless instance shared by every list that uses it.
     */
    public static final PlaceDiffCallback DIFF_CALLBACK = new PlaceDiffCallback();


    @Override // recycler.DiffCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        FieldItem fieldItem = (FieldItem) obj;
        FieldItem fieldItem2 = (FieldItem) obj2;


        String title = fieldItem.title;


        return Intrinsics.areEqual(title, fieldItem2.title);
    }


    @Override // recycler.DiffCallback
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        return ((FieldItem) obj).equals((FieldItem) obj2);
    }
}
