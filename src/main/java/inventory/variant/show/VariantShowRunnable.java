/*
 * Posted from the variant screen to start a request in the view model's scope. Both branches first
 * call the activity's onBeforeRequest, read the inventory id from the activity's stock, and launch
 * a coroutine in viewModelScope with the default start, so the work is cancelled along with the
 * view model. Nothing is awaited: run returns as soon as the coroutine is launched.
 */
package inventory.variant.show;


import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowViewModel;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;
/**
 * One Runnable carries two actions, chosen by kind: 0 sends the loaded variant through
 * VariantUpdater, and any other kind sends the variant's id (the screen's stockId) through VariantStockUpdate.
 */
public final class VariantShowRunnable implements Runnable {
    /**
     * 0 selects the variant branch; every other value, negatives included, the stock-id branch.
     */
    public final int kind;
    public final InventoryVariantShowActivity activity;

    public VariantShowRunnable(InventoryVariantShowActivity inventoryVariantShowActivity, int i) {
        this.kind = i;
        this.activity = inventoryVariantShowActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InventoryVariantShowActivity inventoryVariantShowActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Throws if the runnable was built with a null activity.
                Intrinsics.checkNotNullParameter(inventoryVariantShowActivity, "this$0");
                int i = InventoryVariantShowActivity.DEFAULT_VALUE;
                // Called before the null check, so when no variant is loaded the pre-request step
                // still runs but no coroutine starts.
                inventoryVariantShowActivity.onBeforeRequest();
                InventoryVariant inventoryVariant = inventoryVariantShowActivity.variant;
                if (inventoryVariant != null) {
                    InventoryVariantShowViewModel inventoryVariantShowViewModel = (InventoryVariantShowViewModel) inventoryVariantShowActivity.getViewModel();
                    long inventoryId = inventoryVariantShowActivity.getStock().getInventoryId();
                    // The trailing null is the suspend lambda's completion; launch supplies the
                    // real one when it starts the block.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(inventoryVariantShowViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VariantUpdater(inventoryVariantShowViewModel, inventoryId, inventoryVariant, null));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(inventoryVariantShowActivity, "this$0");
                int i2 = InventoryVariantShowActivity.DEFAULT_VALUE;
                inventoryVariantShowActivity.onBeforeRequest();
                // Unlike kind 0, this path needs no loaded variant and passes only the inventory
                // and variant ids (the screen's stockId is the variant's id).
                InventoryVariantShowViewModel inventoryVariantShowViewModel2 = (InventoryVariantShowViewModel) inventoryVariantShowActivity.getViewModel();
                long inventoryId2 = inventoryVariantShowActivity.getStock().getInventoryId();
                long stockId = inventoryVariantShowActivity.getStockId();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(inventoryVariantShowViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VariantStockUpdate(inventoryVariantShowViewModel2, inventoryId2, stockId, null));
                return;
        }
    }
}
