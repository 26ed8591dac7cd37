/*
 * Handles the per-row events that the custom action screen wires up for each input row: kind 0
 * reacts to a choose-place event and any other kind to a delete event. Both receive a Boolean and
 * act only when it is true. They use the activity and the row's EachTimeViewModel captured at
 * construction.
 */
package app.customaction.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InventoryAttributeAdapter;
import app.billing.EachTimeViewModel;
import app.dispatch6.MultiStateHolder;
import app.dispatch5.ListDialogFragment;

import com.norvirix.twics.inventorymanager.model.Place;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.custom_action.CustomActionSelectionActivity;

public final class InputContentCallback extends Lambda implements Function1 {
    public final int kind;
    public final CustomActionSelectionActivity activity;
    /**
     * The input row this callback belongs to. It records which row asked for a place and
     * identifies the row to delete.
     */
    public final EachTimeViewModel content;

    public InputContentCallback(CustomActionSelectionActivity customActionSelectionActivity, EachTimeViewModel eachTimeViewModel, int i) {
        super(1);
        this.kind = i;
        this.activity = customActionSelectionActivity;
        this.content = eachTimeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Boolean checked = (Boolean) obj;
                if (checked.booleanValue()) {
                    CustomActionSelectionActivity customActionSelectionActivity = this.activity;
                    // The row is stored on the activity before the dialog opens, so the chosen
                    // place can later be written to the row that asked for it.
                    customActionSelectionActivity.mPlaceInputContent = this.content;
                    String[] allValues = Place.getAllValues(customActionSelectionActivity);
                    // When there are no place values, a short toast is shown and no dialog opens.
                    if (allValues == null) {
                        Toast.makeText(customActionSelectionActivity, 2131887312, 0).show();
                        return unit;
                    } else {
                        ListDialogFragment newInstance = ListDialogFragment.newInstance(customActionSelectionActivity.getString(2131887836), null, allValues);
                        newInstance.hasCallbackButton = true;
                        newInstance.R0(customActionSelectionActivity.s0(), "TAG_CHOOSE_PLACE");
                        return unit;
                    }
                }
                return unit;
            default:
                Boolean shouldDelete = (Boolean) obj;
                if (shouldDelete.booleanValue()) {
                    CustomActionSelectionActivity customActionSelectionActivity2 = this.activity;
                    MultiStateHolder dispatch6 = customActionSelectionActivity2.mBinding;
                    if (dispatch6 != null) {
                        RecyclerView RecyclerView = (RecyclerView) dispatch6.second;
                        InventoryAttributeAdapter inventoryAttributeAdapter = (InventoryAttributeAdapter) RecyclerView.getAdapter();
                        if (inventoryAttributeAdapter != null) {
                            EachTimeViewModel obj2 = this.content;
                            // The row is found by indexOf, which compares with equals. If the row
                            // is no longer in the list (index -1) nothing changes, so a repeated
                            // delete event for the same row does nothing.
                            int indexOf = inventoryAttributeAdapter.attributes.indexOf(obj2);
                            if (indexOf > -1) {
                                inventoryAttributeAdapter.attributes.remove(indexOf);
                                // notifyItemRemoved with the same index keeps the RecyclerView in
                                // step with the removal, so it redraws just that row rather than
                                // the whole list.
                                inventoryAttributeAdapter.notifyItemRemoved(indexOf);
                                // Focus is cleared after the removal so no view keeps input focus
                                // once the row is gone.
                                View currentFocus = customActionSelectionActivity2.getCurrentFocus();
                                if (currentFocus != null) {
                                    customActionSelectionActivity2.getCurrentFocus().clearFocus();
                                }
                            }
                        }
                    } else {
                        // An unset mBinding throws here, after a true delete flag but before
                        // anything is removed.
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return unit;
        }
    }
}
