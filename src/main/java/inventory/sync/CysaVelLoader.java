/*
 * Loads and creates packing slip records through the REST API using RxJava. Each request runs on
 * the io scheduler and delivers its result on the Android main thread. loadFiltered asks for one
 * page at a time and hands each page, together with the filters and an accumulating list, to a
 * page consumer. load and createPackingSlip post a single record. Every subscription is added to
 * the shared CompositeDisposable, so disposing it cancels any request still in flight.
 */
package inventory.sync;

import com.norvirix.twics.inventorymanager.model.CysaVel;
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Single;


import api.ApiClient;
import api.InventoryManagerApi;

import app.cysavel.PackingSlipCallback;
import app.cysavel.PagedListCallback;
import app.cysavel.CallbackLambda;
import app.cysavel.CallbackAdapter;
import app.cysavel.PagedSlipLambda;
import cysavel.PackingSlipStatusFilter;
import cysavel.PackingSlipTypeFilter;

import app.lambda.SwitchingLambda;

import approval.ApprovalFilter;

import kotlin.jvm.internal.Intrinsics;

public final class CysaVelLoader {

    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    /**
     * Every kind runs the same null check and stores the disposables. The kind value has no
     * further effect.
     */
    public CysaVelLoader(io.reactivex.rxjava3.disposables.CompositeDisposable disposables, int kind) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(disposables, "disposable");
                this.disposables = disposables;
                break;
            case 2:
            default:
                Intrinsics.checkNotNullParameter(disposables, "disposable");
                this.disposables = disposables;
                break;
        }
    }

    /**
     * Starts a filtered load from page 1 with an empty result list.
     */
    public static void loadFilteredWithDefaults(
            CysaVelLoader loader,
            PackingSlipStatusFilter statusFilter,
            PackingSlipTypeFilter typeFilter,
            PurchaseOrPackingSlipFilterParams params,
            ApprovalFilter approvalFilter,
            PagedListCallback callback,
            Integer lastId,
            int flags
    ) {
        // Bit 32 of flags drops the given lastId. For example, flags 32 passes null, while flags 0
        // passes lastId through unchanged.
        loader.loadFiltered(
                statusFilter,
                typeFilter,
                params,
                approvalFilter,
                callback,
                (flags & 32) != 0 ? null : lastId,
                new ArrayList<CysaVel>(),
                1
        );
    }

    /**
     * Posts one record. Kind 0 of CallbackLambda receives the success value and kind 1 receives
     * the error, each through a ConsumerAdapter.
     */
    public void load(CysaVel data, PackingSlipCallback callback) {
        InventoryManagerApi api = ApiClient.create("");

        // subscribeOn moves the network call onto the io scheduler. observeOn below switches
        // delivery back to the main thread so the callbacks can touch views.
        Single request = api.createPackingSlip(data).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
        CallbackLambda onSuccess = new CallbackLambda(callback, 0);
        ConsumerAdapter successConsumer = new ConsumerAdapter(onSuccess, 28);
        CallbackLambda onError = new CallbackLambda(callback, 1);
        ConsumerAdapter errorConsumer = new ConsumerAdapter(onError, 29);
        // ConsumerSingleObserver routes onSuccess to the first consumer and onError to the second.
        // It is also the Disposable that gets stored below.
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(successConsumer, errorConsumer);
        // Matches RxJava's subscribe contract: a NullPointerException passes through unchanged,
        // and any other Throwable is wrapped in a NullPointerException with the original as its
        // cause.
        try {
            request.observeOn(scheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
        }

        // Registering the observer means clearing or disposing the composite cancels the request
        // and stops callbacks after the owner is gone.
        this.disposables.add(observer);
    }

    /**
     * Requests one page of records. typeFilter, statusFilter and approvalFilter are dereferenced,
     * so they must be non-null. cysaVel carries the records gathered so far into the page
     * consumer.
     */
    public void loadFiltered(
            PackingSlipStatusFilter statusFilter,
            PackingSlipTypeFilter typeFilter,
            PurchaseOrPackingSlipFilterParams params,
            ApprovalFilter approvalFilter,
            PagedListCallback callback,
            Integer lastId,
            ArrayList cysaVel,
            int page
    ) {
        Intrinsics.checkNotNullParameter(cysaVel, "cysaVel");

        InventoryManagerApi api = ApiClient.create("");

        // A null params sends every text and date filter as null.
        String num = params != null ? params.getNum() : null;
        String memo = params != null ? params.getMemo() : null;
        String customerName = params != null ? params.getCustomerName() : null;
        String startDate = params != null ? params.getStartDate() : null;
        String endDate = params != null ? params.getEndDate() : null;
        String startEstimatedDate = params != null ? params.getStartEstimatedDate() : null;
        String endEstimatedDate = params != null ? params.getEndEstimatedDate() : null;
        String inventoryName = params != null ? params.getInventoryName() : null;
        String createUserName = params != null ? params.getCreateUserName() : null;
        // Any status other than ALL sends "1" in this parameter, and ALL sends an empty string,
        // alongside statusFilter.value itself.
        String status = statusFilter != PackingSlipStatusFilter.ALL ? "1" : "";
        // ALL sends no approval filter (null). Any other filter sends its value.
        String approval = approvalFilter == ApprovalFilter.ALL ? null : approvalFilter.value;

        Single request = api.listCysaVel(
                typeFilter.value, page, statusFilter.value, num, memo, customerName, startDate, endDate,
                startEstimatedDate, endEstimatedDate, inventoryName, createUserName,
                status, approval
        ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());

        io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();

        // The page consumer is given the lastId, the callback, the accumulated list, this loader,
        // every filter and the current page number.
        PagedSlipLambda onPage = new PagedSlipLambda(lastId, callback, cysaVel, this, statusFilter, typeFilter, params, approvalFilter, page);
        CallbackAdapter pageConsumer = new CallbackAdapter(onPage, 6);
        // Errors go through SwitchingLambda kind 6 straight to the callback side, with no page
        // bookkeeping.
        SwitchingLambda onError = new SwitchingLambda(callback, 6);
        CallbackAdapter errorConsumer = new CallbackAdapter(onError, 7);
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(pageConsumer, errorConsumer);

        try {
            request.observeOn(scheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
        }

        // The composite holds one observer per page request.
        this.disposables.add(observer);
    }

    /** Sends a new packing slip and answers the callback on the main thread (the same as load). */
    public void createPackingSlip(CysaVel data, PackingSlipCallback callback) {
        load(data, callback);
    }
}
