/*
 * Reacts to a row chosen in a popup list, with the mode given at construction picking which screen
 * it serves. Mode 0 sets the selected unit of a loading stock and refreshes the list-loading view.
 * Modes 1 and 2 set the status of a packing-slip item or a purchase item from a status list, and
 * push the change to the details view model. The default mode stores a chosen option in an
 * inventory edit field. The four untyped fields hold different objects in each mode, and each
 * branch casts them back before use.
 */
package app.inventory.bravifen;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BraviFenBindingBase;
import app.packingslip.DetailsAdapter;

import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.PackingSlipStatus;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.model.PurchaseStatus;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingViewModel;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 0 is unit choice, 1 is packing-slip status, 2 is purchase status, and any other value is
     * inventory attribute option choice.
     */
    public final int mode;
    /**
     * Holds the LoadingStock in mode 0, the status list in modes 1 and 2, and the
     * InventoryEditActivity in the default mode.
     */
    public final Object loadingStock;
    /**
     * Holds the Stock, the PackingSlipItem, the PurchaseItem or the field name String, depending
     * on mode.
     */
    public final Object stock;
    /**
     * Holds the ListLoadingActivity in mode 0, the DetailsAdapter in modes 1 and 2, and the
     * InventoryAttribute in the default mode.
     */
    public final Object host;
    /**
     * In the default mode this is the AppCompat ListPopupWindow; in the other modes it is the
     * framework ListPopupWindow.
     */
    public final Object popupWindow;

    public PopupItemClickListener(Object loadingStock, Object stock, Object host, Object popupWindow, int mode) {
        this.mode = mode;
        this.loadingStock = loadingStock;
        this.stock = stock;
        this.host = host;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Object popupObject = this.popupWindow;
        Object hostObject = this.host;
        Object stockObject = this.stock;
        Object loadingStockObject = this.loadingStock;
        switch (this.mode) {
            case 0:
                Stock stock = (Stock) stockObject;
                Intrinsics.checkNotNullParameter(stock, "$stock");
                ListLoadingActivity listLoadingActivity = (ListLoadingActivity) hostObject;
                Intrinsics.checkNotNullParameter(listLoadingActivity, "this$0");
                ListPopupWindow listPopupWindow = (ListPopupWindow) popupObject;
                Intrinsics.checkNotNullParameter(listPopupWindow, "$listPopupWindow");
                // Position 0 is the base unit, any other the bundled conversion unit
                if (position == 0) {
                    ((LoadingStock) loadingStockObject).mSelectedUnit = stock.getUnit();
                    // The unit label and the view model are updated only when the binding exists;
                    // a missing binding throws through the Kotlin uninitialized-property path.
                    BraviFenBindingBase braviFenBindingBase = listLoadingActivity.binding;
                    if (braviFenBindingBase != null) {
                        braviFenBindingBase.contentBinding.unitText.setText(stock.getUnit());
                        ((ListLoadingViewModel) listLoadingActivity.getViewModel()).applyStock(stock);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ((LoadingStock) loadingStockObject).mSelectedUnit = stock.getQuantityAutoConversionByUnitName();
                    BraviFenBindingBase braviFenBindingBase2 = listLoadingActivity.binding;
                    if (braviFenBindingBase2 != null) {
                        braviFenBindingBase2.contentBinding.unitText.setText(stock.getQuantityAutoConversionByUnitName());
                        ((ListLoadingViewModel) listLoadingActivity.getViewModel()).applyStock(stock);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // The popup is dismissed after either unit choice, once the label and view model
                // are updated.
                listPopupWindow.dismiss();
                return;
            case 1:
                List list = (List) loadingStockObject;
                Intrinsics.checkNotNullParameter(list, "$statusItems");
                PackingSlipItem packingSlipItem = (PackingSlipItem) stockObject;
                Intrinsics.checkNotNullParameter(packingSlipItem, "$packingSlipItem");
                DetailsAdapter detailsAdapter = (DetailsAdapter) hostObject;
                Intrinsics.checkNotNullParameter(detailsAdapter, "this$0");
                ListPopupWindow listPopupWindow2 = (ListPopupWindow) popupObject;
                Intrinsics.checkNotNullParameter(listPopupWindow2, "$listPopupWindow");
                // The clicked position indexes the same status list the popup shows, so row 2 sets
                // the status of the list's third entry.
                packingSlipItem.setStatus(((PackingSlipStatus) list.get(position)).getValue());
                ((CysaVelDetailsViewModel) detailsAdapter.viewModel).updateItem(packingSlipItem);
                // The whole adapter is redrawn because the changed item's row position is not
                // tracked here.
                detailsAdapter.notifyDataSetChanged();
                listPopupWindow2.dismiss();
                return;
            case 2:
                List list2 = (List) loadingStockObject;
                Intrinsics.checkNotNullParameter(list2, "$statusItems");
                PurchaseItem purchaseItem = (PurchaseItem) stockObject;
                Intrinsics.checkNotNullParameter(purchaseItem, "$purchaseItem");
                DetailsAdapter detailsAdapter2 = (DetailsAdapter) hostObject;
                Intrinsics.checkNotNullParameter(detailsAdapter2, "this$0");
                ListPopupWindow listPopupWindow3 = (ListPopupWindow) popupObject;
                Intrinsics.checkNotNullParameter(listPopupWindow3, "$listPopupWindow");
                // Same pattern as mode 1, but the purchase item goes to the receiving details view
                // model.
                purchaseItem.setStatus(((PurchaseStatus) list2.get(position)).getValue());
                ((ReceivingDetailsViewModel) detailsAdapter2.viewModel).updatePurchaseItem(purchaseItem);
                detailsAdapter2.notifyDataSetChanged();
                listPopupWindow3.dismiss();
                return;
            default:
                InventoryEditActivity inventoryEditActivity = (InventoryEditActivity) loadingStockObject;
                Intrinsics.checkNotNullParameter(inventoryEditActivity, "this$0");
                String str = (String) stockObject;
                Intrinsics.checkNotNullParameter(str, "$fieldName");
                androidx.appcompat.widget.ListPopupWindow appCompatPopup = (androidx.appcompat.widget.ListPopupWindow) popupObject;
                Intrinsics.checkNotNullParameter(appCompatPopup, "$listPopupWindow");
                int flags = InventoryEditActivity.DEFAULT_FLAG;
                // The field name selects the LiveData for that optional input; an unknown name
                // yields null and no value is set, though the popup still closes.
                MutableLiveData liveData = (MutableLiveData) ((InventoryEditViewModel) inventoryEditActivity.getViewModel()).optionalInputs.get(str);
                if (liveData != null) {
                    // The position indexes the attribute's options list that includes an empty
                    // choice, matching the rows the popup shows.
                    liveData.setValue(((InventoryAttribute) hostObject).getSelectableOptionsWithEmpty().get(position));
                }
                appCompatPopup.dismiss();
                // The edit list is refreshed so the chosen option appears; an adapter that was
                // never set throws instead.
                RecyclerView.Adapter adapter = inventoryEditActivity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
        }
    }
}
