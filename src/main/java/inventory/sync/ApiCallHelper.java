/*
 * Sends purchase fields to the API's createPurchase on an IO thread and answers a
 * PurchaseResponseCallback on the main thread. Success and error each go through a
 * PurchaseResponseHandler, mode 0 and mode 1 respectively, wrapped as consumers of one
 * ConsumerSingleObserver. That observer is added to the shared CompositeDisposable, so disposing
 * that set cancels a pending request. createPurchase only delegates to subscribe.
 */
package inventory.sync;

import api.ApiClient;
import app.callbacks.CallbackConsumer;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ApiCallHelper {
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposable;

    /**
     * Mode 1 rejects a null queue at once; any other mode stores it unchecked.
     */
    public ApiCallHelper(io.reactivex.rxjava3.disposables.CompositeDisposable queue, int i) {
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(queue, "disposable");
                this.disposable = queue;
                return;
            default:
                this.disposable = queue;
                return;
        }
    }

    public void subscribe(LinkedHashMap params, PurchaseResponseCallback callback) {
        io.reactivex.rxjava3.core.Single single = ApiClient.request("")
            .createPurchase(params)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());


        // Observer を使って処理する
        io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();

        // Mode 0 handles the response and mode 1 the error, both for the same callback.
        PurchaseResponseHandler successCallback = new PurchaseResponseHandler(callback, 0);
        CallbackConsumer successConsumer = new CallbackConsumer(successCallback, 29);
        PurchaseResponseHandler errorCallback = new PurchaseResponseHandler(callback, 1);
        ConsumerAdapter errorConsumer = new ConsumerAdapter(errorCallback, 0);
        // The observer is itself the Disposable added to the set at the end.
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(successConsumer, errorConsumer);

        try {
            single.observeOn(scheduler).subscribe(observer);
        } catch (NullPointerException e) {
            // A NullPointerException passes through unchanged; any other throwable is wrapped in a
            // NullPointerException with the original as its cause.
            throw e;
        } catch (Throwable e) {
            throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
        }

        // Added after subscribing, so if subscribing throws, nothing is recorded.
        this.disposable.add(observer);
    }

    /** Sends a purchase (multipart fields) and answers the callback on the main thread (the same as subscribe). */
    public void createPurchase(LinkedHashMap params, PurchaseResponseCallback callback) {
        subscribe(params, callback);
    }
}
