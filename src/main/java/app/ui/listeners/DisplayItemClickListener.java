/*
 * Handles a click on the display-items settings screen in one of three ways, chosen by the type
 * given at construction. Type 0 flips the checked flag of the view model's primaryItem, type 1
 * flips secondaryItem, and any other type sends a back press through the activity's
 * OnBackPressedDispatcher. A flip reads the current LiveData value, stores a new FieldItem with
 * the same fieldName and title and the inverted flag, then asks the activity to save the display
 * items.
 */
package app.ui.listeners;

import app.device.FieldItem;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.ui.inventories.settings.display_fields_of_stock_on_show.InventoryListSettingDisplayItemsOnShowActivity;

public final class DisplayItemClickListener implements View.OnClickListener {

    /**
     * Screen whose view model, save call and back-press dispatcher every branch goes through; one
     * listener instance stays tied to it.
     */
    public final InventoryListSettingDisplayItemsOnShowActivity activity;
    /**
     * 0 picks the primary item, 1 the secondary item; every other value means go back.
     */
    public final int type;

    public DisplayItemClickListener(InventoryListSettingDisplayItemsOnShowActivity inventoryListSettingDisplayItemsOnShowActivity, int type) {
        this.type = type;
        this.activity = inventoryListSettingDisplayItemsOnShowActivity;
    }

    @Override
    public final void onClick(View view) {
        InventoryListSettingDisplayItemsOnShowActivity inventoryListSettingDisplayItemsOnShowActivity = this.activity;
        switch (this.type) {
            case 0: {
                int initFlag = InventoryListSettingDisplayItemsOnShowActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(inventoryListSettingDisplayItemsOnShowActivity, "this$0");
                FieldItem fieldItem = ((DisplayItemsViewModel) inventoryListSettingDisplayItemsOnShowActivity.getViewModel()).primaryItem.getValue();
                // With no current value (null) the click does nothing, and nothing is saved.
                if (fieldItem != null) {
                    MutableLiveData liveData = ((DisplayItemsViewModel) inventoryListSettingDisplayItemsOnShowActivity.getViewModel()).primaryItem;
                    String str = fieldItem.title;
                    boolean checked = !fieldItem.checked;
                    String str2 = fieldItem.fieldName;
                    // A new FieldItem replaces the old one rather than changing it in place; for
                    // an item with checked=true the stored item has checked=false, and
                    // saveDisplayItems runs only after the LiveData already holds it.
                    liveData.setValue(new FieldItem(str2, str, checked));
                    inventoryListSettingDisplayItemsOnShowActivity.saveDisplayItems();
                    break;
                }
                break;
            }
            case 1: {
                int initFlag = InventoryListSettingDisplayItemsOnShowActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(inventoryListSettingDisplayItemsOnShowActivity, "this$0");
                FieldItem fieldItem2 = ((DisplayItemsViewModel) inventoryListSettingDisplayItemsOnShowActivity.getViewModel()).secondaryItem.getValue();
                if (fieldItem2 != null) {
                    MutableLiveData liveData2 = ((DisplayItemsViewModel) inventoryListSettingDisplayItemsOnShowActivity.getViewModel()).secondaryItem;
                    String str3 = fieldItem2.title;
                    boolean checked2 = !fieldItem2.checked;
                    String str4 = fieldItem2.fieldName;
                    liveData2.setValue(new FieldItem(str4, str3, checked2));
                    inventoryListSettingDisplayItemsOnShowActivity.saveDisplayItems();
                    break;
                }
                break;
            }
            default: {
                int initFlag = InventoryListSettingDisplayItemsOnShowActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(inventoryListSettingDisplayItemsOnShowActivity, "this$0");
                inventoryListSettingDisplayItemsOnShowActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
        }
    }
}
