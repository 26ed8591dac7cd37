package app.ui.callbacks;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Clears the filter stored for the screen's inventory master (the clear_fields menu item): deleteVariantsByFilter through the view model, whose loadingDone closes the screen.
 * Launched in the view model's scope by VariantFilterActivityHandler.
 */
public final class FilterClearTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InventoryVariantFilterViewModel viewModel;
    public final InventoryMasterVariantFilter filter;

    public FilterClearTask(InventoryVariantFilterViewModel viewModel, InventoryMasterVariantFilter filter, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.filter = filter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FilterClearTask(viewModel, filter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FilterClearTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        viewModel.clearFilter(filter);
        return Unit.INSTANCE;
    }
}
