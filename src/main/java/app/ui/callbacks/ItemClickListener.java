/*
 * Handles a row tap in a ListPopupWindow dropdown, with the mode choosing one of three screens.
 * Mode 0 picks a filter condition: it shows its label and hands its value to a callback. Mode 1,
 * for a packing slip item, and any other mode, for a purchase item, choose a box or piece unit.
 * Those two modes write the unit into the row view and the item, recompute a view-model flag by
 * comparing it with the original item that has the same common id, and refresh the adapter. Every
 * branch dismisses the popup last.
 */
package app.ui.callbacks;

import app.packingslip.DetailsAdapter;
import app.packingslip.PackingSlipItemViewHolder;
import app.receive.PurchaseItemBinder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.model.UnitSnapshot;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final ListPopupWindow listPopupWindow;

    /**
     * The four generic fields take their meaning from the mode, and each branch casts them to its
     * own types. A mismatch surfaces as a ClassCastException on the first tap, not at
     * construction.
     */
    public final Object payload;

    public final Object target;

    public final Object owner;

    public final Object host;

    // selects which click handling runs
    public final int mode;

    public ItemClickListener(
            Object payload,
            Object target,
            Object owner,
            Object host,
            ListPopupWindow listPopupWindow,
            int mode) {
        super();
        this.mode = mode;
        this.payload = payload;
        this.target = target;
        this.owner = owner;
        this.host = host;
        this.listPopupWindow = listPopupWindow;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0: {
                int initMarker = InventoryVariantFilterActivity.INIT_MARKER;
                InventoryMasterVariantFilter.Condition[] conditions = (InventoryMasterVariantFilter.Condition[]) this.payload;
                Intrinsics.checkNotNullParameter(conditions, "$conditions");
                TextView textView = (TextView) this.target;
                Intrinsics.checkNotNullParameter(textView, "$conditionTextView");
                InventoryVariantFilterActivity activity = (InventoryVariantFilterActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Function1 function1 = (Function1) this.host;
                Intrinsics.checkNotNullParameter(function1, "$newConditionValueCallback");
                ListPopupWindow listPopupWindow = this.listPopupWindow;
                Intrinsics.checkNotNullParameter(listPopupWindow, "$listPopupWindow");

                // position indexes the array directly, so the popup rows must list the conditions
                // in the same order as this array.
                InventoryMasterVariantFilter.Condition condition = conditions[position];
                textView.setText(activity.getString(condition.getDisplayStringResourceId()));
                // The label is set before the callback runs, so the text view already matches the
                // value the callback receives.
                function1.invoke(condition.getValue());

                listPopupWindow.dismiss();
                return;
            }
            case 1: {

                UnitSnapshot unitSnapshot = (UnitSnapshot) this.payload;
                Intrinsics.checkNotNullParameter(unitSnapshot, "$unitSnapshot");
                PackingSlipItemViewHolder viewHolder = (PackingSlipItemViewHolder) this.target;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                PackingSlipItem packingSlipItem = (PackingSlipItem) this.owner;
                Intrinsics.checkNotNullParameter(packingSlipItem, "$packingSlipItem");
                DetailsAdapter adapter = (DetailsAdapter) this.host;
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                ListPopupWindow listPopupWindow = this.listPopupWindow;
                Intrinsics.checkNotNullParameter(listPopupWindow, "$listPopupWindow");

                // Only two rows are expected: position 0 picks the box unit name, and any other
                // position picks the piece name.
                String selectedUnit = position == 0 ? unitSnapshot.getBoxName() : unitSnapshot.getPieceName();
                viewHolder.binding.quantityInput.setText(selectedUnit);

                // The item is updated first, because the comparison below reads its selected unit
                // back.
                packingSlipItem.setSelectedUnit(selectedUnit);

                CysaVelDetailsViewModel vm = (CysaVelDetailsViewModel) adapter.viewModel;

                // modified when the selected unit differs from the original item's unit
                MutableLiveData isModifiedLiveData = vm.isModified;
                String selectedUnit2 = packingSlipItem.getSelectedUnit();
                // Searches the original packing slip for the first item whose common id equals
                // this item's. areEqual treats two null ids as equal.
                List<PackingSlipItem> packingSlipItems = vm.getOriginalPackingSlip().getPackingSlipItems();
                String unitForCompare = null;
                String originalUnit2;
                if (packingSlipItems != null) {
                    Object obj = null;
                    for (Object obj2 : packingSlipItems) {
                        if (Intrinsics.areEqual(((PackingSlipItem) obj2).getCommonId(), packingSlipItem.getCommonId())) {
                            obj = obj2;
                            break;
                        }
                    }
                    PackingSlipItem packingSlipItem2 = (PackingSlipItem) obj;
                    // With no original list or no matching item, the original unit is null. For
                    // example, original box and new box give false; original box and new piece
                    // give true.
                    originalUnit2 = packingSlipItem2 != null ? packingSlipItem2.getSelectedUnit() : unitForCompare;
                } else {
                    originalUnit2 = unitForCompare;
                }
                // The flag is overwritten with this one item's comparison on each selection, so it
                // reflects the last changed item only.
                isModifiedLiveData.setValue(!Intrinsics.areEqual(selectedUnit2, originalUnit2));
                // notifyDataSetChanged rebinds every row, so the new unit text also appears in
                // rows built from the same data.
                adapter.notifyDataSetChanged();

                // Dismissing comes after all updates, so the popup closes only once the item, flag
                // and list are consistent.
                listPopupWindow.dismiss();
                return;
            }
            default: {
                // Any mode other than 0 and 1 handles a purchase item row in the same steps as
                // mode 1. It writes selectedUnitText and the isDirty flag.
                UnitSnapshot unitSnapshot = (UnitSnapshot) this.payload;
                Intrinsics.checkNotNullParameter(unitSnapshot, "$unitSnapshot");
                PurchaseItemBinder binder = (PurchaseItemBinder) this.target;
                Intrinsics.checkNotNullParameter(binder, "this$0");
                PurchaseItem it = (PurchaseItem) this.owner;
                Intrinsics.checkNotNullParameter(it, "$purchaseItem");
                DetailsAdapter adapter = (DetailsAdapter) this.host;
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                ListPopupWindow listPopupWindow = this.listPopupWindow;
                Intrinsics.checkNotNullParameter(listPopupWindow, "$listPopupWindow");

                String selectedUnit = position == 0 ? unitSnapshot.getBoxName() : unitSnapshot.getPieceName();
                binder.binding.selectedUnitText.setText(selectedUnit);

                it.setSelectedUnit(selectedUnit);
                ReceivingDetailsViewModel vm = (ReceivingDetailsViewModel) adapter.viewModel;

                // dirty when the selected unit differs from the original item's unit
                MutableLiveData isDirtyLiveData = vm.isDirty;
                String selectedUnit2 = it.getSelectedUnit();
                // The original purchase is dereferenced directly; only its item list is checked
                // for null.
                List<PurchaseItem> purchaseItems = vm.getOriginalPurchase().getPurchaseItems();
                String unitForCompare = null;
                String originalUnit2;
                if (purchaseItems != null) {
                    Object obj = null;
                    for (Object obj2 : purchaseItems) {
                        if (Intrinsics.areEqual(((PurchaseItem) obj2).getCommonId(), it.getCommonId())) {
                            obj = obj2;
                            break;
                        }
                    }
                    PurchaseItem purchaseItem2 = (PurchaseItem) obj;
                    // A missing match leaves the original unit null, so any non-null selected unit
                    // sets isDirty to true.
                    originalUnit2 = purchaseItem2 != null ? purchaseItem2.getSelectedUnit() : unitForCompare;
                } else {
                    originalUnit2 = unitForCompare;
                }
                // As in mode 1, isDirty reflects only this item's comparison and is replaced on
                // every selection.
                isDirtyLiveData.setValue(!Intrinsics.areEqual(selectedUnit2, originalUnit2));
                adapter.notifyDataSetChanged();
                listPopupWindow.dismiss();
                return;
            }
        }
    }
}
