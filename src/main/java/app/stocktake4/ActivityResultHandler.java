/*
 * Handles results from activities launched by StocktakeWorkFragment, and forwards scanned barcode
 * text to that fragment. The kind fixed at construction picks the branch. Kind 0 takes a returned
 * Stock and then either restarts a sync fragment or reports an error. Kind 1 opens the details of
 * a returned Stock. Any other value starts an inventory lookup from a returned code and variant
 * id. Each branch acts only on a result code of -1 (Activity.RESULT_OK) with non-null data, and
 * does nothing otherwise.
 */
package app.stocktake4;

import app.sync.SyncFragment;

import app.stocktake4.BackStackRecord;

import inventorymanager.ui.util.ActivityUtils;

import app.summary.BarcodeScanListener;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

import androidx.activity.result.ActivityResultCallback;

import app.ui.BaseViewModel;

import app.coroutines.CoroutineLaunchUtil;

import app.stocktake.work.InventoryLookupTask;

public final class ActivityResultHandler implements ActivityResultCallback, BarcodeScanListener {
    public final int kind;
    public final StocktakeWorkFragment owner;

    public ActivityResultHandler(StocktakeWorkFragment stocktakeWorkFragment, int kind) {
        this.kind = kind;
        this.owner = stocktakeWorkFragment;
    }

    @Override
    public final void onBarcodeRead(String str) {
        StocktakeWorkFragment stocktakeWorkFragment = this.owner;
        Intrinsics.checkNotNullParameter(stocktakeWorkFragment, "this$0");
        // A null code fails here with a NullPointerException before it reaches the fragment.
        Intrinsics.checkNotNullParameter(str, "it");
        stocktakeWorkFragment.handleScannedCode(str);
    }

    @Override
    public final void onActivityResult(Object obj) {
        StocktakeWorkFragment stocktakeWorkFragment = this.owner;
        int kind = this.kind;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(stocktakeWorkFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        // pendingStock is set before the ready check, so it is stored even when
                        // the error branch runs.
                        stocktakeWorkFragment.pendingStock = (Stock) ActivityUtils.getSerializableExtraCompat(data, "EXTRA_STOCK", Stock.class);
                        BaseViewModel baseViewModel = stocktakeWorkFragment.viewModel;
                        if (baseViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Only a ready value of exactly Boolean.TRUE starts the sync; null or
                        // FALSE falls through to the error message.
                        if (Intrinsics.areEqual(baseViewModel.ready.getValue(), Boolean.TRUE)) {
                            FragmentManager fragmentManager = stocktakeWorkFragment.M();
                            // Any SyncFragment already under this tag is removed and a new one is
                            // then added on the same call, so each result starts a fresh
                            // sync.
                            SyncFragment syncFragment = (SyncFragment) fragmentManager.findFragmentByTag("Aa.f");
                            if (syncFragment != null) {
                                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                                transaction.remove(syncFragment);
                                transaction.commitInternal(false);
                                syncFragment = null;
                            }
                            if (syncFragment == null) {
                                // The new fragment has messages hidden and is handed the owner
                                // fragment through I0 before it is committed under the same tag
                                // used for the lookup.
                                SyncFragment syncFragment2 = new SyncFragment();
                                syncFragment2.showMessages = false;
                                syncFragment2.I0(stocktakeWorkFragment);
                                BackStackRecord transaction2 = new BackStackRecord(fragmentManager);
                                transaction2.doAddOp(0, syncFragment2, "Aa.f", 1);
                                transaction2.commitInternal(false);
                                return;
                            }
                            return;
                        }
                        BaseViewModel baseViewModel2 = stocktakeWorkFragment.viewModel;
                        if (baseViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The error text comes from one of the fragment's string resources and is
                        // published through the view model's errorMessage.
                        baseViewModel2.errorMessage.setValue(stocktakeWorkFragment.R(2131887307));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(stocktakeWorkFragment, "this$0");
                if (activityResult.getResultCode() == -1) {
                    Intent data2 = activityResult.getData();
                    // A result without EXTRA_STOCK is ignored. One that has the extra but does not
                    // yield a Stock fails at checkNotNull with a NullPointerException.
                    if (data2 != null && data2.hasExtra("EXTRA_STOCK")) {
                        Stock stock = (Stock) ActivityUtils.getSerializableExtraCompat(data2, "EXTRA_STOCK", Stock.class);
                        Intrinsics.checkNotNull(stock);
                        // No variant is known on this path, so null is passed in its place.
                        stocktakeWorkFragment.showStockDetails(stock, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(stocktakeWorkFragment, "this$0");
                if (activityResult.getResultCode() == -1) {
                    Intent data3 = activityResult.getData();
                    // Both extras must be present, so the variant id default of 0 is never used.
                    // The code can still come back null if it was stored as null, which is why it
                    // is replaced by an empty string below.
                    if (data3 == null || !data3.hasExtra("EXTRA_CODE") || !data3.hasExtra("EXTRA_INVENTORY_VARIANT_ID")) {
                        return;
                    }
                    String stringExtra = data3.getStringExtra("EXTRA_CODE");
                    long longExtra = data3.getLongExtra("EXTRA_INVENTORY_VARIANT_ID", 0);
                    StocktakeWorkViewModel stocktakeWorkViewModel = stocktakeWorkFragment.viewModel;
                    if (stocktakeWorkViewModel != null) {
                        StocktakeWorkViewModel stocktakeWorkViewModel2 = stocktakeWorkViewModel;
                        // The lookup task runs in the view model's coroutine scope, so it is
                        // cancelled when the view model is cleared.
                        CoroutineLaunchUtil.launch(ViewModelKt.getViewModelScope(stocktakeWorkViewModel2), null, 0, new InventoryLookupTask(stocktakeWorkViewModel2, longExtra, stringExtra == null ? "" : stringExtra, null), 3);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
        }
    }
}
