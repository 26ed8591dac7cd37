/*
 * Click action for one update-type card that writes that type into the view model's updateType
 * LiveData when the current selection rules allow it.
 */
package app.stocktake2;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel;

public final class UpdateTypeClickHandler extends Lambda implements kotlin.jvm.functions.Function0 {
    public final StocktakeCreateViewModel viewModel;
    public final Stocktake.UpdateType updateType;

    public UpdateTypeClickHandler(StocktakeCreateViewModel stocktakeCreateViewModel, Stocktake.UpdateType updateType) {
        super(0);
        this.viewModel = stocktakeCreateViewModel;
        this.updateType = updateType;
    }

    @Override // Tb.a_2
    public final Object invoke() {
        // Only an exact TRUE allows every type; FALSE or null limits the choice to UNIT.
        boolean allTypesSelectable = kotlin.jvm.internal.Intrinsics.areEqual(this.viewModel.allTypesSelectable.getValue(), Boolean.TRUE);
        MutableLiveData typeData = this.viewModel.updateType;
        Stocktake.UpdateType updateType = this.updateType;
        // For example, with allTypesSelectable FALSE, a click on UNIT sets it, while a click on
        // any other type leaves updateType unchanged.
        if (allTypesSelectable) {
            typeData.setValue(updateType);
        } else if (updateType == Stocktake.UpdateType.UNIT) {
            typeData.setValue(updateType);
        }
        return Unit.INSTANCE;
    }
}
