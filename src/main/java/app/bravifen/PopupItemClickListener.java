/*
 * Handles a tap in a popup list on one of three activities, chosen by kind. Kind 0 puts the tapped
 * status text into the confirm view model's statusMessage. Kind 1 sets the bulk action and title.
 * Any other kind picks base unit or not on the inventory input screen. Each branch then dismisses
 * its popup. The host and extra objects are cast to the types the chosen kind expects.
 */
package app.bravifen;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import app.bulkoperation.BulkAction;
import app.bulkoperation.BulkOperationConfirmViewModel;
import app.ui.BaseStocktakeActivity;

import com.norvirix.twics.inventorymanager.ui.bulkoperation.confirm.BulkOperationConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputViewModel;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final BaseStocktakeActivity host;
    /**
     * The ListPopupWindow for kinds 0 and 2, or the list of titles for kind 1.
     */
    public final Object extra;

    public PopupItemClickListener(BaseStocktakeActivity baseStocktakeActivity, Object obj, int i) {
        this.kind = i;
        this.host = baseStocktakeActivity;
        this.extra = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Object obj = this.extra;
        BaseStocktakeActivity baseStocktakeActivity = this.host;
        switch (this.kind) {
            case 0:
                BraviFenConfirmActivity this$0 = (BraviFenConfirmActivity) baseStocktakeActivity;
                ListPopupWindow listPopupWindow = (ListPopupWindow) obj;
                boolean z = BraviFenConfirmActivity.ENABLED;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(listPopupWindow, "$this_apply");
                ((BraviFenConfirmViewModel) this$0.getViewModel()).statusMessage.setValue(this$0.getItems().get(i));
                listPopupWindow.dismiss();
                return;
            case 1:
                BulkOperationConfirmActivity this$02 = (BulkOperationConfirmActivity) baseStocktakeActivity;
                List items = (List) obj;
                int i2 = BulkOperationConfirmActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(items, "$items");
                ((BulkOperationConfirmViewModel) this$02.getViewModel()).getSelectedAction().setValue(BulkAction.values()[i]);
                ((BulkOperationConfirmViewModel) this$02.getViewModel()).getTitleText().setValue(items.get(i));
                ListPopupWindow listPopupWindow2 = this$02.listPopupWindow;
                // Kind 1 dismisses the activity's own popup and throws if that field was never
                // set.
                if (listPopupWindow2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listPopupWindow");
                    throw null;
                }
                listPopupWindow2.dismiss();
                return;
            default:
                InventoryAddCysaVelAndReceiveInputActivity this$03 = (InventoryAddCysaVelAndReceiveInputActivity) baseStocktakeActivity;
                ListPopupWindow listPopupWindow3 = (ListPopupWindow) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(listPopupWindow3, "$listPopupWindow");
                int i3 = InventoryAddCysaVelAndReceiveInputActivity.INITIAL_VALUE;
                ((InventoryAddCysaVelAndReceiveInputViewModel) this$03.getViewModel()).setBaseUnit(i == 0);
                listPopupWindow3.dismiss();
                return;
        }
    }
}
