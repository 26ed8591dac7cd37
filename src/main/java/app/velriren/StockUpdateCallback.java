/*
 * A single click listener whose kind, from 0 to 3 or anything else, picks the action. The three
 * slots hold that action's objects, which are cast back on each click. Kinds 0 and 1 drop a row's
 * entered quantity and rebuild the list. Kind 2 selects a stock on the loading screen, updates
 * highlighting and may schedule a delayed runnable. Kind 3 shares a file. Any other kind hands a
 * stock to the stocktake view model.
 */
package app.velriren;

import androidx.lifecycle.MutableLiveData;
import app.adapter.InventoryRecyclerAdapter;

import app.billing.StockDetailViewModel;

import app.inventory.bravifen.LoadingItemViewHolder;
import app.inventory.bravifen.LoadingStockAdapter;

import purchase.PurchaseItemPresenter;
import purchase.PurchaseItemViewState;

import app.stock.selection.StockListAdapter;

import app.stocktake.StocktakeViewModel;

import app.sync.DelayedScanRunnable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingViewModel;
import com.norvirix.twics.inventorymanager.ui.pdf.PdfPreviewActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class StockUpdateCallback implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Unlike MultiCallback, kind is the first constructor argument.
     */
    public StockUpdateCallback(int i, Object first, Object second, Object third) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PackingSlipViewState vm = (PackingSlipViewState) this.first;
                InventoryRecyclerAdapter adapter = (InventoryRecyclerAdapter) this.second;
                PackingSlipItemPresenter itemData = (PackingSlipItemPresenter) this.third;
                Context context = (Context) adapter.aux;
                PackingSlipItem packingSlipItem = itemData.packingSlipItem;
                // The map is changed in place, and no new value is set on scannedItems. Listeners
                // to scannedItems are not notified; the visible update comes from the itemList
                // rebuild below.
                LiveData liveData = vm.scannedItems;
                if (liveData.getValue() != null) {
                    Object scanned = liveData.getValue();
                    Intrinsics.checkNotNull(scanned);
                    TypeIntrinsics.asMutableMap((Map) scanned).remove(packingSlipItem.getId());
                }
                // buildScanItems rebuilds the rows from undelivered slip items and sets itemList.
                // It throws if packingSlip was never set.
                vm.buildScanItems(context);
                return;
            }
            case 1: {
                PurchaseItemViewState vm2 = (PurchaseItemViewState) this.first;
                InventoryRecyclerAdapter adapter2 = (InventoryRecyclerAdapter) this.second;
                PurchaseItemPresenter itemData2 = (PurchaseItemPresenter) this.third;
                Context context2 = (Context) adapter2.aux;
                PurchaseItem purchaseItem = itemData2.purchaseItem;
                LiveData liveData2 = vm2.scannedItems;
                if (liveData2.getValue() != null) {
                    Object scanned2 = liveData2.getValue();
                    Intrinsics.checkNotNull(scanned2);
                    ((HashMap) scanned2).remove(Integer.valueOf(purchaseItem.getId()));
                }
                vm2.buildScanItems(context2);
                return;
            }
            case 2: {
                LoadingItemViewHolder holder = (LoadingItemViewHolder) this.first;
                LoadingStockAdapter adapter3 = (LoadingStockAdapter) this.second;
                Stock data = (Stock) this.third;
                // The position is read before anything else; it becomes the new selectedPosition
                // further down.
                int adapterPosition = holder.getPosition();
                Runnable runnable = adapter3.pendingRunnable;
                Handler handler = adapter3.mainHandler;
                // Cancelling any pending delayed runnable first means rapid clicks never leave two
                // of them queued.
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                ListLoadingViewModel viewModel = adapter3.viewModel;
                viewModel.getClass();
                viewModel.isConfirmed.setValue(Boolean.TRUE);
                MutableLiveData liveData3 = (MutableLiveData) viewModel.selectedStock;
                ArrayList arrayList = (ArrayList) viewModel.stockList.getValue();
                Object match = null;
                if (arrayList != null) {
                    Iterator it = arrayList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        // The first stock in the list with an equal common id wins.
                        // Intrinsics.areEqual also treats two null ids as equal.
                        if (Intrinsics.areEqual(((LoadingStock) next).mStock.getCommonId(), data.getCommonId())) {
                            match = next;
                            break;
                        }
                    }
                }
                liveData3.setValue((LoadingStock) match);
                if (liveData3.getValue() == null) {
                    // If nothing matched or the list is null, a new entry for the clicked stock
                    // starts with quantity zero.
                    liveData3.setValue(new LoadingStock(data, BigDecimal.ZERO));
                }
                LiveData liveData4 = viewModel.isBulkMode;
                if (Intrinsics.areEqual(liveData4.getValue(), Boolean.TRUE)) {
                    viewModel.applyScan();
                } else {
                    viewModel.applyStock(data);
                }
                int i = adapter3.selectedPosition;
                // previousPosition changes only when something was already selected. For example,
                // with row 3 selected and row 5 clicked, previous becomes 3 and selected becomes
                // 5, and both rows are refreshed. On a first click, previous keeps its old value.
                if (i != -1) {
                    adapter3.previousPosition = i;
                }
                adapter3.selectedPosition = adapterPosition;
                adapter3.refreshItem(adapter3.previousPosition);
                adapter3.refreshItem(adapter3.selectedPosition);
                // Only in bulk mode is a runnable queued, 500 ms later on the main handler. Its
                // reference is kept so the next click can cancel it.
                if (Intrinsics.areEqual(liveData4.getValue(), Boolean.TRUE) && adapter3.selectedPosition != -1) {
                    DelayedScanRunnable delayedScanRunnable = new DelayedScanRunnable(adapterPosition, adapter3, 2);
                    handler.postDelayed(delayedScanRunnable, 500);
                    adapter3.pendingRunnable = delayedScanRunnable;
                    return;
                }
                return;
            }
            case 3: {
                int flags = PdfPreviewActivity.DEFAULT_FLAGS;
                PdfPreviewActivity activity = (PdfPreviewActivity) this.first;
                String sharingText = (String) this.third;
                // The second slot holds the file Uri and the third holds the text shared with it.
                activity.shareFile((Uri) this.second, sharingText);
                return;
            }
            default: {
                StockListAdapter stockListAdapter = (StockListAdapter) this.first;
                StockDetailViewModel stockItemViewModel = (StockDetailViewModel) this.second;
                Stock data2 = (Stock) this.third;
                String str = (String) stockItemViewModel.checkedAtText.getValue();
                StocktakeViewModel stocktakeViewModel = (StocktakeViewModel) stockListAdapter.viewModel;
                // message is set before stockLive, so observers that setValue notifies can already
                // read the checked-at text for this stock.
                stocktakeViewModel.message = str;
                stocktakeViewModel.stockLive.setValue(data2);
                return;
            }
        }
    }
}
