/*
 * Starts loading move state for one stock. Invoking this lambda reads the stock's inventory master
 * id and launches a LoadMoveStateTask in the view model's scope. That task receives the view
 * model, the masterId given at construction, that inventory master id and the stock. The lambda
 * returns Unit at once without waiting for the task, which is cancelled along with viewModelScope
 * when the view model is cleared.
 */
package app.inventory.moveinput;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;


import kotlin.ResultKt;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


/**
 * 在庫の inventoryMasterId を取得し、[StatementList] を viewModelScope で起動する。
 */
public final class LoadStockVariantJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Stock stock;

    public final MoveVariantInputViewModel viewModel;

    public final long masterId;



    public LoadStockVariantJob(Stock pStock, MoveVariantInputViewModel pViewModel, long pMasterId, Continuation pContinuation) {
        super(2, pContinuation);
        viewModel = pViewModel;
        masterId = pMasterId;
        stock = pStock;

        }

    @Override
    public final Continuation create(Object pScope, Continuation pContinuation) {
        MoveVariantInputViewModel model = viewModel;
        long id = masterId;
        return new LoadStockVariantJob(stock, model, id, pContinuation);
    }

    @Override
    public final Object invoke(Object pScope, Object pContinuation) {
        return ((LoadStockVariantJob) create((CoroutineScope) pScope, (Continuation) pContinuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object pSuspendingJobResultUiModel) {
        final CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(pSuspendingJobResultUiModel);
        final long inventoryMasterId = stock.getInventoryMasterId();
        // The returned Job is discarded, so nothing here can cancel or await the task; the task's
        // constructor receives a null continuation.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMoveStateTask(viewModel, masterId, inventoryMasterId, stock, null));
        return Unit.INSTANCE;
    }
}
