/*
 * Saves each pending Stock held in the view model's commonIds map, one at a time, then posts TRUE
 * to busyLive. For each stock it looks up a photo in photoFiles by common id. With a photo it
 * calls saveWithPhoto and deletes the file afterwards; without one it calls
 * saveWithInventoryTransaction. Every processed id is then removed from both maps. create and
 * invoke build a fresh instance for each run and call invokeSuspend once with Unit.
 */
package ui.consecutive_registration.callbacks;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.InventoryTransactionOperation;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;

import io.github.muddz.styleabletoast.StyleableToast;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

/**
 * The body contains no suspending calls, so a single invokeSuspend call runs the whole batch.
 */
public final class SaveStocksCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ConsecutiveRegistrationScanViewModel viewModel;

    public SaveStocksCoroutine(ConsecutiveRegistrationScanViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SaveStocksCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveStocksCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        File file;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it before any saving
        // starts.
        ResultKt.throwOnFailure(input);
        ConsecutiveRegistrationScanViewModel consecutiveRegistrationScanViewModel = viewModel;
        Map map = (Map) consecutiveRegistrationScanViewModel.commonIds.getValue();
        Collection collectionValues = map != null ? map.values() : null;
        // Copying the values into a new list means removeCommonId calls inside the loop do not
        // change the list being iterated; a null map gives an empty list, and only busyLive is
        // posted.
        List list = collectionValues != null ? CollectionsKt.toList(collectionValues) : CollectionsKt.emptyList();
        // A single operation object is created once and shared by every stock saved in this batch.
        InventoryTransactionOperation inventoryTransactionOperationInitForInventoriesCreate = InventoryTransactionOperation.Companion.initForInventoriesCreate();
        for (Stock stock : (List<Stock>) list) {
            Map map2 = (Map) consecutiveRegistrationScanViewModel.photoFiles.getValue();
            if (map2 != null) {
                // The photo is looked up by the stock's common id, the same key that removePhoto
                // uses below.
                file = (File) map2.get(stock.getCommonId());
            } else {
                file = null;
            }
            Context context = consecutiveRegistrationScanViewModel.getAppContext();
            if (file != null) {
                try {
                    // saveWithPhoto declares no checked IOException; this keeps the catch legal
                    if (false) {
                        throw (IOException) null;
                    }
                    // The stored name comes from the stock's own local photo file name, not from
                    // the temp file's name.
                    stock.saveWithPhoto(context, inventoryTransactionOperationInitForInventoriesCreate, stock.getLocalPhotoFileName(), file);
                } catch (IOException e) {
                    // A photo write failure is reported, warned about, and logged, and the loop
                    // then moves on to the next stock; that stock's ids are still removed.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Intrinsics.checkNotNullParameter(context, "context");
                    String string = context.getString(R.string.MessageStockPhotoWriteError);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    StyleableToast styleableToast = new StyleableToast(context);
                    styleableToast.k0 = false;
                    styleableToast.n0 = string;
                    styleableToast.h0 = 0;
                    styleableToast.i0 = R.style.errorToast;
                    styleableToast.a();
                    InventoryManagerApplication.instance.logWarning("写真を保存", context.getString(R.string.MessageStockPhotoWriteError));
                } finally {
                    // The finally block deletes the photo file whether the save succeeded or
                    // threw.
                    file.delete();
                }
            } else {
                // Stocks without a photo are saved with an empty string as the third argument.
                stock.saveWithInventoryTransaction(context, inventoryTransactionOperationInitForInventoriesCreate, "");
            }
            String commonId = stock.getCommonId();
            Intrinsics.checkNotNullExpressionValue(commonId, "getCommonId(...)");
            // Both map entries for the id are removed after each stock, so saved stocks are not
            // picked up again.
            consecutiveRegistrationScanViewModel.removeCommonId(commonId);
            String commonId2 = stock.getCommonId();
            Intrinsics.checkNotNullExpressionValue(commonId2, "getCommonId(...)");
            consecutiveRegistrationScanViewModel.removePhoto(commonId2);
        }
        // postValue lets this run off the main thread; LiveData delivers TRUE to observers on the
        // main thread.
        consecutiveRegistrationScanViewModel.busyLive.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
