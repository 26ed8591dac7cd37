/*
 * Runnable whose run method picks one of twelve unrelated actions by the kind code. It treats
 * first and second as that action's two arguments, cast to the types the case expects. The actions
 * include dispatching a capture event, evaluating result predicates, completing a future with an
 * attach state, releasing a surface pair, and deactivating a use-case attachment. The others are
 * UI and constraint callbacks, reconnecting a Bluetooth reader, a stock lookup, launching save
 * coroutines and forwarding foreground info. A kind paired with the wrong argument types fails
 * with ClassCastException at the first cast.
 */
package app.listeners;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import app.core.ActivityBinding;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.ConstraintListener;
import app.stocktake4.StocktakeWorkFragment;
import app.ui.BaseViewModel;
import camera.CaptureCallback;
import camera.CaptureEvent;
import camera.UseCaseAttachment;
import app.coroutines.CoroutineLaunchUtil;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import gatt.GattCallback;
import kotlin.jvm.internal.Intrinsics;
import app.evaluation.LibraryCalls;
import androidx.work.impl.utils.futures.SettableFuture;
import stocktake.variant.SaveVariantsCoroutine;
import app.stocktake.variant.SaveCountedQuantityCoroutine;
import androidx.work.impl.utils.WorkForegroundRunnable;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.StocktakeItem;
import com.norvirix.twics.inventorymanager.sh3000awp.ScannerManager;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public final class RunnableTask implements Runnable {

    /**
     * Selects the case in run. Values 0 to 10 have their own cases, and every other value,
     * negative ones included, runs the default variant-list save.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public RunnableTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CaptureCallback callback = (CaptureCallback) first;
                CaptureEvent event = (CaptureEvent) second;
                callback.dispatch(event);
                return;
            }
            case 1: {
                CaptureResultListeners result = (CaptureResultListeners) first;
                result.getClass();
                // Satisfied predicates are collected first and removed after the loop. Removing
                // from the HashSet while iterating over it would throw
                // ConcurrentModificationException.
                HashSet<CaptureResultPredicate> toRemove = new HashSet<>();
                for (CaptureResultPredicate condition :
                        (HashSet<CaptureResultPredicate>) result.predicates) {
                    // A predicate that returns true is finished and removed. One that returns
                    // false stays to see the next result.
                    if (condition.isSatisfied((TotalCaptureResult) second)) {
                        toRemove.add(condition);
                    }
                }
                if (!toRemove.isEmpty()) {
                    ((HashSet<CaptureResultPredicate>) result.predicates).removeAll(toRemove);
                }
                return;
            }
            case 2: {
                BaseBinding d = (BaseBinding) first;
                ActivityBinding secondaryBinding = d.secondaryBinding;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) second;
                // Without a secondary binding, the future completes with false and the attach
                // state is never queried.
                if (secondaryBinding == null) {
                    completer.set(Boolean.FALSE);
                } else {
                    String cameraId =
                            BaseBinding.idFor(secondaryBinding);
                    completer.set(
                            d.attachState.isAttached(cameraId));
                }
                return;
            }
            case 3: {
                Surface surface = (Surface) first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) second;
                // Both objects are released here, so neither may be used once this task has run.
                surface.release();
                surfaceTexture.release();
                return;
            }
            case 4: {
                BaseBinding d2 = (BaseBinding) first;
                d2.getClass();
                d2.toString();
                LinkedHashMap attachments =
                        d2.attachState.attachments;
                String str = (String) second;
                // A known attachment is marked inactive and removed from the map only if it is
                // also not attached. An unknown id leaves the map unchanged.
                if (attachments.containsKey(str)) {
                    UseCaseAttachment attachment = (UseCaseAttachment) attachments.get(str);
                    attachment.active = false;
                    if (!attachment.attached) {
                        attachments.remove(str);
                    }
                }
                // updateSession runs on every path, even when the id was not in the map.
                d2.updateSession();
                return;
            }
            case 5: {
                Button button = (Button) first;
                EditText editText = (EditText) second;
                // The click happens before the field is cleared, so a click handler that reads the
                // field still sees the entered text.
                button.performClick();
                editText.setText("");
                return;
            }
            case 6: {
                List<ConstraintListener> list = (List) first;
                Intrinsics.checkNotNullParameter(list, "$listenersList");
                ConstraintTracker tracker = (ConstraintTracker) second;
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                // tracker.getState() is read again for each listener rather than once for the
                // whole loop.
                for (ConstraintListener constraintListener : list) {
                    constraintListener.onConstraintChanged(tracker.getState());
                }
                return;
            }
            case 7: {
                GattCallback gattCallback = (GattCallback) first;
                gattCallback.getClass();
                BluetoothDevice device = ((BluetoothGatt) second).getDevice();
                ScannerManager scanner = gattCallback.reader;
                // Reconnects the reader to the device behind the given GATT connection, using the
                // reader's stored connection settings.
                scanner.connect(device, scanner.connectionSettings);
                return;
            }
            case 8: {
                Stock stock = (Stock) first;
                Intrinsics.checkNotNullParameter(stock, "$it");
                StocktakeWorkFragment fragment = (StocktakeWorkFragment) second;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Stock reload = stock.reload(fragment.requireContext());
                // An inventory id of 0 after the reload is treated as not found and shows a string
                // resource as the error. Any other id opens the details view.
                if (reload.getInventoryId() != 0) {
                    fragment.showStockDetails(reload, null);
                } else {
                    BaseViewModel viewModel = fragment.viewModel;
                    // A null view model raises the uninitialized-property exception; the throw
                    // null after it is never reached.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.errorMessage.setValue(fragment.getString(2131886335));
                }
                return;
            }
            case 9: {
                StocktakeWorkVariantAddActivity activity = (StocktakeWorkVariantAddActivity) first;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                StocktakeItem it = (StocktakeItem) second;
                Intrinsics.checkNotNullParameter(it, "$it");
                // Progress is shown before the save coroutine is launched in the view model's
                // scope with the item's stocktaking and inventory ids.
                activity.showProgress();
                StocktakeWorkVariantAddViewModel viewModel =
                        (StocktakeWorkVariantAddViewModel) activity.getViewModel();
                CoroutineLaunchUtil.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new
                        SaveVariantsCoroutine(viewModel, it.getStocktakingId(), it.getInventoryId(), null), 3);
                return;
            }
            case 10: {
                WorkForegroundRunnable updater = (WorkForegroundRunnable) first;
                SettableFuture result = (SettableFuture) second;
                // If the runnable's own future was cancelled, the result is cancelled too.
                // Otherwise the result is chained to the worker's foreground-info future, with the
                // worker read reflectively from the mWorker field.
                if (!updater.getFuture().isCancelled()) {
                    result.setFuture(((androidx.work.ListenableWorker) LibraryCalls.get(updater, WorkForegroundRunnable.class, "mWorker")).getForegroundInfoAsync());
                    return;
                } else {
                    result.cancel(true);
                    return;
                }
            }
            // Runs for any kind not matched above. It shows progress and saves the counted
            // quantity through the variant-list view model.
            default: {
                StocktakeWorkVariantListActivity activity = (StocktakeWorkVariantListActivity) first;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BigDecimal afterQuantity = (BigDecimal) second;
                Intrinsics.checkNotNullParameter(afterQuantity, "$afterQuantity");
                activity.showProgress();
                StocktakeWorkVariantListViewModel viewModel = (StocktakeWorkVariantListViewModel) activity.getViewModel();
                CoroutineLaunchUtil.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new
                        SaveCountedQuantityCoroutine(viewModel, afterQuantity, null), 3);
                return;
            }
        }
    }
}
