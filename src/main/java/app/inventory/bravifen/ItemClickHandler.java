/*
 * Handles item taps in three kinds of ListPopupWindow lists, chosen by kind, with the three
 * generic fields holding each kind's captured objects. Kind 0 picks the display unit of the found
 * stock on a BraviFenActivity. Kind 1 sets the place in an EachTimeViewModel from a list of names.
 * Any other kind sets the selected option of an inventory search condition. Every branch dismisses
 * its popup.
 */
package app.inventory.bravifen;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import app.billing.EachTimeViewModel;
import app.databinding.BraviFenContentBinding;

import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity;

import java.math.BigDecimal;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    // Selects which popup list this listener serves
    public final int kind;

    /**
     * What these hold depends on kind. For kind 0: the activity, the Stock and the popup. For kind
     * 1: the place name list, the view model and the popup. Otherwise: the popup, the search
     * condition activity and the InventoryAttribute.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ItemClickHandler(int i, Object first, Object second, Object third) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                BigDecimal bigDecimal = BraviFenActivity.DEFAULT_AMOUNT;
                BraviFenActivity this$0 = (BraviFenActivity) this.first;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ListPopupWindow listPopupWindow = (ListPopupWindow) this.third;
                Intrinsics.checkNotNullParameter(listPopupWindow, "$listPopupWindow");
                Stock selectedStock = (Stock) this.second;
                // Position 0 means the stock's own unit, and every other position means its
                // auto-converted unit, so a third row would behave like the second.
                if (i == 0) {
                    LoadingStock loadingStock = null;
                    // foundStock may be null. The header text and the display still update; only
                    // storing the chosen unit is skipped.
                    LoadingStockHolder loadingStockHolder = this$0.foundStock;
                    if (loadingStockHolder != null) {
                        loadingStock = loadingStockHolder.loadingStock;
                    }
                    if (loadingStock != null) {
                        loadingStock.mSelectedUnit = selectedStock.getUnit();
                    }
                    BraviFenContentBinding braviFenContentBinding = this$0.binding;
                    Intrinsics.checkNotNull(braviFenContentBinding);
                    com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenContentViewsKt.getListHeader(braviFenContentBinding).getUnitAfter().setText(selectedStock.getUnit());
                    // FALSE tells the activity the base unit is shown; the other branch passes
                    // TRUE for the converted unit.
                    this$0.updateStockDisplay(Boolean.FALSE);
                } else {
                    LoadingStock loadingStock7 = null;
                    LoadingStockHolder loadingStockHolder7 = this$0.foundStock;
                    if (loadingStockHolder7 != null) {
                        loadingStock7 = loadingStockHolder7.loadingStock;
                    }
                    if (loadingStock7 != null) {
                        loadingStock7.mSelectedUnit = selectedStock.getQuantityAutoConversionByUnitName();
                    }
                    BraviFenContentBinding braviFenContentBinding7 = this$0.binding;
                    Intrinsics.checkNotNull(braviFenContentBinding7);
                    com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenContentViewsKt.getListHeader(braviFenContentBinding7).getUnitAfter().setText(selectedStock.getQuantityAutoConversionByUnitName());
                    this$0.updateStockDisplay(Boolean.TRUE);
                }
                listPopupWindow.dismiss();
                break;
            case 1:
                List placeNames = (List) this.first;
                Intrinsics.checkNotNullParameter(placeNames, "$placeNames");
                EachTimeViewModel eachTimeViewModel = (EachTimeViewModel) this.second;
                Intrinsics.checkNotNullParameter(eachTimeViewModel, "$eachTimeViewModel");
                ListPopupWindow listPopupWindow2 = (ListPopupWindow) this.third;
                Intrinsics.checkNotNullParameter(listPopupWindow2, "$listPopupWindow");
                // The popup position indexes straight into placeNames, so the popup must list the
                // names in the same order.
                String placeName = (String) placeNames.get(i);
                eachTimeViewModel.placeName.setValue(placeName);
                // isPlaceSelected is set after placeName, so an observer of the flag already sees
                // the new name.
                eachTimeViewModel.isPlaceSelected.setValue(Boolean.TRUE);
                listPopupWindow2.dismiss();
                break;
            default:
                ListPopupWindow listPopupWindow3 = (ListPopupWindow) this.first;
                Intrinsics.checkNotNullParameter(listPopupWindow3, "$listPopupWindow");
                InventorySearchConditionEditActivity this$02 = (InventorySearchConditionEditActivity) this.second;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                listPopupWindow3.dismiss();
                // The position again indexes directly into getSelectableOptions, so the popup must
                // show those options in the same order. updateConditionViews runs after the value
                // is set, so it redraws with the new option.
                int i2 = InventorySearchConditionEditActivity.DEFAULT_INDEX;
                ((InventorySearchConditionEditViewModel) this$02.getViewModel()).selectedOption.setValue(((InventoryAttribute) this.third).getSelectableOptions().get(i));
                this$02.updateConditionViews();
                break;
        }
    }
}
