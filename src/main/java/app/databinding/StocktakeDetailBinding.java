/*
 * Stocktake detail binding with no bound variables: the superclass keeps the views, and this class
 * only tracks whether a rebind is pending. invalidateAll sets one dirty bit and schedules a
 * rebind. executeBindings clears that bit without touching any view, and onFieldChange always
 * returns false because nothing is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.view.StocktakeActionView;

public final class StocktakeDetailBinding extends StocktakeBinding {
    /**
     * Pairs each of 18 view ids with a slot number from 1 to 18.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * This starts at 0 because the constructor does not invalidate, so hasPendingBindings is false
     * until invalidateAll runs.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.detailActionIconB, 1);
        VIEW_IDS.put(R.id.detailNumberText, 2);
        VIEW_IDS.put(R.id.detailPlanDateText, 3);
        VIEW_IDS.put(R.id.detailPlanNameText, 4);
        VIEW_IDS.put(R.id.detailRegisteredByText, 5);
        VIEW_IDS.put(R.id.confirmLayout, 6);
        VIEW_IDS.put(R.id.confirmButton, 7);
        VIEW_IDS.put(R.id.confirmCancelButton, 8);
        VIEW_IDS.put(R.id.rejectButton, 9);
        VIEW_IDS.put(R.id.approveButton, 10);
        VIEW_IDS.put(R.id.rejectCommentText, 11);
        VIEW_IDS.put(R.id.showRejectCommentButton, 12);
        VIEW_IDS.put(R.id.remarkEditText, 13);
        VIEW_IDS.put(R.id.executCountText, 14);
        VIEW_IDS.put(R.id.itemList, 15);
        VIEW_IDS.put(R.id.sourceToggleGroup, 16);
        VIEW_IDS.put(R.id.sourceTypeDigitButton, 17);
        VIEW_IDS.put(R.id.modifyActionB, 18);
    }

    public StocktakeDetailBinding(Object bindingComponent, View root, androidx.appcompat.widget.LinearLayoutCompat confirmLayout,
            LinearLayout confirmComplete, androidx.appcompat.widget.LinearLayoutCompat confirmEdit, TextView detailActionLabelA,
            LinearLayout detailLayoutA, AppCompatImageView detailActionIconA, TextView detailStatusText,
            RecyclerView itemList, AppCompatImageView detailActionIconB, StocktakeActionView actionLabel,
            TextView detailNumberLabel, TextView detailStatusLabel, TextView detailRegisteredCountText,
            MaterialToolbar toolbar) {
        // Forwards all fourteen views unchanged and in the same order to StocktakeBinding.
        super(bindingComponent, root, confirmLayout, confirmComplete, confirmEdit, detailActionLabelA, detailLayoutA,
                detailActionIconA, detailStatusText, itemList, detailActionIconB, actionLabel, detailNumberLabel,
                detailStatusLabel, detailRegisteredCountText, toolbar);
    }

    @Override
    public final void executeBindings() {
        // Writing under the same lock as invalidateAll and hasPendingBindings means readers see
        // either 1 or 0 and never a partly written long.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is set rather than ORed in, because 1 is the only bit this binding uses.
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int LocalFieldId, Object variable, int fieldId) {
        return false;
    }
}
