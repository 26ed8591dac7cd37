/*
 * Starts purchase-related API requests with RxJava and reports their results through callbacks.
 * Each fetch method builds a Single from the API client and wraps the success and failure handlers
 * in a ConsumerSingleObserver. It then subscribes that observer and adds it to the shared
 * CompositeDisposable, so disposing the composite cancels any pending request and drops its
 * callbacks. fetchPurchases requests one page and hands the response to a PurchasePageLoader,
 * which carries the filters, the page number and the accumulated list along with this loader.
 */
package inventory.sync;

import api.ApiClient;
import api.InventoryManagerApi;
import app.cysavel.CallbackAdapter;
import app.cysavel.PagedLoadListener;
import app.cysavel.PurchaseFilter;
import app.cysavel.PurchasePageLoader;
import app.cysavel.PurchaseStatusFilter;
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams;
import handlers.PagedErrorHandler;
import java.util.ArrayList;

/**
 * 仕入データ取得用のロードクラス
 */
public final class PurchaseLoader {
    /**
     * Shared with the owner, and every observer started here is added to it. Once the composite is
     * disposed, any observer added to it later is disposed at once, which cancels its request.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposable;

    /**
     * Cases 2 and default behave the same, so every kind except 1 null-checks the argument.
     */
    public PurchaseLoader(io.reactivex.rxjava3.disposables.CompositeDisposable disposable, int kind) {
        switch (kind) {
            case 1:
                // kind 1 stores the holder without the null check
                this.disposable = disposable;
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposable, "disposable");
                this.disposable = disposable;
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposable, "disposable");
                this.disposable = disposable;
                return;
        }
    }

    public void fetchList(PurchaseListCallback2 callback) {
        // The request is subscribed on the io.reactivex.rxjava3.schedulers.Schedulers.io() scheduler and its result is delivered on the
        // scheduler from io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread().
        io.reactivex.rxjava3.core.Single single = ApiClient.getApi("").listSubscriptions().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        io.reactivex.rxjava3.core.Scheduler mainScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
        ListCallbackHandler successHandler = new ListCallbackHandler(callback, 0);
        ConsumerAdapter onSuccess = new ConsumerAdapter(successHandler, 5);
        ListCallbackHandler errorHandler = new ListCallbackHandler(callback, 1);
        ConsumerAdapter onError = new ConsumerAdapter(errorHandler, 6);
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(onSuccess, onError);
        // A NullPointerException from subscribing is rethrown as is; any other throwable is
        // wrapped in a new NullPointerException with the original as its cause.
        try {
            single.observeOn(mainScheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
        }
        // Added after subscribing; if the Single has already finished, the composite still accepts
        // the observer and disposing it later does nothing.
        disposable.add(observer);
    }

    public void fetchPurchases(PurchaseStatusFilter statusFilter, PurchaseFilter filter,
            PurchaseOrPackingSlipFilterParams params, PagedLoadListener listener, Integer pageNumber,
            ArrayList purchases, int pageSize) {
        // params may be null, which sends every text filter below as null; purchases must not be
        // null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchases, "purchases");
        InventoryManagerApi api = ApiClient.getApi("");
        String num = params != null ? params.getNum() : null;
        String memo = params != null ? params.getMemo() : null;
        String customerName = params != null ? params.getCustomerName() : null;
        String startDate = params != null ? params.getStartDate() : null;
        String endDate = params != null ? params.getEndDate() : null;
        String startEstimatedDate = params != null ? params.getStartEstimatedDate() : null;
        String endEstimatedDate = params != null ? params.getEndEstimatedDate() : null;
        String inventoryName = params != null ? params.getInventoryName() : null;
        String createUserName = params != null ? params.getCreateUserName() : null;
        // Example: statusFilter ALL gives the empty string, and any other status filter gives "1".
        String statusFlag = statusFilter != PurchaseStatusFilter.ALL ? "1" : "";
        // filter and statusFilter are dereferenced here, so neither may be null.
        io.reactivex.rxjava3.core.Single single = api.listPurchases(filter.value, pageSize, statusFilter.value, num, memo, customerName,
                startDate, endDate, startEstimatedDate, endEstimatedDate, inventoryName, createUserName,
                statusFlag).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        io.reactivex.rxjava3.core.Scheduler mainScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
        PurchasePageLoader pageLoader = new PurchasePageLoader(pageNumber, listener, purchases, this,
                statusFilter, filter, params, pageSize);
        CallbackAdapter onSuccess = new CallbackAdapter(pageLoader, 9);
        // Failures go to the PagedLoadListener through PagedErrorHandler, not through a callback
        // parameter.
        PagedErrorHandler errorHandler = new PagedErrorHandler(listener, 8);
        CallbackAdapter onError = new CallbackAdapter(errorHandler, 10);
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(onSuccess, onError);
        try {
            single.observeOn(mainScheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
        }
        disposable.add(observer);
    }
}
