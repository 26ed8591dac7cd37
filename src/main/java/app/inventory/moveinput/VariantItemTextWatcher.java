/*
 * Pushes edits from one row's text box into the move variant input view model. The adapter's items
 * field holds the MoveVariantInputViewModel, and position indexes that model's originalItems.
 * afterTextChanged launches a ModelBinder in viewModelScope with the row index and the new text
 * whenever that text differs from the stored value.
 */
package app.inventory.moveinput;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelKt;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantItem;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui.listeners.MixedItemAdapter;

import app.dispatch5.TaggedHandler;


public final class VariantItemTextWatcher implements TextWatcher {
    public final MixedItemAdapter holder;
    public final int position;

    public VariantItemTextWatcher(MixedItemAdapter mixedItemAdapter, int i) {
        this.holder = mixedItemAdapter;
        this.position = i;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        MixedItemAdapter mixedItemAdapter = this.holder;
        List list = (List) ((MoveVariantInputViewModel) mixedItemAdapter.items).originalItems.getValue();
        // If originalItems is null, the stored value is null, so any text, even empty, counts as
        // different and triggers an update. A position past the list's end throws
        // IndexOutOfBoundsException outside the try below.
        InventoryVariantItem inventoryVariantItem = list != null ? (InventoryVariantItem) list.get(this.position) : null;
        String value = inventoryVariantItem != null ? inventoryVariantItem.getValue() : null;
        // A null editable is compared as "", and text equal to the stored value returns early
        // without an update.
        if (Intrinsics.areEqual(value, editable != null ? editable.toString() : "")) {
            return;
        }
        try {
            MoveVariantInputViewModel moveVariantInputViewModel = (MoveVariantInputViewModel) mixedItemAdapter.items;
            String text = "";
            if (editable != null) {
                String editableText = editable.toString();
                if (editableText != null) {
                    text = editableText;
                }
            }
            BuildersKt.launch(ViewModelKt.getViewModelScope(moveVariantInputViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModelBinder(moveVariantInputViewModel, Integer.valueOf(this.position), text, null));
        } catch (Exception e) {
            // Only failures while starting the coroutine reach this handler and are logged.
            // Exceptions thrown inside the ModelBinder job go to the coroutine scope, not to this
            // catch.
            e.toString();
            TaggedHandler.logInfo(new Object[0]);
        }
    }

    /**
     * Only the finished edit matters, so the before and during callbacks do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
