package app.ui.callbacks;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Saves the filter the screen shows for its inventory master (the apply button): VariantFilterSaveJob through the view model, whose saveDone closes the screen.
 * Launched in the view model's scope by VariantFilterActivityHandler.
 */
public final class FilterSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InventoryVariantFilterViewModel viewModel;
    public final InventoryMasterVariantFilter filter;

    public FilterSaveTask(InventoryVariantFilterViewModel viewModel, InventoryMasterVariantFilter filter, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.filter = filter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FilterSaveTask(viewModel, filter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FilterSaveTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        viewModel.saveFilter(filter);
        return Unit.INSTANCE;
    }
}
